package com.elritix.data.database;

import entity.BookShelfItem;
import java.util.List;

/**
 * Stores one item's new shelf position, then renumbers the whole folder once the text form of that
 * position has grown too long.
 */
public final class UpdateBookPositionTask implements Runnable {
    public final float position;
    public final LocalProvider provider;
    public final int folderId;
    public final String tid;
    public final String folderName;
    public final boolean isBookOnline;

    public UpdateBookPositionTask(boolean isBookOnline, LocalProvider provider, float newPosition, String tid, int folderId, String folderName) {
        this.position = newPosition;
        this.provider = provider;
        this.folderId = folderId;
        this.tid = tid;
        this.folderName = folderName;
        this.isBookOnline = isBookOnline;
    }

    @Override
    public final void run() {
        boolean isBookOnline = this.isBookOnline;
        LocalProvider provider = this.provider;
        float position = this.position;
        String tid = this.tid;
        int folderId = this.folderId;
        String folderName = this.folderName;
        // Online books go through updatePositionByTid. Other books go through
        // updatePositionAndFolder, which also receives folderName.
        if (isBookOnline) {
            provider.databaseHolder.database.bookShelfDao().updatePositionByTid(position, tid, folderId);
        } else {
            provider.databaseHolder.database.bookShelfDao().updatePositionAndFolder(position, tid, folderName, folderId);
        }
        String positionText = String.valueOf(position);
        String intPart = positionText.substring(0, kotlin.text.n_2.r0(positionText, ".", 0, false, 6));
        String fractionPart = positionText.substring(kotlin.text.n_2.r0(positionText, ".", 0, false, 6) + 1, positionText.length());
        // Positions are renumbered only once the float has grown too many digits
        if (!(positionText.length() > 13 || intPart.length() > 4 || fractionPart.length() >= 7)) {
            return;
        }
        // Renumbering counts down from the folder's item count in list order, so 4 items get 4.0,
        // 3.0, 2.0 and 1.0.
        List<BookShelfItem> shelfItems = provider.databaseHolder.database.bookShelfDao().getShelfItems(folderId);
        int index = 0;
        for (Object item : shelfItems) {
            int nextIndex = index + 1;
            BookShelfItem bookShelfItem = (BookShelfItem) item;
            provider.databaseHolder.database.bookShelfDao().updateBookPosition(((float) shelfItems.size()) - ((float) index), bookShelfItem.bookId, folderId);
            index = nextIndex;
        }
        int changedIndex = 0;
        // Changed items also count down from the same size, using their own order. isSynced > 0
        // picks updatePositionByTid, otherwise updatePositionAndFolder is used.
        for (Object item : provider.databaseHolder.database.bookShelfDao().getChangedItems(folderId)) {
            int nextIndex = changedIndex + 1;
            BookShelfItem changedItem = (BookShelfItem) item;
            if (changedItem.isSynced > 0) {
                provider.databaseHolder.database.bookShelfDao().updatePositionByTid(((float) shelfItems.size()) - ((float) changedIndex), changedItem.bookId, folderId);
            } else {
                provider.databaseHolder.database.bookShelfDao().updatePositionAndFolder(((float) shelfItems.size()) - ((float) changedIndex), changedItem.bookId, changedItem.tid, folderId);
            }
            changedIndex = nextIndex;
        }
    }
}
