/*
 * Hides the reader's bottom panel and its add-to-library view together.
 */
package app.framework.common.ui.reader;

import android.view.View;

import app.framework.common.BaseFragment;
import app.ui.binding.ReaderBinding;
import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class ReaderHideLibraryRunnable implements Runnable {
    public final /* synthetic */ ReaderFragment fragment;

    public /* synthetic */ ReaderHideLibraryRunnable(ReaderFragment readerFragment) {
        this.fragment = readerFragment;
    }

    @Override
    public final void run() {
        final BaseFragment baseFragment = this.fragment;
        ReaderFragment.Companion companion = ReaderFragment.companion;
        Intrinsics.checkNotNullParameter(baseFragment, "this$0");
        ((ReaderBinding) baseFragment.getBinding()).readerBottomPanel.setVisibility(View.GONE);
        final View readerAddToLibrary = ((ReaderBinding) baseFragment.getBinding()).readerAddToLibrary;
        // Fails fast if the binding lacks the view, before the visibility change.
        Intrinsics.checkNotNullExpressionValue(readerAddToLibrary, "mBinding.readerAddToLibrary");
        // 8 is View.GONE, so the view takes no layout space, matching the bottom panel above.
        readerAddToLibrary.setVisibility(8);
    }
}
