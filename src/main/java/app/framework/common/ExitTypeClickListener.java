/*
 * Handles a click on an action dialog button, using the type string it was built with. The types
 * "exit", "exit_from_vip" and "exit_from_free" leave the current page: a page listed in
 * PageNameMapper.TAB_KEYS triggers back navigation, and any other page finishes the hosting
 * activity. "enter", "exit_from_unlock" and unknown types navigate nowhere. Each click is then
 * reported to the analytics tracker.
 */
package app.framework.common;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.framework.common.view.actiondialog.PageNameMapper;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Intrinsics;

public final class ExitTypeClickListener implements View.OnClickListener {
    public final String type;
    public final String page;
    public final ActionDialogDelegateFragment fragment;

    public ExitTypeClickListener(String str, String str2, ActionDialogDelegateFragment actionDialogDelegateFragment) {
        this.type = str;
        this.page = str2;
        this.fragment = actionDialogDelegateFragment;
    }

    @Override
    public final void onClick(View view) {
        String str = this.type;
        String str2 = this.page;
        Fragment fragment = this.fragment;
        int i = ActionDialogDelegateFragment.ZERO;
        Intrinsics.checkNotNullParameter(str, "$type");
        Intrinsics.checkNotNullParameter(str2, "$page");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The switch on hashCode narrows the candidates and equals confirms the match, so a
        // different string that shares a hash with a known type does not trigger it.
        int hashCode = str.hashCode();
        if (hashCode == -1084159016) {
            str.equals("exit_from_unlock");
        } else if (hashCode != 3127582) {
            if (hashCode == 96667352) {
                str.equals("enter");
            } else if ((hashCode == 860226569 && str.equals("exit_from_vip")) || (hashCode == 896751616 && str.equals("exit_from_free"))) {
                PageNameMapper mapper = PageNameMapper.INSTANCE;
                // tab pages go back, other pages close the activity
                if (ArraysKt.contains(PageNameMapper.TAB_KEYS, str2)) {
                    fragment.requireActivity().onBackPressed();
                } else {
                    fragment.requireActivity().finish();
                }
            }
        } else if (str.equals("exit")) {
            PageNameMapper mapper = PageNameMapper.INSTANCE;
            if (ArraysKt.contains(PageNameMapper.TAB_KEYS, str2)) {
                fragment.requireActivity().onBackPressed();
            } else {
                fragment.requireActivity().finish();
            }
        }
        // Reached for every type, so clicks are tracked even when nothing navigates.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
