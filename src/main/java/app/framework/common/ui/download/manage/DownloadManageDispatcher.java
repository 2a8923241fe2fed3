/*
 * Dispatches toolbar menu clicks and adapter load-more requests to whichever fragment is held in
 * the untyped target. Menu clicks go to the payment fragment when kind is nonzero and to the
 * chapter download manager when it is zero. Load-more requests always go to the chapter subscribe
 * fragment. Each path casts target without a check, so the caller must pair kind and target
 * correctly in the constructor.
 */
package app.framework.common.ui.download.manage;


import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.framework.common.ui.payment.PaymentFragment;
import app.framework.common.ui.subscribe.chaptersub.ChapterSubscribeFragment;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.noveldawn.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.ui.binding.DownloadListBinding;

import java.util.List;


import app.model.CostDetail;



// Shared callback implementation; kind selects which target and action apply.
public final class DownloadManageDispatcher implements BaseQuickAdapter.RequestLoadMoreListener, Toolbar.OnMenuItemClickListener {
    public final int kind;
    public final Object target;

    public DownloadManageDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // Toolbar.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem item) {
        int kind = this.kind;
        boolean handled = true;
        // Any nonzero kind lands here. The restore item sets showRestoreError before asking for
        // restored bills, and every item, restore or not, is reported handled.
        if (kind != 0) {
            PaymentFragment fragment = (PaymentFragment) this.target;
            PaymentFragment.Companion companion = PaymentFragment.Companion;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            if (item.getItemId() == R.id.gp_menu_restore) {
                fragment.showRestoreError = true;
                fragment.getViewModel().restoreBills();
            }
            SensorsDataAutoTrackHelper.trackMenuItem(item);
            return true;
        }
        ChapterDownloadManageFragment fragment = (ChapterDownloadManageFragment) this.target;
        ChapterDownloadManageFragment.Companion companion = ChapterDownloadManageFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // With no downloaded items, edit and cancel are ignored and the click is reported
        // unhandled.
        if (fragment.getAdapter().getData().size() == 0) {
            SensorsDataAutoTrackHelper.trackMenuItem(item);
        } else if (item.getItemId() == R.id.download_manager_edit) {
            Toolbar toolbar = ((DownloadListBinding) fragment.getBinding()).toolbar;
            toolbar.getMenu().getItem(0).setVisible(false);
            Toolbar toolbar2 = ((DownloadListBinding) fragment.getBinding()).toolbar;
            toolbar2.getMenu().getItem(1).setVisible(true);
            fragment.setSelectMode(true);
            SensorsDataAutoTrackHelper.trackMenuItem(item);
            return handled;
        } else {
            // Cancel undoes edit: item 1 is hidden, item 0 is shown and select mode is turned off,
            // yet the method still returns false.
            if (item.getItemId() == R.id.download_manager_cancel) {
                Toolbar toolbar3 = ((DownloadListBinding) fragment.getBinding()).toolbar;
                toolbar3.getMenu().getItem(1).setVisible(false);
                Toolbar toolbar4 = ((DownloadListBinding) fragment.getBinding()).toolbar;
                toolbar4.getMenu().getItem(0).setVisible(true);
                fragment.setSelectMode(false);
            }
            SensorsDataAutoTrackHelper.trackMenuItem(item);
        }
        return false;
    }

    @Override // BaseQuickAdapter.RequestLoadMoreListener
    public void onLoadMoreRequested() {
        ChapterSubscribeFragment fragment = (ChapterSubscribeFragment) this.target;
        int defaultValue = ChapterSubscribeFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The count of rows already loaded is passed on, so with 20 rows shown the view model is
        // called with 20.
        List<CostDetail> data = fragment.getAdapter().getData();
        Intrinsics.checkNotNullExpressionValue(data, "mAdapter.data");
        fragment.getViewModel().requestChapterSubscribeData(data.size());
    }

}
