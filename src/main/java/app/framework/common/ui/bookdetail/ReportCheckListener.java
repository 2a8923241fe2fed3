/*
 * Reacts to a change in the report dialog's radio group. On the first selection it switches the
 * report button to its themed background and marks the dialog, and then records the checked change
 * with SensorsData.
 */
package app.framework.common.ui.bookdetail;

import android.widget.RadioGroup;

import com.noveldawn.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import com.noveldawn.app.databinding.BookReportDialogBinding;

public final class ReportCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final BookReportDialog dialog;

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        BookReportDialog reportDialog = this.dialog;
        BookReportDialog.Companion companion = BookReportDialog.Companion;
        // The first selection activates the report button's background.
        if (!reportDialog.hasReported) {
            BookReportDialogBinding bookReportDialogBinding = reportDialog.mBinding;
            bookReportDialogBinding.reportButton.setBackgroundResource(R.drawable.button_theme_round_36);
            // The flag makes the background change happen only once; later selections are only
            // tracked.
            reportDialog.hasReported = true;
        }
        SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, i);
    }

    public ReportCheckListener(BookReportDialog bookReportDialog) {
        this.dialog = bookReportDialog;
    }
}
