package app.framework.common.ui.history;

import android.view.View;

import app.framework.common.BaseFragment;
import app.framework.common.ui.comment.ScreenEventDispatcher;
import app.framework.common.widgets.swipedismiss.Notifier;

import com.google.firebase.installations.FirebaseInstallations;

import androidx.viewbinding.ViewBinding;

import m4.MessageHandlerHost;

import app.ui.binding.HistoryBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * One Runnable for unrelated targets. Kind selects the cast and the action: 0 HistoryFragment, 1
 * Notifier, 2 MessageHandlerHost, 3 FirebaseInstallations, any other kind a View. A target of the
 * wrong type throws ClassCastException.
 */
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
                // This throws if the binding is null when the task runs.
                Intrinsics.checkNotNull(viewBinding);
                ((HistoryBinding)viewBinding).historyList.v0(0);
                return;
            }
            case 1: {
                Notifier notifier = (Notifier)this.target;
                Intrinsics.checkNotNullParameter(notifier, "this$0");
                notifier.getCallback().onNotify();
                return;
            }
            case 2: {
                MessageHandlerHost messageHandlerHost = (MessageHandlerHost)this.target;
                // The event is not handled here. A ScreenEventDispatcher of kind 8 is queued on
                // the host's queue.
                messageHandlerHost.queue.enqueue(new ScreenEventDispatcher(messageHandlerHost, 8));
                return;
            }
            case 3: {
                FirebaseInstallations firebaseInstallations = (FirebaseInstallations)this.target;
                Object lock = FirebaseInstallations.m;
                firebaseInstallations.b(false);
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
