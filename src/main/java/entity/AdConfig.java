/*
 * Holds one ad placement in seventeen public, mutable fields. The constructor copies each argument
 * into the field of the same name and does nothing else, so no value is checked, defaulted or
 * converted, and null strings are stored as given.
 */
package entity;

/**
 * A row of the ads_config table: one ad placement of a page for a user.
 */
public final class AdConfig {
    public String id;
    public int userId;
    public String platform;
    public String page;
    public String pageTitle;
    public String desc;
    public int reward;
    public int showNum;
    public int interval;
    /**
     * The only long field; each other number here is an int.
     */
    public long lastShowTime;
    public int totalNum;
    public int versionId;
    public int pageId;
    public int advertisType;
    public int nextAdIntervalTime;
    public String loopUnit;
    public int loopNum;

    /**
     * Arguments are positional and ten of them are int, so swapping two such as showNum and
     * interval still compiles and stores each value in the other's field.
     */
    public AdConfig(String id, int userId, String platform, String page, String pageTitle,
                    String desc, int reward, int showNum, int interval, long lastShowTime,
                    int totalNum, int versionId, int pageId, int advertisType,
                    int nextAdIntervalTime, String loopUnit, int loopNum) {
        this.id = id;
        this.userId = userId;
        this.platform = platform;
        this.page = page;
        this.pageTitle = pageTitle;
        this.desc = desc;
        this.reward = reward;
        this.showNum = showNum;
        this.interval = interval;
        this.lastShowTime = lastShowTime;
        this.totalNum = totalNum;
        this.versionId = versionId;
        this.pageId = pageId;
        this.advertisType = advertisType;
        this.nextAdIntervalTime = nextAdIntervalTime;
        this.loopUnit = loopUnit;
        this.loopNum = loopNum;
    }
}
