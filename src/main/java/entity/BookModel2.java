/*
 * Holds one library row in fourteen public, mutable fields that the constructor fills argument by
 * argument without checks. BookShelfRecord carries the same fourteen values in the same order
 * after its book.
 */
package entity;

/**
 * A row of the library table: a user's reading progress in one book and whether it is a favourite.
 */
public final class BookModel2 {
    public int bookId;
    public int chapterId;
    public int chapterPosition;
    public int indexPosition;
    public String chapterTitle;
    public long readTime;
    public boolean favorite;
    /**
     * favorite and autoSubscribe are booleans, while isGive below is an int, so callers pass a
     * number for it rather than true or false.
     */
    public boolean autoSubscribe;
    public long favTime;
    public int isGive;
    public int uid;
    public String badgeText;
    public String badgeColor;
    public int firstChapterId;

    /**
     * Positional only: the four leading ints (bookId, chapterId, chapterPosition, indexPosition)
     * can be swapped without a compile error.
     */
    public BookModel2(int bookId, int chapterId, int chapterPosition, int indexPosition,
                      String chapterTitle, long readTime, boolean favorite, boolean autoSubscribe,
                      long favTime, int isGive, int uid, String badgeText, String badgeColor,
                      int firstChapterId) {
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.chapterPosition = chapterPosition;
        this.indexPosition = indexPosition;
        this.chapterTitle = chapterTitle;
        this.readTime = readTime;
        this.favorite = favorite;
        this.autoSubscribe = autoSubscribe;
        this.favTime = favTime;
        this.isGive = isGive;
        this.uid = uid;
        this.badgeText = badgeText;
        this.badgeColor = badgeColor;
        this.firstChapterId = firstChapterId;
    }
}
