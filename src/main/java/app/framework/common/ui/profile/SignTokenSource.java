/*
 * Builds a timestamp and signature pair when a Single is subscribed. The Google advertising id
 * becomes the device id when it is non-empty and not made only of zeros, underscores and dashes,
 * and is then also set as the analytics user id and stored; otherwise the install id is used.
 */
package app.framework.common.ui.profile;

import app.framework.common.injection.RepositoryProvider;
import app.tracking.AttributionTracker;
import group.deny.app.analytics.AnalyticsHelper;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.regex.Pattern;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import kotlin.Pair;

public final class SignTokenSource implements SingleOnSubscribe<Pair<Long, String>> {

    public final ProfileFragment fragment;

    public SignTokenSource(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void subscribe(SingleEmitter<Pair<Long, String>> emitter) throws GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException, IOException {
        ProfileFragment fragment = this.fragment;

        String deviceId;
        // This lookup blocks and may throw the declared exceptions; RxJava passes an exception
        // thrown from subscribe to the subscriber as an error.
        AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(fragment.requireContext().getApplicationContext());

        String sign = adInfo.getId();
        String gaid = sign != null ? sign : "";
        // For example "00-0_" matches and falls back to the install id, while "a1-00" does not
        // match and is kept.
        Pattern pattern = Pattern.compile("^[0_\\-]+$");

        boolean matched = gaid.length() > 0;
        if (matched && !pattern.matcher(gaid).matches()) {
            // the device has Google Play Service and its ad_id is available.
            AnalyticsHelper.setUserId(gaid, fragment.requireContext());
            // save deviceId
            RepositoryProvider.setDeviceId(deviceId = gaid);
        } else {
            // the device doesn't have Google Play Service, or ad_id is not available.
            deviceId = AttributionTracker.INSTANCE.getInstallId(fragment.requireContext().getApplicationContext());
        }

        long ts = System.currentTimeMillis();
        // Same signing scheme as ErrorFallbackMapper, but over the chosen device id.
        sign = app.support.AppHelper.md5(deviceId + "YOUR_SIGN_SALT" + ts);
        emitter.onSuccess(new Pair<>(ts, sign));
    }
}
