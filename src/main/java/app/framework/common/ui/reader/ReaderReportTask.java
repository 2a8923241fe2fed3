/*
 * Records a daily value for today and can also push today's stamp to the view model's action
 * subject. Today is the start of the current day in GMT+8, as seconds.
 */
package app.framework.common.ui.reader;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Action;
import app.util.AppUtils;

public final /* synthetic */ class ReaderReportTask implements Action {
    public final /* synthetic */ ReportingViewModel viewModel;
    public final /* synthetic */ int value;
    public final /* synthetic */ boolean notifyNext;

    public /* synthetic */ ReaderReportTask(ReportingViewModel reportingViewModel, int i, boolean z) {
        viewModel = reportingViewModel;
        value = i;
        notifyNext = z;
    }

    public final void run() {
        final ReportingViewModel reportingViewModel = this.viewModel;
        final int reportValue = value;
        // When false, only the record is written and no subscriber of the action subject is told.
        boolean shouldNotify = notifyNext;
        Intrinsics.checkNotNullParameter(reportingViewModel, "this$0");
        final long startOfDayGmt8 = AppUtils.getStartOfDayGmt8(System.currentTimeMillis());
        // The start of the day comes in milliseconds and is divided to seconds before the int
        // cast. For example, 86400000 ms becomes 86400.
        final int todayTimeStamp = (int)(startOfDayGmt8 / 1000L);
        reportingViewModel.bookRepository.recordDailyReport(todayTimeStamp, reportValue);
        if (shouldNotify) {
            // The pushed stamp is the same todayTimeStamp that was recorded above.
            reportingViewModel.actionSubject.onNext(todayTimeStamp);
        }
    }
}
