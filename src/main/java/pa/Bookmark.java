package pa;

/**
 * A row of the bookmark table. An id of 0 lets the database assign one on insert.
 */
public final class Bookmark {
    public int bookId;
    public int chapterId;
    public int chapterPosition;
    public int indexPosition;
    public String chapterTitle;
    public String markDesc;
    public long createTime;
    public int userId;
    public int id;

    public Bookmark(int bookId, int chapterId, int chapterPosition, int indexPosition,
                    String chapterTitle, String markDesc, long createTime, int userId) {
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.chapterPosition = chapterPosition;
        this.indexPosition = indexPosition;
        this.chapterTitle = chapterTitle;
        this.markDesc = markDesc;
        this.createTime = createTime;
        this.userId = userId;
    }
}
