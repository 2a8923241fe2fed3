/*
 * When run, asks the shelf repository to rename a folder, passing folderName and then
 * originFolderName.
 */
package app.framework.common.ui.library;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

public final class FolderRenameRunnable implements Action {

    public final LibraryViewModel viewModel;
    public final String folderName;
    public final String originFolderName;

    @Override
    public final void run() {
        LibraryViewModel libraryViewModel = this.viewModel;
        String str = this.folderName;
        String str2 = this.originFolderName;
        Intrinsics.checkNotNullParameter(libraryViewModel, "this$0");
        Intrinsics.checkNotNullParameter(str, "$folderName");
        Intrinsics.checkNotNullParameter(str2, "$originFolderName");
        // The repository gets folderName first and originFolderName second, the same order as the
        // constructor's second and third arguments.
        libraryViewModel.boookShelfRepository.renameFolder(str, str2);
    }

    public FolderRenameRunnable(LibraryViewModel libraryViewModel, String str, String str2) {
        this.viewModel = libraryViewModel;
        this.folderName = str;
        this.originFolderName = str2;
    }
}
