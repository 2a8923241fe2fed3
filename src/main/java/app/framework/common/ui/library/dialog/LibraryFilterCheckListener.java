/*
 * Turns a radio choice in the library filter dialog into a numeric filter code for the dialog's
 * onFilterType callback, then closes the dialog and reports the checked button to the analytics
 * auto-tracker.
 */
package app.framework.common.ui.library.dialog;

import android.widget.RadioGroup;

import kotlin.jvm.internal.Intrinsics;

import com.noveldawn.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class LibraryFilterCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final LibraryFilterDialog filterDialog;

    @Override
    public final void onCheckedChanged(RadioGroup group, int i) {
        LibraryFilterDialog dialog = filterDialog;
        int defaultInt = LibraryFilterDialog.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // The "all" button sends 0 and "updated today" sends 1. Any other checked id sends
        // nothing, but the dialog is still dismissed below.
        if (i != R.id.dialog_library_more_all) {
            if (i == R.id.dialog_library_more_updated_today) {
                dialog.onFilterType.invoke(1);
            }
        } else {
            dialog.onFilterType.invoke(0);
        }
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackRadioGroup(group, i);
    }

    public LibraryFilterCheckListener(LibraryFilterDialog libraryFilterDialog) {
        this.filterDialog = libraryFilterDialog;
    }
}
