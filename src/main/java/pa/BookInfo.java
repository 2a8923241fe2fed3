/*
 * BookInfo is a mutable holder for one book row. Its constructor takes every field in declaration
 * order, and copy() feeds all of them back through that constructor. No value is checked on the
 * way in, so the String and BookCategory fields may hold null and the numbers may hold any value.
 */
package pa;

/**
 * A row of the book table; bookCategory holds the vert column.
 */
public final class BookInfo {
    public int bookId;
    public String name;
    public int chapterCount;
    public String authorName;
    public int authorId;
    /**
     * This field is a reference to a BookCategory object, unlike the plain values around it, so
     * whoever holds that object can change its vert.
     */
    public BookCategory bookCategory;
    public String caption;
    public String shortCaption;
    public String category;
    public String subcategory;
    public int lastChapterId;
    public String lastChapterTitle;
    public long chapterUpdateTime;
    public int voteNumber;
    public int readNumber;
    public int status;
    public String label;
    public String tags;
    public int wordCount;
    public int sectionId;
    public boolean entireSubscribe;
    public long bookUpdateTime;
    public long chapterLatestUpdate;
    public String evaluation;
    public boolean bookUpdateState;
    public float score;
    public String bookTag;
    public long createTime;
    public String copyright;
    public int isOriginal;
    public String ageClass;
    public String authorHomeLink;
    public String totalPv;
    public int vipBookLabel;
    public int bookVip;
    public int isVipPreempt;

    /**
     * Arguments are positional, and many neighbours share a type (int, long, String). Swapping two
     * of them still compiles but stores the values in the wrong fields.
     */
    public BookInfo(int bookId, String name, int chapterCount, String authorName, int authorId,
                    BookCategory bookCategory, String caption, String shortCaption, String category,
                    String subcategory, int lastChapterId, String lastChapterTitle,
                    long chapterUpdateTime, int voteNumber, int readNumber, int status, String label,
                    String tags, int wordCount, int sectionId, boolean entireSubscribe,
                    long bookUpdateTime, long chapterLatestUpdate, String evaluation,
                    boolean bookUpdateState, float score, String bookTag, long createTime,
                    String copyright, int isOriginal, String ageClass, String authorHomeLink,
                    String totalPv, int vipBookLabel, int bookVip, int isVipPreempt) {
        // Each parameter is stored exactly as given; strings are not trimmed and nothing is
        // defaulted.
        this.bookId = bookId;
        this.name = name;
        this.chapterCount = chapterCount;
        this.authorName = authorName;
        this.authorId = authorId;
        this.bookCategory = bookCategory;
        this.caption = caption;
        this.shortCaption = shortCaption;
        this.category = category;
        this.subcategory = subcategory;
        this.lastChapterId = lastChapterId;
        this.lastChapterTitle = lastChapterTitle;
        this.chapterUpdateTime = chapterUpdateTime;
        this.voteNumber = voteNumber;
        this.readNumber = readNumber;
        this.status = status;
        this.label = label;
        this.tags = tags;
        this.wordCount = wordCount;
        this.sectionId = sectionId;
        this.entireSubscribe = entireSubscribe;
        this.bookUpdateTime = bookUpdateTime;
        this.chapterLatestUpdate = chapterLatestUpdate;
        this.evaluation = evaluation;
        this.bookUpdateState = bookUpdateState;
        this.score = score;
        this.bookTag = bookTag;
        this.createTime = createTime;
        this.copyright = copyright;
        this.isOriginal = isOriginal;
        this.ageClass = ageClass;
        this.authorHomeLink = authorHomeLink;
        this.totalPv = totalPv;
        this.vipBookLabel = vipBookLabel;
        this.bookVip = bookVip;
        this.isVipPreempt = isVipPreempt;
    }

    /** A field-by-field copy, so a caller can change one without touching this row. */
    public BookInfo copy() {
        // The copy takes the same BookCategory object, not a new one. Setting vert on it shows in
        // both rows, while giving one row a different bookCategory does not affect the other.
        return new BookInfo(bookId, name, chapterCount, authorName, authorId, bookCategory, caption,
                shortCaption, category, subcategory, lastChapterId, lastChapterTitle, chapterUpdateTime,
                voteNumber, readNumber, status, label, tags, wordCount, sectionId, entireSubscribe,
                bookUpdateTime, chapterLatestUpdate, evaluation, bookUpdateState, score, bookTag,
                createTime, copyright, isOriginal, ageClass, authorHomeLink, totalPv, vipBookLabel,
                bookVip, isVipPreempt);
    }
}
