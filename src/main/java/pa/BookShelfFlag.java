package pa;

/**
 * A row of the subscribe table: one subscribed chapter, or the whole book when entire is set.
 */
public final class BookShelfFlag {
    public int bookId;
    public int chapterId;
    public boolean entire;
    public int userId;

    public BookShelfFlag(int bookId, int chapterId, boolean entire, int userId) {
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.entire = entire;
        this.userId = userId;
    }
}
