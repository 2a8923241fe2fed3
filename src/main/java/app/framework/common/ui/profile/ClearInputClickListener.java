/*
 * Empties the nickname field of the profile fragment's view binding when clicked, then reports the
 * click to the Sensors Data auto-tracker.
 */
package app.framework.common.ui.profile;

import android.text.Editable;
import android.view.View;

import app.framework.common.BaseFragment;

import app.ui.binding.AccountCenterBinding2;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class ClearInputClickListener implements View.OnClickListener {

    public final ProfileFragment fragment;

    public ClearInputClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        BaseFragment fragment = this.fragment;
        // The binding is read at click time and cast to AccountCenterBinding2, so any other
        // binding type fails with ClassCastException.
        androidx.viewbinding.ViewBinding binding = fragment.binding;

        final Editable text = ((AccountCenterBinding2) binding).nickNameInput.getText();
        if (text != null) {
            text.clear();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
