package app.framework.common.ui.library;

import nc.BackgroundTask;

import w2.Intrinsics;

/**
 * Renames through the shelf repository, passing the new name first and the original name second.
 */
public final class FolderRenameRunnable implements BackgroundTask {

    public final LibraryViewModel viewModel;
    public final String folderName;
    public final String originFolderName;

    @Override
    public final void run() {
        LibraryViewModel libraryViewModel = this.viewModel;
        String str = this.folderName;
        String str2 = this.originFolderName;
        Intrinsics.i(libraryViewModel, "this$0");
        Intrinsics.i(str, "$folderName");
        Intrinsics.i(str2, "$originFolderName");
        libraryViewModel.boookShelfRepository.renameFolder(str, str2);
    }

    public FolderRenameRunnable(LibraryViewModel libraryViewModel, String str, String str2) {
        this.viewModel = libraryViewModel;
        this.folderName = str;
        this.originFolderName = str2;
    }
}
