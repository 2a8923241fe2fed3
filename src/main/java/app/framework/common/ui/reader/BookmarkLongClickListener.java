/*
 * Fills two unrelated roles chosen by how the object is used. As an RxJava Function, it maps items
 * through a Kotlin function held in owner. As a long-click listener on the bookmark list, it asks
 * the user to confirm removing the pressed bookmark. The owner must therefore be a Function1 for
 * apply and a ReaderFragment for onItemLongClick; the wrong type throws ClassCastException.
 */
package app.framework.common.ui.reader;

import kotlin.jvm.functions.Function1;
import android.view.View;

import app.framework.common.ui.settings.CommonTwoDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class BookmarkLongClickListener implements Function, BaseQuickAdapter.OnItemLongClickListener {

    public final int kind;
    /**
     * Typed as Object because it holds a Function1 on the mapping path and a ReaderFragment on the
     * long-click path.
     */
    public final Object owner;

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                return ((Function1) owner).invoke(obj);

            // Non-zero kinds check the function for null and cast its result to List, so any other
            // result type throws ClassCastException.
            default:
                Function1 tmp0 = (Function1) owner;
                ReaderFragment.Companion companion = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (List) tmp0.invoke(obj);
        }
    }

    @Override
    public final boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        ReaderFragment this$0 = (ReaderFragment) owner;
        ReaderFragment.Companion companion = ReaderFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // With no context, no dialog is shown, yet the press is still reported as handled below.
        if (this$0.getContext() != null) {
            CommonTwoDialog.Companion dialogCompanion = CommonTwoDialog.Companion;
            String title = this$0.getString(com.noveldawn.app.R.string.remove_bookmark_title);
            String message = this$0.getString(com.noveldawn.app.R.string.remove_bookmark_desc);
            String confirm = this$0.getString(com.noveldawn.app.R.string.reader_remove_mark_confirm);
            CommonTwoDialog dialog = CommonTwoDialog.Companion.newInstance(title, message, "", confirm, com.noveldawn.app.R.drawable.bg_stroke_605c64_20);
            // The confirm action receives the fragment and the pressed adapter position i.
            dialog.setOnRightClick(new BookmarkRemoveAction(this$0, i));
            dialog.show(this$0.getChildFragmentManager(), "BookmarkDialog");
        }
        // True is returned whether or not a dialog appeared, so the long press is always consumed.
        return true;
    }

    public BookmarkLongClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
