/*
 * Forwards any click on a dialog to the captured ReaderFragment's onConfirm.
 */
package app.framework.common.ui.reader;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class ReaderDialogClickListener implements DialogInterface.OnClickListener {
    public final /* synthetic */ ReaderFragment fragment;

    public /* synthetic */ ReaderDialogClickListener(ReaderFragment readerFragment) {
        this.fragment = readerFragment;
    }

    /**
     * The dialog and the button index n are ignored, so every button this listener is registered
     * on confirms.
     */
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final ReaderFragment readerFragment = this.fragment;
        ReaderFragment.Companion companion = ReaderFragment.companion;
        Intrinsics.checkNotNullParameter(readerFragment, "this$0");
        readerFragment.onConfirm();
    }
}
