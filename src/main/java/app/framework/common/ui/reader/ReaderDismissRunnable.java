/*
 * A deferred task that, by id, lets the reader screen turn off again or detaches a NotifierView's
 * content click handler.
 */
package app.framework.common.ui.reader;

import app.framework.common.BaseFragment;
import app.framework.common.widgets.swipedismiss.NotifierView;
import app.ui.binding.ReaderBinding;
import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class ReaderDismissRunnable implements Runnable {
    public final /* synthetic */ int id;
    public final /* synthetic */ Object target;

    public /* synthetic */ ReaderDismissRunnable(Object obj, int i) {
        target = obj;
        id = i;
    }

    public final void run() {
        switch (id) {
            // Clears keep-screen-on on the page view, so the device may sleep again under its
            // normal timeout.
            case 0:
                final BaseFragment baseFragment = (ReaderFragment) target;
                ReaderFragment.Companion companion = ReaderFragment.companion;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                ((ReaderBinding) baseFragment.getBinding()).readerPageView.setKeepScreenOn(false);
                return;
            // Any id other than 0 expects a NotifierView as target.
            default:
                NotifierView notifierView = (NotifierView) target;
                int i = NotifierView.flag;
                Intrinsics.checkNotNullParameter(notifierView, "this$0");
                // Removing the listener means later taps on the content view do nothing.
                notifierView.contentHolder.view.setOnClickListener(null);
                return;
        }
    }
}
