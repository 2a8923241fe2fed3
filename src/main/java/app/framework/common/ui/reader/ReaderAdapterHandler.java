/*
 * One class acts as an RxJava Function, an RxJava Predicate or a bookmark-list click listener,
 * depending on the method called. apply and test treat target as a Function1 and pass their
 * argument through it. onItemClick treats target as a ReaderFragment and jumps to the tapped
 * bookmark. The creator must pair the target type with the interface it registers for, or a
 * ClassCastException follows.
 */
package app.framework.common.ui.reader;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.ui.binding.ReaderBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import app.model.Bookmark;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

public final /* synthetic */ class ReaderAdapterHandler implements Function, Predicate, BaseQuickAdapter.OnItemClickListener {
    public final /* synthetic */ int id;
    /**
     * A Function1 for apply and test, or a ReaderFragment for onItemClick.
     */
    public final /* synthetic */ Object target;

    public /* synthetic */ ReaderAdapterHandler(Object obj, int i) {
        target = obj;
        id = i;
    }

    /**
     * The id chooses the expected result type: id 1 must return a SingleSource. Every other id
     * goes to the default branch.
     */
    public final Object apply(final Object o) {
        switch (this.id) {
            case 1:
                final Function1 sourceFunction = (Function1) target;
                Intrinsics.checkNotNullParameter(sourceFunction, "$tmp0");
                final SingleSource source = (SingleSource) sourceFunction.invoke(o);
                return source;
            default:
                final Function1 function = (Function1) target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // For any id other than 1 the result must be a CompletableSource, otherwise
                // ClassCastException.
                final io.reactivex.CompletableSource result = (io.reactivex.CompletableSource) function.invoke(o);
                return result;
        }
    }

    /**
     * Jumps to the bookmark at adapter position n. It closes the drawer, records the bookmark's
     * chapter as current, then asks the view model to load that chapter at the stored position.
     */
    public final void onItemClick(final BaseQuickAdapter baseQuickAdapter, final View view, final int n) {
        final ReaderFragment readerFragment = (ReaderFragment) target;
        ReaderFragment.Companion companion = ReaderFragment.companion;
        Intrinsics.checkNotNullParameter(readerFragment, "this$0");
        final BaseQuickAdapter bookmarkAdapter = readerFragment.bookmarkAdapter;
        // A null adapter means the fragment never set it. Control falls to the
        // uninitialized-property error below.
        if (bookmarkAdapter != null) {
            final Object item = bookmarkAdapter.getItem(n);
            // Fails fast if the adapter has no item at position n, before the cast to Bookmark.
            Intrinsics.checkNotNull(item);
            final Bookmark bookmark = (Bookmark) item;
            ((ReaderBinding) readerFragment.getBinding()).drawerLayout.close();
            // The fragment's current chapter is updated before loading begins, so the fragment
            // already holds the new id while the load is in progress.
            readerFragment.currentChapterId = bookmark.chapterId;
            readerFragment.getViewModel().loadCurrentChapter(bookmark.chapterId, bookmark.position, false);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBookmarkAdapter");
        // Never reached, because the preceding call always throws. It only ends the method for the
        // compiler.
        throw null;
    }

    public final boolean test(final Object o) {
        final Function1 function = (Function1) target;
        ReaderFragment.Companion companion = ReaderFragment.companion;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        // The returned Object is unboxed to boolean, so a null or non-Boolean result throws.
        return (boolean)function.invoke(o);
    }
}
