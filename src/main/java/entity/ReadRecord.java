package entity;

/**
 * A row of the history_op table: one chapter read (or a book removed, with chapter -1) by a user.
 */
public final class ReadRecord {
    public Long id;
    public int uid;
    public int bookId;
    public int chapterId;
    public int readTime;

    public ReadRecord(Long id, int uid, int bookId, int chapterId, int readTime) {
        this.id = id;
        this.uid = uid;
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.readTime = readTime;
    }
}
