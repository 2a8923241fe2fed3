/*
 * One Action whose behaviour depends on kind. Kind 0 pushes false onto the library view model's
 * notifyChangeSubject. Kind 1 makes a reader view model observe its subscribe ids again and then
 * emit an empty Resource on its action result subject. Any other kind disposes the target as an
 * RxJava Disposable.
 */
package app.framework.common.ui.library;

import app.framework.common.ui.reader.BookReaderViewModel;

import com.elritix.common.transform.RxStore;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

import resource.Resource;
import resource.ResourceState;

public final class ViewModelActionRunnable implements Action {

    // Selects which callback this instance runs.
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                LibraryViewModel libraryViewModel = (LibraryViewModel) this.target;
                Intrinsics.checkNotNullParameter(libraryViewModel, "this$0");
                libraryViewModel.notifyChangeSubject.onNext(Boolean.FALSE);
                return;
            case 1:
                BookReaderViewModel bookReaderViewModel = (BookReaderViewModel) this.target;
                Intrinsics.checkNotNullParameter(bookReaderViewModel, "this$0");
                // The ids are observed again before the empty result is emitted, so observers see
                // the result after that call.
                bookReaderViewModel.observeSubscribeIds();
                bookReaderViewModel.getActionResultSubject().onNext(new Resource<>(ResourceState.Empty.INSTANCE));
                return;
            default:
                io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) this.target;
                RxStore rxStore = RxStore.instance;
                disposable.dispose();
                return;
        }
    }

    /**
     * The target's type must match the kind, or the cast in run throws a ClassCastException.
     */
    public ViewModelActionRunnable(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }
}
