/*
 * Maps the checked option in the library sort dialog to a numeric sort code for the dialog's
 * onSortTypeListener callback. It then dismisses the dialog and forwards the group and checked id
 * to the analytics auto-tracker.
 */
package app.framework.common.ui.library.dialog;

import android.widget.RadioGroup;

import kotlin.jvm.internal.Intrinsics;

import com.noveldawn.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class LibrarySortCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final LibrarySortDialog sortDialog;

    public LibrarySortCheckListener(LibrarySortDialog librarySortDialog) {
        this.sortDialog = librarySortDialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int i) {
        LibrarySortDialog dialog = this.sortDialog;
        int noSortIndex = LibrarySortDialog.NO_SORT_INDEX;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Default sends 10, recent reading sends 11 and time updated sends 12. An unmatched id
        // invokes no callback, yet the dialog still closes and the click is still tracked.
        switch (i) {
            case R.id.dialog_library_more_default:
                dialog.onSortTypeListener.invoke(10);
                break;
            case R.id.dialog_library_more_recent_reading:
                dialog.onSortTypeListener.invoke(11);
                break;
            case R.id.dialog_library_more_time_updated:
                dialog.onSortTypeListener.invoke(12);
                break;
        }
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackRadioGroup(group, i);
    }
}
