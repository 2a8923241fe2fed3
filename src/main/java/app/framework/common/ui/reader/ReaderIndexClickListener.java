/*
 * Handles clicks for two reader controls picked by kind. Any non-zero kind retries the book
 * catalog: it shows the catalog's loading state, then asks the view model to reload. For kind 0,
 * the result depends on two things: whether the page is loaded, and whether the main status layout
 * is in the error state. A loaded reader in error exits, and an unloaded one in error toggles the
 * top panel. In every other state, kind 0 only tracks the click.
 */
package app.framework.common.ui.reader;

import android.view.View;
import android.view.ViewPropertyAnimator;

import app.framework.common.ui.history.HistoryDispatchTask;
import app.framework.common.widgets.DefaultStateHelper;
import app.framework.common.widgets.StatusLayout;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import androidx.viewbinding.ViewBinding;
import group.deny.app.util.InputMethodUtil;
import app.ui.binding.ReaderBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ReaderIndexClickListener implements View.OnClickListener {

    public final int kind;
    public final ReaderFragment fragment;

    @Override
    public final void onClick(View view) {
        int i = kind;
        // Any kind other than 0 is the catalog retry.
        if (i != 0) {
            ReaderFragment this$0 = fragment;
            ReaderFragment.Companion companion = ReaderFragment.Companion;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // If the catalog helper is unset, an UninitializedPropertyAccessException is thrown
            // before anything is loaded or tracked.
            DefaultStateHelper defaultStateHelper = this$0.mBookIndexStateHelper;
            if (defaultStateHelper != null) {
                // Loading is shown first, so the catalog area shows progress before the reload
                // request goes out.
                defaultStateHelper.showLoading();
                this$0.getViewModel().loadCatalog(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBookIndexStateHelper");
            throw null;
        } else if (i == 0) {
            ReaderFragment this$02 = fragment;
            ReaderFragment.Companion companion2 = ReaderFragment.Companion;
            Intrinsics.checkNotNullParameter(this$02, "this$0");
            // Loaded and in error means the reader is left. Loaded but not in error falls through
            // to the second check, which finds no error and only tracks the click.
            if (this$02.isLoaded()) {
                DefaultStateHelper defaultStateHelper2 = this$02.mStateHelper;
                if (defaultStateHelper2 != null) {
                    StatusLayout statusLayout = defaultStateHelper2.statusLayout;
                    // A null statusLayout counts as not being in error.
                    if ((statusLayout == null ? null : statusLayout.getState()) == StatusLayout.State.ERROR) {
                        this$02.exitReader();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                    throw null;
                }
            }
            DefaultStateHelper defaultStateHelper3 = this$02.mStateHelper;
            if (defaultStateHelper3 != null) {
                StatusLayout statusLayout2 = defaultStateHelper3.statusLayout;
                // Reached when the page is unloaded, or loaded without error. Only the unloaded
                // error case passes this test.
                if ((statusLayout2 == null ? null : statusLayout2.getState()) == StatusLayout.State.ERROR) {
                    ViewBinding viewBinding = this$02.getBinding();
                    Intrinsics.checkNotNull(viewBinding);
                    // Toggle the top panel: slide it out if shown, otherwise show it
                    if (((ReaderBinding) viewBinding).topPanel.isShown()) {
                        // The keyboard is hidden, then the panel slides up by its own height. A
                        // 120 px panel animates to translationY -120, and ReaderSetupRunnable with
                        // kind 0 runs when the slide ends.
                        InputMethodUtil.hideKeyboard(this$02.requireView());
                        ViewBinding viewBinding2 = this$02.getBinding();
                        Intrinsics.checkNotNull(viewBinding2);
                        ViewPropertyAnimator animate = ((ReaderBinding) viewBinding2).topPanel.animate();
                        ViewBinding viewBinding3 = this$02.getBinding();
                        Intrinsics.checkNotNull(viewBinding3);
                        animate.translationY(-(float) ((ReaderBinding) viewBinding3).topPanel.getHeight()).withEndAction(new ReaderSetupRunnable(this$02, 0));
                    } else {
                        View requireView = this$02.requireView();
                        // A task on the root view is posted for 50 ms later, and the panel is
                        // shown right away, so that task runs after showTopPanel.
                        requireView.postDelayed(new HistoryDispatchTask(requireView, 4), 50L);
                        this$02.showTopPanel();
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Thrown when mStateHelper is unset, before any panel change or tracking.
            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
            throw null;
        }
    }

    public ReaderIndexClickListener(ReaderFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
