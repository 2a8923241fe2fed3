/*
 * A click listener whose behaviour depends on mode. Mode 0 forwards a tag click from a
 * BookLikeItem to its tag callback; every other mode wraps another click listener and then acts on
 * a Notifier's view. Both paths report the click to Sensors Analytics last.
 */
package app.framework.common.ui.home.epoxy_models;

import android.view.View;

import app.framework.common.ui.history.HistoryDispatchTask;
import app.framework.common.widgets.swipedismiss.Notifier;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function2;

public final class ClickListenerWrapper implements View.OnClickListener {
    public final Object payload;
    public final Object target;
    public final int mode;

    public ClickListenerWrapper(Object target, Object payload, int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            // In mode 0, target is a BookLikeItem and payload a String. The book id is passed as
            // a string.
            case 0: {
                BookLikeItem item = (BookLikeItem) target;
                String name = (String) payload;
                Function2 clickListener = item.getTagListener();
                // With no tag callback set, the click is only tracked.
                if (clickListener != null) {
                    clickListener.invoke(name, String.valueOf(item.getBook().getId()));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            default: {
                // target must be an OnClickListener and payload a Notifier, or the casts throw.
                // The wrapped click runs first. Then any animation on the notification view is
                // cancelled, and a HistoryDispatchTask with argument 1 is posted to that view.
                View.OnClickListener listener = (View.OnClickListener) target;
                Notifier notifier = (Notifier) payload;
                listener.onClick(view);
                notifier.notificationView().animate().cancel();
                notifier.notificationView().post(new HistoryDispatchTask(notifier, 1));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
}
