// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served by Maven):
// no ad is ever loaded; every load answers as the SDK does when it has no ad to show (no fill).
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The error every load ends with here, reported later on the main thread as the SDK does. */
    public static void postNoFill(java.util.function.Consumer<LoadAdError> callback) {
        LoadAdError error = new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
        new Handler(Looper.getMainLooper()).post(() -> callback.accept(error));
    }
}
