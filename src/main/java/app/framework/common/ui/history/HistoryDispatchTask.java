/*
 * Runs one of two deferred UI steps chosen by kind. With 0 it scrolls a HistoryFragment's list
 * smoothly back to the first row, and with any other value it rewrites the system UI flags of a
 * View. target must match kind or the cast throws ClassCastException.
 */
package app.framework.common.ui.history;

import android.view.View;

import app.framework.common.BaseFragment;


import androidx.viewbinding.ViewBinding;


import app.ui.binding.HistoryBinding;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryDispatchTask
implements Runnable {
    public final Object target;
    public final int kind;

    public HistoryDispatchTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                BaseFragment historyFragment = (HistoryFragment)this.target;
                HistoryFragment.Companion companion = HistoryFragment.Companion;
                Intrinsics.checkNotNullParameter(historyFragment, "this$0");
                ViewBinding viewBinding = historyFragment.binding;
                // Throws if the fragment's binding has already been cleared, so the task must run
                // while the view exists.
                Intrinsics.checkNotNull(viewBinding);
                ((HistoryBinding)viewBinding).historyList.smoothScrollToPosition(0);
                return;
            }
            default: {
                View view = (View)this.target;
                // Keep a stable full-screen layout while showing the status and navigation bars.
                view.setSystemUiVisibility((view.getSystemUiVisibility() | 1280) & -5 & -3);
                return;
            }
        }
    }
}
