/*
 * Handles cancelling a reader dialog, such as a back press or an outside touch, by closing the
 * reader if its content has not loaded.
 */
package app.framework.common.ui.reader;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class ReaderCancelListener2 implements DialogInterface.OnCancelListener {

    public final ReaderFragment fragment;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        ReaderFragment this$0 = this.fragment;
        ReaderFragment.Companion companion = ReaderFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A loaded reader stays open after a cancel.
        if (!this$0.isLoaded()) {
            this$0.closeReader();
        }
    }

    public ReaderCancelListener2(ReaderFragment fragment) {
        this.fragment = fragment;
    }
}
