/*
 * A click listener whose id picks one of three screens. Id 0 selects a fixed batch in
 * BatchSubscribeFragment. Id 1 scrolls the reader catalog up one entry. Any other id opens the
 * settings view's more-layout and reports a catalog click. Each branch ends by passing the view to
 * the analytics click tracker.
 */
package app.framework.common.ui.reader;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.ui.binding.BulkUnlockDialogBinding;
import app.ui.binding.ReaderBinding;
import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class ReaderClickListener2 implements View.OnClickListener {
    public final /* synthetic */ int id;
    public final /* synthetic */ Object target;

    public /* synthetic */ ReaderClickListener2(Object obj, int i) {
        target = obj;
        id = i;
    }

    public final void onClick(View view) {
        switch (id) {
            case 0:
                BatchSubscribeFragment batchSubscribeFragment = (BatchSubscribeFragment) target;
                int i = BatchSubscribeFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(batchSubscribeFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // The clicked view becomes the checked option, and the loading indicator shows
                // before the selection request starts.
                batchSubscribeFragment.setCheckedView(view);
                ((BulkUnlockDialogBinding) batchSubscribeFragment.getBinding()).bulkUnlockLoading.setVisibility(View.VISIBLE);
                // Passes the fixed value 100, unlike the sibling listener that passes the size of
                // availableIds.
                batchSubscribeFragment.getViewModel().selectChapter(100);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 1:
                final ReaderFragment readerFragment = (ReaderFragment) target;
                ReaderFragment.Companion companion = ReaderFragment.companion;
                Intrinsics.checkNotNullParameter(readerFragment, "this$0");
                // The guard keeps the target index at zero or above. For example, scrollPosition 5
                // smooth-scrolls to entry 4 with a 0 px top offset over 200 ms, and scrollPosition
                // 0 does nothing.
                if (readerFragment.scrollPosition > 0) {
                    ((ReaderBinding) readerFragment.getBinding()).readerCatalog.smoothScrollToPositionFromTop(readerFragment.scrollPosition - 1, 0, 200);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            // Reached by any id other than 0 or 1, and target must then be a ReaderSettingView.
            default:
                final ReaderSettingView maybeActive = (ReaderSettingView) this.target;
                int i2 = ReaderSettingView.settingsFlag;
                Intrinsics.checkNotNullParameter(maybeActive, "this$0");
                // The layout switch happens even when no listener is registered, and only then is
                // the listener told.
                maybeActive.setMoreLayout(true);
                ReaderSettingView.MenuEventListener listener = maybeActive.menuEventListener;
                if (listener != null) {
                    listener.onCatalogClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
