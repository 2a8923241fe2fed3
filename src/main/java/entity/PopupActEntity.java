/*
 * Holds one popup in twelve public, mutable fields that the constructor fills in order with no
 * checks. The two rect strings stay as text; nothing in this class splits or parses them.
 */
package entity;

/**
 * A row of the PopupActEntity table: one activity popup; the rects are "|"-separated floats.
 */
public final class PopupActEntity {
    public long popupId;
    public int popPosition;
    public String title;
    public String desc;
    public String image;
    public String url;
    /**
     * startTime, endTime and displayTime are longs, as is popupId; popPosition is the only int.
     */
    public long startTime;
    public long endTime;
    public String icon;
    public String cancelRect;
    public String confirmRect;
    public long displayTime;

    public PopupActEntity(long popupId, int popPosition, String title, String desc, String image,
                          String url, long startTime, long endTime, String icon, String cancelRect,
                          String confirmRect, long displayTime) {
        this.popupId = popupId;
        this.popPosition = popPosition;
        this.title = title;
        this.desc = desc;
        this.image = image;
        this.url = url;
        this.startTime = startTime;
        this.endTime = endTime;
        this.icon = icon;
        this.cancelRect = cancelRect;
        this.confirmRect = confirmRect;
        this.displayTime = displayTime;
    }
}
