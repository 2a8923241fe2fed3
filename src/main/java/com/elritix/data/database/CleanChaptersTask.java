package com.elritix.data.database;

import pa.ChapterEntry;

/**
 * Deletes the download rows of one user that never started, and resets the progress of those
 * still downloading.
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
        for (ChapterEntry chapterEntry : provider.databaseHolder.database.chapterProgressDao().getAll(bookId)) {
            // Rows with downloadState 0 are deleted. The others are kept, and only those with
            // chapters still downloading get their progress reset to 0, 0, 0.
            if (chapterEntry.getDownloadState() == 0) {
                provider.databaseHolder.database.chapterProgressDao().delete(chapterEntry.getBookId(), bookId);
            } else if (chapterEntry.getDownloadingChapterNum() != 0) {
                provider.updateChapterProgress(bookId, chapterEntry.getBookId(), 0, 0, 0);
            }
        }
    }
}
