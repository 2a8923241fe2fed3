/*
 * An immutable history entry: all nine fields are final and set once by the constructor, so a
 * changed entry means building a new object. The cover is held by reference and may be null, since
 * nothing checks it.
 */
package entity;

import app.model.Image;

/**
 * One entry of the cloud reading history, as the sync task writes it into the library table.
 */
public final class CloudReadLog {
    public final int bookId;
    public final String bookName;
    public final int chapterId;
    public final String chapterName;
    public final int chapterIndex;
    public final int indexPosition;
    /**
     * A long, unlike the int positions around it.
     */
    public final long readTime;
    public final Image cover;
    public final String lastChapterTitle;

    public CloudReadLog(int bookId, String bookName, int chapterId, String chapterName, int chapterIndex,
                        int indexPosition, long readTime, Image cover, String lastChapterTitle) {
        this.bookId = bookId;
        this.bookName = bookName;
        this.chapterId = chapterId;
        this.chapterName = chapterName;
        this.chapterIndex = chapterIndex;
        this.indexPosition = indexPosition;
        this.readTime = readTime;
        this.cover = cover;
        this.lastChapterTitle = lastChapterTitle;
    }
}
