/*
 * A deferred task whose id selects the work. Any id other than 0 or 1 does nothing.
 */
package app.framework.common.ui.reader;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.view.View;

import app.framework.common.BaseFragment;
import app.framework.common.widgets.swipedismiss.NotifierView;
import com.google.firebase.messaging.FirebaseMessaging;
import app.ui.binding.ReaderBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Deferred task. id 0 hides the reader overlays, 1 dismisses a NotifierView.
 */
public final /* synthetic */ class ReaderSetupRunnable implements Runnable {
    public final /* synthetic */ int id;
    public final /* synthetic */ Object target;

    public /* synthetic */ ReaderSetupRunnable(Object obj, int i) {
        target = obj;
        id = i;
    }

    public final void run() {
        switch (id) {
            case 0:
                final BaseFragment baseFragment = (ReaderFragment) target;
                ReaderFragment.Companion companion = ReaderFragment.companion;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                ((ReaderBinding) baseFragment.getBinding()).readerSettingBackground.setVisibility(View.GONE);
                ((ReaderBinding) baseFragment.getBinding()).topPanel.setVisibility(View.GONE);
                return;
            case 1:
                NotifierView notifierView = (NotifierView) target;
                int i = NotifierView.flag;
                Intrinsics.checkNotNullParameter(notifierView, "this$0");
                // The view is dismissed through its own dismiss method rather than by changing its
                // visibility directly.
                notifierView.dismiss();
                return;
            default:
                // Other ids were the Firebase Messaging SDK's proxy-notification setup, which the SDK
                // runs itself; its text is in ReaderSetupRunnable.firebase.java.txt.
                return;
        }
    }
}
