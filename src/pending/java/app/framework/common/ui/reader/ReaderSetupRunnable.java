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
 * Deferred task. id 0 hides the reader overlays, 1 dismisses a NotifierView, any other value runs
 * the FirebaseMessaging notification delegation setup.
 */
public final /* synthetic */ class ReaderSetupRunnable implements Runnable {
    public final /* synthetic */ int id;
    public final /* synthetic */ Object target;

    public /* synthetic */ ReaderSetupRunnable(Object obj, int i) {
        target = obj;
        id = i;
    }

    public final void run() {
        boolean delegationEnabled;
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
                notifierView.dismiss();
                return;
            default:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) target;
                Context context = firebaseMessaging.context;
                Context preferencesContext = context.getApplicationContext();
                // Falls back to the given context when there is no application context.
                if (preferencesContext == null) {
                    preferencesContext = context;
                }
                // Once proxy_notification_initialized is stored as true, this setup is skipped. A
                // missing key reads as false.
                if (preferencesContext.getSharedPreferences("com.google.firebase.messaging", 0).getBoolean("proxy_notification_initialized", false)) {
                    return;
                }
                // Delegation stays true unless the manifest meta-data holds an explicit false
                // under firebase_messaging_notification_delegation_enabled.
                try {
                    Context applicationContext = context.getApplicationContext();
                    PackageManager packageManager = applicationContext.getPackageManager();
                    if (packageManager == null) {
                        delegationEnabled = true;
                    }
                    else {
                        // 128 is PackageManager.GET_META_DATA; without it metaData is not filled
                        // in.
                        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(applicationContext.getPackageName(), 128);
                        delegationEnabled = true;
                        if (applicationInfo != null) {
                            BaseBundle metaData = applicationInfo.metaData;
                            if (metaData != null && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                                delegationEnabled = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                            }
                        }
                    }
                }
                catch (PackageManager.NameNotFoundException nameNotFoundException) {
                    // An unknown package keeps the default of true.
                    delegationEnabled = true;
                }
                // Only API 29 and above pass the delegation setting on. Older versions call
                // q6.j_2.e(null) instead.
                boolean atLeastQ = Build.VERSION.SDK_INT >= 29;
                if (atLeastQ) {
                    final q6.h_2 source = new q6.h_2<>();
                    i9.w_2.a(context, delegationEnabled, source);
                }
                else {
                    q6.j_2.e(null);
                }
        }
    }
}
