/*
 * Pairs a shelf item with eight reading-state fields. The constructor stores the item reference as
 * passed, so a change made to that same item object elsewhere is seen here too.
 */
package entity;

/**
 * A row of the extend_book_shelf view: a shelf item with the reading state its library row holds.
 */
public final class BookShelfEntity {
    /**
     * A null item is stored as given; nothing in this class checks it.
     */
    public BookShelfItem item;
    public int chapterId;
    public int chapterPosition;
    public int indexPosition;
    public String chapterTitle;
    public long readTime;
    public boolean favorite;
    public boolean autoSubscribe;
    public long favTime;

    public BookShelfEntity(BookShelfItem item, int chapterId, int chapterPosition, int indexPosition,
                           String chapterTitle, long readTime, boolean favorite,
                           boolean autoSubscribe, long favTime) {
        this.item = item;
        this.chapterId = chapterId;
        this.chapterPosition = chapterPosition;
        this.indexPosition = indexPosition;
        this.chapterTitle = chapterTitle;
        this.readTime = readTime;
        this.favorite = favorite;
        this.autoSubscribe = autoSubscribe;
        this.favTime = favTime;
    }
}
