/*
 * Removes a folder from the shelf by handing its id and name to the bookShelfDao's deleteFolder in
 * a single call, on whatever thread runs this Runnable.
 */
package com.elritix.data.database;

public final class DeleteFolderTask implements Runnable {
    public final LocalProvider provider;
    public final int folderId;
    public final String folderName;

    public DeleteFolderTask(LocalProvider provider, int folderId, String folderName) {
        this.provider = provider;
        this.folderId = folderId;
        this.folderName = folderName;
    }

    @Override
    public final void run() {
        LocalProvider provider = this.provider;
        int folderId = this.folderId;
        String folderName = this.folderName;
        provider.databaseHolder.database.bookShelfDao().deleteFolder(folderId, folderName);
    }
}
