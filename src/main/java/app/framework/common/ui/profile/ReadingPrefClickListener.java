/*
 * Opens the reading preference screen from the profile fragment and records the click with the
 * Facebook app events logger, the platform analytics object and the Sensors Data tracker, in that
 * order.
 */
package app.framework.common.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.framework.common.ui.reading_preference.ReadingPreferenceActivity;

import com.facebook.appevents.AppEventsLogger;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import group.deny.app.analytics.BookEventTracker;

import group.deny.platform_api.PlatformAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class ReadingPrefClickListener implements View.OnClickListener {

    public final ProfileFragment fragment;

    public ReadingPrefClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        final Fragment fragment = this.fragment;
        // requireContext throws IllegalStateException when the fragment is not attached, so the
        // click must come while it is attached.
        Context context = fragment.requireContext();
        context.startActivity(new Intent(context, ReadingPreferenceActivity.class));
        AppEventsLogger fbLogger = BookEventTracker.mFbLogger;
        // BookEventTracker's static trackers must be set before a click; if either is null, the
        // activity has already started, but an UninitializedPropertyAccessException follows and
        // the Sensors Data call is skipped.
        if (fbLogger != null) {
            fbLogger.logEvent("reading_pref_click");
            PlatformAnalytics analytics = BookEventTracker.mAnalytics;
            if (analytics != null) {
                analytics.readingPrefClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            Intrinsics.throwUninitializedPropertyAccessException("mAnalytics");
            throw null;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mFbLogger");
            throw null;
        }
    }
}
