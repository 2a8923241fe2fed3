/*
 * Maps any error, whose content it ignores, to a timestamp and signature pair built from the app's
 * install id, so the stream can still continue with a signed value.
 */
package app.framework.common.ui.profile;

import androidx.fragment.app.Fragment;
import app.tracking.AttributionTracker;

import kotlin.Pair;

import io.reactivex.functions.Function;

public final class ErrorFallbackMapper implements Function<Throwable, Pair<Long, String>> {

    public final ProfileFragment fragment;

    public ErrorFallbackMapper(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Pair<Long, String> apply(Throwable error) {
        Fragment fragment = this.fragment;

        String installId = AttributionTracker.INSTANCE.getInstallId(fragment.requireContext().getApplicationContext());
        long ts = System.currentTimeMillis();
        // The pair carries the same ts that was hashed, so both halves stay consistent.
        String sign = app.support.AppHelper.md5(installId + "YOUR_SIGN_SALT" + ts);
        return new Pair<>(ts, sign);
    }
}
