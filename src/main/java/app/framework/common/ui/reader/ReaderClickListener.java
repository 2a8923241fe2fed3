/*
 * Routes clicks to one of two behaviours chosen by the type given at construction: 0 handles a
 * chapter option in BatchSubscribeFragment, and any other value opens settings from a
 * ReaderSettingView. The target object must be of the class its type expects, or the cast fails
 * with ClassCastException. Each branch ends by reporting the click to the analytics tracker.
 */
package app.framework.common.ui.reader;

import android.view.View;

import app.ui.binding.BulkUnlockDialogBinding;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ReaderClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public ReaderClickListener(Object obj, int i2) {
        this.type = i2;
        this.target = obj;
    }

    public final void onClick(View view) {
        int i2 = this.type;
        Object obj = this.target;
        switch (i2) {
            case 0:
                BatchSubscribeFragment batchSubscribeFragment = (BatchSubscribeFragment) obj;
                int i3 = BatchSubscribeFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(batchSubscribeFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // Marks the tapped view as the checked option, then shows the loading indicator (0
                // is View.VISIBLE) and passes 10 to the view model's selectChapter.
                batchSubscribeFragment.setCheckedView(view);
                ViewBinding binding = batchSubscribeFragment.getBinding();
                Intrinsics.checkNotNull(binding);
                ((BulkUnlockDialogBinding) binding).bulkUnlockLoading.setVisibility(0);
                batchSubscribeFragment.getViewModel().selectChapter(10);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                ReaderSettingView readerSettingView = (ReaderSettingView) obj;
                int i4 = ReaderSettingView.settingsFlag;
                Intrinsics.checkNotNullParameter(readerSettingView, "this$0");
                ReaderSettingView.MenuEventListener menuEventListener = readerSettingView.menuEventListener;
                // With no menu listener registered, the click does nothing beyond tracking.
                if (menuEventListener != null) {
                    menuEventListener.onSettingsClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
