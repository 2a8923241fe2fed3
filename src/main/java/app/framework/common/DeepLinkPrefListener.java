/*
 * Listens for shared-preference changes and passes a newly stored deep-link string to the
 * application's handleDeepLink, so writing that entry triggers deep-link handling.
 */
package app.framework.common;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class DeepLinkPrefListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final MatrixApplication app;

    public DeepLinkPrefListener(MatrixApplication matrixApplication) {
        this.app = matrixApplication;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        MatrixApplication matrixApplication = this.app;
        int defaultIndex = MatrixApplication.defaultIndex;
        Intrinsics.checkNotNullParameter(matrixApplication, "this$0");
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(str, "key");
        // Only the "deeplink" key is acted on; changes to other keys are ignored.
        if (Intrinsics.areEqual("deeplink", str)) {
            String string = sharedPreferences.getString(str, null);
            // A removed entry reads back as null and triggers nothing.
            if (string != null) {
                matrixApplication.handleDeepLink(string);
            }
        }
    }
}
