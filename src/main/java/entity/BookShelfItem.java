/*
 * Holds one shelf entry in twenty-one public, mutable fields that the constructor fills in
 * argument order, without checking or converting any of them.
 */
package entity;

/**
 * A row of the book_shelf table: a book (bookId > 0) or a folder (bookId 0) on a user's shelf.
 */
public final class BookShelfItem {
    public int userId;
    public int sectionId;
    public int bookStatus;
    public long bookUpdate;
    public int bookChapters;
    public int lastChapterId;
    public String lastChapterTitle;
    public int isGive;
    public int bookId;
    public String bookName;
    public String subClassName;
    /**
     * A reference to a BookCategory, not a string; a null cover is stored as given, and reading
     * vert.value then throws a NullPointerException.
     */
    public BookCategory vert;
    public String badgeText;
    public String badgeColor;
    public String tId;
    public String folderName;
    /**
     * orderFile and order are the only float fields; each other number here is an int or a long.
     */
    public float orderFile;
    public float order;
    public int top;
    public long createTime;
    public boolean bookUpdateState;

    /**
     * Positional only: orderFile and order are adjacent floats and swap without a compile error,
     * and so do the many neighbouring ints.
     */
    public BookShelfItem(int userId, int sectionId, int bookStatus, long bookUpdate, int bookChapters,
                         int lastChapterId, String lastChapterTitle, int isGive, int bookId,
                         String bookName, String subClassName, BookCategory vert, String badgeText,
                         String badgeColor, String tId, String folderName, float orderFile,
                         float order, int top, long createTime, boolean bookUpdateState) {
        this.userId = userId;
        this.sectionId = sectionId;
        this.bookStatus = bookStatus;
        this.bookUpdate = bookUpdate;
        this.bookChapters = bookChapters;
        this.lastChapterId = lastChapterId;
        this.lastChapterTitle = lastChapterTitle;
        this.isGive = isGive;
        this.bookId = bookId;
        this.bookName = bookName;
        this.subClassName = subClassName;
        this.vert = vert;
        this.badgeText = badgeText;
        this.badgeColor = badgeColor;
        this.tId = tId;
        this.folderName = folderName;
        this.orderFile = orderFile;
        this.order = order;
        this.top = top;
        this.createTime = createTime;
        this.bookUpdateState = bookUpdateState;
    }
}
