/*
 * Collapses the settings more-layout, shows the bottom panel, and shows the add-to-library view
 * only for books without a book extension.
 */
package app.framework.common.ui.reader;

import android.view.View;

import app.ui.binding.ReaderBinding;
import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class ReaderLibraryButtonRunnable implements Runnable {
    public final /* synthetic */ ReaderFragment fragment;

    public /* synthetic */ ReaderLibraryButtonRunnable(ReaderFragment readerFragment) {
        this.fragment = readerFragment;
    }

    @Override
    public final void run() {
        final ReaderFragment readerFragment = this.fragment;
        ReaderFragment.Companion companion = ReaderFragment.companion;
        Intrinsics.checkNotNullParameter(readerFragment, "this$0");
        ((ReaderBinding) readerFragment.getBinding()).readerSettingView.setMoreLayout(false);
        ((ReaderBinding) readerFragment.getBinding()).readerBottomPanel.setVisibility(View.VISIBLE);
        final View readerAddToLibrary = ((ReaderBinding) readerFragment.getBinding()).readerAddToLibrary;
        Intrinsics.checkNotNullExpressionValue(readerAddToLibrary, "mBinding.readerAddToLibrary");
        // 8 is View.GONE and 0 is View.VISIBLE. For example, hasBookExtension true hides the
        // button, and false shows it.
        readerAddToLibrary.setVisibility(readerFragment.getViewModel().hasBookExtension ? 8 : 0);
    }
}
