/*
 * Stores a new position for one shelf row. If the float has grown long, it then renumbers every
 * row in the folder in descending whole numbers. A digit check on the position string keeps that
 * renumbering rare. The renumbering uses the same two shelf queries and update calls as
 * RenumberShelfTask, but counts down in both passes.
 */
package com.elritix.data.database;

import entity.BookShelfItem;
import java.util.List;

public final class UpdateBookPositionTask implements Runnable {
    public final float position;
    public final LocalProvider provider;
    public final int folderId;
    public final String tid;
    public final String folderName;
    /**
     * This flag chooses which DAO update the single-row write uses.
     */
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
        // Online books go through updateBookOrder. Other rows go through updateFolderOrder, which
        // also receives folderName.
        if (isBookOnline) {
            provider.databaseHolder.database.bookShelfDao().updateBookOrder(position, tid, folderId);
        } else {
            provider.databaseHolder.database.bookShelfDao().updateFolderOrder(position, tid, folderName, folderId);
        }
        // The position is split at its decimal point into whole and fractional digit strings. 2.5
        // gives "2" and "5" and stops here, while 12345.5 has five whole digits and triggers a
        // renumber.
        String positionText = String.valueOf(position);
        String intPart = positionText.substring(0, positionText.indexOf("."));
        String fractionPart = positionText.substring(positionText.indexOf(".") + 1, positionText.length());
        // Positions are renumbered only once the float has grown too many digits
        if (!(positionText.length() > 13 || intPart.length() > 4 || fractionPart.length() >= 7)) {
            return;
        }
        // The rows are fetched only after the new position is written, so the moved row is counted
        // and renumbered with the rest.
        List<BookShelfItem> shelfItems = provider.databaseHolder.database.bookShelfDao().getBooksOrderedByFile(folderId);
        int index = 0;
        for (Object item : shelfItems) {
            int nextIndex = index + 1;
            BookShelfItem bookShelfItem = (BookShelfItem) item;
            // This counts down from the row count, so three rows get 3.0, 2.0 and 1.0, the reverse
            // of RenumberShelfTask's first pass.
            provider.databaseHolder.database.bookShelfDao().updateBookOrderFile(((float) shelfItems.size()) - ((float) index), bookShelfItem.tId, folderId);
            index = nextIndex;
        }
        int changedIndex = 0;
        // Changed items also count down from the same size, using their own order. Books go
        // through updateBookOrder, folder rows through updateFolderOrder.
        for (Object item : provider.databaseHolder.database.bookShelfDao().getOrderedBooksForUser(folderId)) {
            int nextIndex = changedIndex + 1;
            BookShelfItem changedItem = (BookShelfItem) item;
            if (changedItem.bookId > 0) {
                provider.databaseHolder.database.bookShelfDao().updateBookOrder(((float) shelfItems.size()) - ((float) changedIndex), changedItem.tId, folderId);
            } else {
                provider.databaseHolder.database.bookShelfDao().updateFolderOrder(((float) shelfItems.size()) - ((float) changedIndex), changedItem.tId, changedItem.folderName, folderId);
            }
            changedIndex = nextIndex;
        }
    }
}
