/*
 * A click listener whose id picks one of three screens. Id 0 selects every available chapter in
 * BatchSubscribeFragment. Id 1 scrolls the reader catalog to its first entry. Any other id reports
 * a comment click from the settings view. Each branch hands the view to the analytics click
 * tracker at the end.
 */
package app.framework.common.ui.reader;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.ui.binding.BulkUnlockDialogBinding;
import app.ui.binding.ReaderBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final /* synthetic */ class ReaderOptionClickListener implements View.OnClickListener {
    public final /* synthetic */ int id;
    public final /* synthetic */ Object target;

    public /* synthetic */ ReaderOptionClickListener(Object obj, int i) {
        target = obj;
        id = i;
    }

    public final void onClick(View onClickListener) {
        switch (id) {
            case 0:
                final BatchSubscribeFragment batchSubscribeFragment = (BatchSubscribeFragment) target;
                int i = BatchSubscribeFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(batchSubscribeFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(onClickListener, "it");
                // The clicked view is marked checked and the loading indicator shown before the
                // selection request.
                batchSubscribeFragment.setCheckedView(onClickListener);
                ((BulkUnlockDialogBinding) batchSubscribeFragment.getBinding()).bulkUnlockLoading.setVisibility(View.VISIBLE);
                SubscribeViewModel viewModel = batchSubscribeFragment.getViewModel();
                // The count comes from the current LiveData value, which may be null before any
                // ids arrive.
                List<Integer> value = batchSubscribeFragment.getViewModel().availableIds.getValue();
                int i2 = 0;
                if (value != null) {
                    i2 = value.size();
                }
                // The number passed is the list size, or 0 when there is no list. For example, 12
                // available ids gives selectChapter(12).
                viewModel.selectChapter(i2);
                SensorsDataAutoTrackHelper.trackViewOnClick(onClickListener);
                return;
            case 1:
                final ReaderFragment readerFragment = (ReaderFragment) target;
                ReaderFragment.Companion companion = ReaderFragment.companion;
                Intrinsics.checkNotNullParameter(readerFragment, "this$0");
                // The guard skips the scroll when already at entry 0. Otherwise the list
                // smooth-scrolls to position 0 with a 0 px offset over 200 ms.
                if (readerFragment.scrollPosition > 0) {
                    ((ReaderBinding) readerFragment.getBinding()).readerCatalog.smoothScrollToPositionFromTop(0, 0, 200);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(onClickListener);
                return;
            default:
                final ReaderSettingView maybeActive = (ReaderSettingView) this.target;
                int i3 = ReaderSettingView.settingsFlag;
                Intrinsics.checkNotNullParameter(maybeActive, "this$0");
                // Unlike the catalog button, this branch leaves the more-layout unchanged. With no
                // listener registered, only the tracking call runs.
                ReaderSettingView.MenuEventListener listener = maybeActive.menuEventListener;
                if (listener != null) {
                    listener.onCommentClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(onClickListener);
                return;
        }
    }
}
