/*
 * Computes a new sort order for a book dragged from position index to position otherIndex in a
 * library list, then saves it through the view model's shelf repository. As an RxJava Action it
 * reads the folder's list when folderName is a known folder, otherwise the top-level list. It sets
 * the moved book's order from the target's order and the target's neighbour on the side the book
 * moves toward. Both indexes must be valid positions in that list.
 */
package app.framework.common.ui.library;

import com.elritix.data.BookShelfDataRepository;

import app.model.BookShelf;
import app.model.ExtendBookShelf;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import io.reactivex.functions.Action;


import kotlin.jvm.internal.Intrinsics;

public final class BookPositionUpdateRunnable implements Action {

    public final LibraryViewModel viewModel;
    public final String folderName;
    public final int index;
    public final int otherIndex;

    @Override
    public final void run() {
        LibraryViewModel libraryViewModel = this.viewModel;
        String str = this.folderName;
        int index = this.index;
        int otherIndex = this.otherIndex;
        // These checks throw a NullPointerException naming the captured value if it is null.
        Intrinsics.checkNotNullParameter(libraryViewModel, "this$0");
        Intrinsics.checkNotNullParameter(str, "$folderName");
        List list;
        // A folder known to folderNamesSet is read from the per-folder map, and its entry must
        // exist; any other name uses the top-level list.
        if (libraryViewModel.folderNamesSet.contains(str)) {
            Object obj = libraryViewModel.mAllEntitys.get(str);
            Intrinsics.checkNotNull(obj);
            list = (List) obj;
        } else {
            list = libraryViewModel.mAllEntity;
        }
        Intrinsics.checkNotNullExpressionValue(list, "if (folderNamesSet.conta\u2026 mAllEntity\n            }");
        // The shelf at index is the moved book, and it is the only record updated at the end.
        BookShelf bookShelf = ((ExtendBookShelf) list.get(index)).bookShelf;
        BookShelfDataRepository boookShelfRepository = libraryViewModel.boookShelfRepository;
        // Copies just the BookShelf out of each entry, keeping list order, so positions still line
        // up with index and otherIndex.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            arrayList.add(((ExtendBookShelf) iterator.next()).bookShelf);
        }
        float order;
        if (arrayList.isEmpty()) {
            order = 0.0f;
        } else {
            BookShelf movedShelf = (BookShelf) arrayList.get(index);
            BookShelf targetShelf = (BookShelf) arrayList.get(otherIndex);
            // A target with top equal to 1 leaves the moved book's order as it is.
            if (targetShelf.top != 1) {
                order = movedShelf.order;
                // movingDown is true when the moved book's order is greater than the target's, and
                // then the neighbour is taken after the target.
                boolean movingDown = order > targetShelf.order;
                int position = 0;
                for (Object obj2 : arrayList) {
                    int nextPosition = position + 1;
                    if (position < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    BookShelf current = (BookShelf) obj2;
                    // The target is found again by tId and folderName, not by position.
                    if (Intrinsics.areEqual(current.tId, targetShelf.tId) && Intrinsics.areEqual(current.folderName, targetShelf.folderName)) {
                        // The new order lies halfway between the target and its neighbour.
                        float sum;
                        if (movingDown) {
                            if (position == arrayList.size() - 1) {
                                // With no entry after the target, the sum is the last order alone,
                                // so an order of 4 becomes 4 / 2 = 2.
                                sum = ((BookShelf) arrayList.get(arrayList.size() - 1)).order;
                            } else {
                                // For example, a target order of 6 followed by 4 gives (4 + 6) / 2
                                // = 5.
                                sum = ((BookShelf) arrayList.get(nextPosition)).order + current.order;
                            }
                        } else {
                            if (position == 0) {
                                // With no entry before the target, the book goes one above it, so
                                // 10 becomes 11.
                                order = targetShelf.order + 1;
                                break;
                            }
                            // For example, a previous order of 8 and a target order of 6 give (8 +
                            // 6) / 2 = 7.
                            sum = ((BookShelf) arrayList.get(position - 1)).order + current.order;
                        }
                        order = sum / 2;
                        break;
                    }
                    position = nextPosition;
                }
            } else {
                order = movedShelf.order;
            }
        }
        // The last argument is true only when the moved book's bookId is positive.
        boookShelfRepository.updateBookProgress(order, bookShelf.tId, bookShelf.folderName, bookShelf.bookId > 0);
    }

    public BookPositionUpdateRunnable(LibraryViewModel libraryViewModel, String str, int index, int otherIndex) {
        this.viewModel = libraryViewModel;
        this.folderName = str;
        this.index = index;
        this.otherIndex = otherIndex;
    }
}
