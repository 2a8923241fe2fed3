package com.elritix.data.database;

import entity.ChapterEntry;

/**
 * Deletes the chapter rows of one book that were never downloaded, and resets read progress on
 * downloaded chapters.
 */
public final class CleanChaptersTask implements Runnable {
    public final LocalProvider provider;
    public final int bookId;

    public CleanChaptersTask(LocalProvider provider, int bookId) {
        this.provider = provider;
        this.bookId = bookId;
    }

    @Override
    public final void run() {
        LocalProvider provider = this.provider;
        int bookId = this.bookId;
        for (ChapterEntry chapterEntry : provider.databaseHolder.database.chapterDao().getChapters(bookId)) {
            // Chapters with isDownloaded == 0 are deleted. Downloaded chapters are kept, and only
            // those with a nonzero readFlag get their progress reset to 0, 0, 0.
            if (chapterEntry.isDownloaded == 0) {
                int chapterId = chapterEntry.chapterId;
                provider.databaseHolder.database.chapterDao().deleteChapter(chapterId, bookId);
            } else if (chapterEntry.readFlag != 0) {
                provider.updateChapterProgress(chapterEntry.chapterId, bookId, 0, 0, 0);
            }
        }
    }
}
