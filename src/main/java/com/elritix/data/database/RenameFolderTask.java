/*
 * Renames a shelf folder through one bookShelfDao call. The task only holds the provider, both
 * names and the folder id until run.
 */
package com.elritix.data.database;

public final class RenameFolderTask implements Runnable {
    public final LocalProvider provider;
    public final String folderName;
    public final String oldFolderName;
    public final int folderId;

    public RenameFolderTask(LocalProvider provider, String folderName, String oldFolderName, int folderId) {
        this.provider = provider;
        this.folderName = folderName;
        this.oldFolderName = oldFolderName;
        this.folderId = folderId;
    }

    @Override
    public final void run() {
        LocalProvider provider = this.provider;
        String folderName = this.folderName;
        String oldFolderName = this.oldFolderName;
        int folderId = this.folderId;
        // The strings go in the same order the constructor takes them, new name first and old name
        // second. renameFolder's parameters must keep that order.
        provider.databaseHolder.database.bookShelfDao().renameFolder(folderName, oldFolderName, folderId);
    }
}
