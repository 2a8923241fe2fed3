/*
 * Hides the soft keyboard from a view that gains focus, unless the reader settings panel is
 * showing; losing focus does nothing.
 */
package app.framework.common.ui.reader;

import android.view.View;

import app.ui.binding.ReaderBinding;

import group.deny.app.util.InputMethodUtil;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

public final class ReaderFocusChangeListener implements View.OnFocusChangeListener {
    public final ReaderFragment fragment;

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        ReaderFragment fragment = this.fragment;
        ReaderFragment.Companion companion = ReaderFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (hasFocus) {
            ViewBinding viewBinding = fragment.getBinding();
            Intrinsics.checkNotNull(viewBinding);
            // isShown is false when the settings view or any ancestor is not visible, and in that
            // case the keyboard is hidden.
            if (!((ReaderBinding) viewBinding).readerSettingView.isShown()) {
                InputMethodUtil.hideKeyboard(view);
            }
        }
    }

    /**
     * onFocusChange throws if this fragment is null.
     */
    public ReaderFocusChangeListener(final ReaderFragment fragment) {
        this.fragment = fragment;
    }
}
