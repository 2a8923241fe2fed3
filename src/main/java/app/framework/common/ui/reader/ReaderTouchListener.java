/*
 * Restarts the reader's screen timeout on touch. A press clears the fragment's screen handler, and
 * a release or cancel schedules screenTimeoutRunnable again.
 */
package app.framework.common.ui.reader;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ReaderTouchListener implements View.OnTouchListener {
    public final ReaderFragment fragment;

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ReaderFragment fragment = this.fragment;
        ReaderFragment.Companion companion = ReaderFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        int action = motionEvent.getAction();
        // Stop the pending timeout on touch down, schedule it again on up or cancel.
        if (action != 0) {
            if (action == 1 || action == 3) {
                // 300000 ms is 5 minutes after the finger lifts; move and other actions change
                // nothing.
                fragment.screenHandler.postDelayed(fragment.screenTimeoutRunnable, 300000L);
            }
        }
        else {
            // Passing null removes every pending callback and message on this handler, not only
            // the timeout runnable.
            fragment.screenHandler.removeCallbacksAndMessages(null);
        }
        // Returning false leaves the event unconsumed, so the view still handles it.
        return false;
    }

    public ReaderTouchListener(final ReaderFragment fragment) {
        this.fragment = fragment;
    }
}
