/*
 * Handles a click on the detail button of an action popup. It asks ReportSubmitter to navigate to
 * the detail's link with the source "popup", closes the dialog when that succeeds, and opens the
 * login screen otherwise. The click is tracked in every case.
 */
package app.framework.common;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.framework.common.ui.login.LoginActivity;

import app.framework.common.view.actiondialog.ActionDialog;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import domain.ActionDetail;

import route.ReportSubmitter;

import kotlin.jvm.internal.Intrinsics;

public final class PopupDetailClickListener implements View.OnClickListener {
    public final ActionDialogDelegateFragment fragment;
    public final ActionDetail detail;
    public final ActionDialog dialog;

    public PopupDetailClickListener(ActionDialogDelegateFragment actionDialogDelegateFragment, ActionDetail actionDetail, ActionDialog actionDialog) {
        this.fragment = actionDialogDelegateFragment;
        this.detail = actionDetail;
        this.dialog = actionDialog;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        ActionDetail actionDetail = this.detail;
        // Unlike the fragment and the detail, the dialog is not null-checked; it is used only when
        // navigation succeeds.
        ActionDialog actionDialog = this.dialog;
        int i = ActionDialogDelegateFragment.ZERO;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(actionDetail, "$detail");
        ReportSubmitter submitter = new ReportSubmitter();
        // mask 8 leaves the last optional argument at its default
        if (submitter.navigate(fragment.requireContext(), actionDetail.getLink(), "popup", null)) {
            actionDialog.dismiss();
        } else {
            // On failure the dialog stays open behind the login screen.
            LoginActivity.Companion.start(fragment.requireContext());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
