/*
 * Moves a set of book ids into a folder through the shelf repository, forwarding notifyChange.
 * When the folder already has cached entries in the view model, ids already listed there are left
 * out. When the folder has none, the whole set is passed on. The three-argument constructor
 * targets an empty folder name.
 */
package app.framework.common.ui.library;

import app.model.ExtendBookShelf;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

public final class FolderBookMoveRunnable implements Action {

    public final LibraryViewModel viewModel;
    public final String folderName;
    public final Set bookIds;
    public final boolean notifyChange;

    @Override
    public final void run() {
        LibraryViewModel libraryViewModel = this.viewModel;
        String str = this.folderName;
        Set set = this.bookIds;
        boolean notifyChange = this.notifyChange;
        Intrinsics.checkNotNullParameter(libraryViewModel, "this$0");
        Intrinsics.checkNotNullParameter(str, "$folderName");
        Intrinsics.checkNotNullParameter(set, "$bookIds");
        List<ExtendBookShelf> list = libraryViewModel.mAllEntitys.get(str);
        Objects.toString(list);
        // A null or empty folder list skips the filtering, and the full set is moved at the end.
        if ((list == null || list.isEmpty()) ? false : true) {
            // Only move the books that are not already in the folder.
            ArrayList arrayList = new ArrayList();
            Iterator it = set.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                int intValue = ((Number) next).intValue();
                ExtendBookShelf found = null;
                Iterator<ExtendBookShelf> it2 = list.iterator();
                while (it2.hasNext()) {
                    ExtendBookShelf next2 = it2.next();
                    // Ids are matched by their decimal text, so id 42 matches a shelf whose tId is
                    // "42".
                    if (Intrinsics.areEqual(next2.bookShelf.tId, String.valueOf(intValue))) {
                        found = next2;
                        break;
                    }
                }
                if (found == null) {
                    arrayList.add(next);
                }
            }
            // If every id is already in the folder, no repository call is made.
            if (!arrayList.isEmpty()) {
                // Only the ids that were not found are passed, as a set.
                libraryViewModel.boookShelfRepository.moveToFolder(str, CollectionsKt.toSet(arrayList), notifyChange);
                return;
            }
            return;
        }
        libraryViewModel.boookShelfRepository.moveToFolder(str, set, notifyChange);
    }

    /** Moves the books into the folder folderName (the book info dialog's move into a folder). */
    public FolderBookMoveRunnable(LibraryViewModel libraryViewModel, String folderName, Set set, boolean notifyChange) {
        this.viewModel = libraryViewModel;
        this.folderName = folderName;
        this.bookIds = set;
        this.notifyChange = notifyChange;
    }

    /**
     * Uses an empty folder name, and run passes it on as it is.
     */
    public FolderBookMoveRunnable(LibraryViewModel libraryViewModel, Set set, boolean notifyChange) {
        this.viewModel = libraryViewModel;
        this.folderName = "";
        this.bookIds = set;
        this.notifyChange = notifyChange;
    }
}
