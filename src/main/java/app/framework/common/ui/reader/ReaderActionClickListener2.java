/*
 * Handles a click in one of two ways, chosen by kind. Kind 0 takes a ReaderFragment and a
 * FinishResult and pushes the result's finish ids, as an int array, into the rewards view model's
 * actionSubject. Any other kind takes a SearchResultItem and a name and passes the name and the
 * item's book id to the item's flItemClick callback. Both paths end by reporting the click to
 * SensorsData auto-tracking.
 */
package app.framework.common.ui.reader;

import android.view.View;

import app.framework.common.ui.search.result.SearchResultItem;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function2;

import java.util.Objects;

import kotlin.collections.CollectionsKt;

import app.model.FinishResult;

import kotlin.jvm.internal.Intrinsics;

public final class ReaderActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 for the reader rewards path, every other value for the
     * search result path.
     */
    public final int kind;

    public final Object first;
    public final Object second;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ReaderFragment fragment = (ReaderFragment) this.first;
                FinishResult report = (FinishResult) this.second;
                ReaderFragment.Companion companion = ReaderFragment.Companion;
                // Both checks throw if a captured object is null, before the view model is
                // touched.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(report, "$report");
                RewardsViewModel rewardsViewModel = fragment.getRewardsViewModel();
                // report.finishIds becomes an int[] through toIntArray, and that is what subscribers
                // of actionSubject receive.
                final int[] array = CollectionsKt.toIntArray(report.getFinishIds());
                Objects.requireNonNull(rewardsViewModel);
                rewardsViewModel.actionSubject.onNext(array);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            default:
                SearchResultItem this$0 = (SearchResultItem) first;
                String $name = (String) second;
                int i = SearchResultItem.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter($name, "$name");
                Function2 function2 = this$0.flItemClick;
                // With no callback set, the click is only tracked. The id goes out as a decimal
                // string, so book id 42 is passed as "42".
                if (function2 != null) {
                    function2.invoke($name, String.valueOf(this$0.getBook().getId()));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
        }
    }

    /**
     * Arguments are first, second, kind. For a non-zero kind, pass the SearchResultItem as
     * fragment and the name string as report.
     */
    public ReaderActionClickListener2(Object fragment, Object report, int kind) {
        this.kind = kind;
        this.first = fragment;
        this.second = report;
    }
}
