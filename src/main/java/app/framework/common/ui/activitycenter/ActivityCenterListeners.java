/*
 * Bundles five unrelated listener roles in one class, each casting the stored owner to the type
 * that role needs. The roles are a Function3 mapper for book extensions, a toolbar menu handler
 * for the external web screen, a child-click toggle for reading preferences, an item-click
 * navigator for the mine screen, and load-more for two paged lists. Only onLoadMoreRequested looks
 * at caseIndex; the other methods always cast owner the same way. The owner passed to the
 * constructor must therefore match whichever callback the instance is registered for, or the first
 * call throws ClassCastException.
 */
package app.framework.common.ui.activitycenter;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.framework.common.ui.mine.MineFragment;
import app.framework.common.ui.reading_preference.ReadingPreferenceFragment;
import app.framework.common.ui.subscribe.batchsubscribeLog.BatchSubscribeLogFragment;
import app.framework.common.ui.web.ExternalWebFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.noveldawn.app.R;

import route.ReportSubmitter;

import app.model.BatchSubscribeDetail;
import app.model.BookExtension;
import app.model.MotionMenu;


import java.util.List;


public final class ActivityCenterListeners
                implements BaseQuickAdapter.RequestLoadMoreListener,
                                BaseQuickAdapter.OnItemClickListener,
                                io.reactivex.functions.Function3,
                                BaseQuickAdapter.OnItemChildClickListener,
                                Toolbar.OnMenuItemClickListener {

    /**
     * Read only by onLoadMoreRequested: 0 selects the activity center and any other value the
     * batch subscribe log.
     */
    public final int caseIndex;
    public final Object owner;

    public ActivityCenterListeners(Object obj, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = obj;
    }

    @Override // io.reactivex.functions.Function3
    public final Object apply(Object first, Object second, Object third) {
        return c(first, second, third);
    }

    /**
     * The owner must be a Kotlin Function3. Its result is cast to BookExtension, so any other
     * non-null return type throws ClassCastException after the function has run.
     */
    public final Object c(Object first, Object second, Object third) {
        Function3 function = (Function3) this.owner;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (BookExtension) function.invoke(first, second, third);
    }

    @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        ExternalWebFragment.handleMenuItem((ExternalWebFragment) this.owner, menuItem);
        // Returning true marks every menu click as handled, whatever handleMenuItem did with it.
        return true;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        ReadingPreferenceFragment readingPreferenceFragment = (ReadingPreferenceFragment) this.owner;
        ReadingPreferenceFragment.Companion companion = ReadingPreferenceFragment.companion;
        Intrinsics.checkNotNullParameter(readingPreferenceFragment, "this$0");
        int id = view.getId();
        int preferredId = R.id.iv_preferred;
        // Clicks on any other child view of the row are ignored.
        if (id == preferredId) {
            // Toggles the preference flag between 0 and 1.
            int newValue = readingPreferenceFragment.getReadingAdapter().getData().get(position).isChecked == 0 ? 1 : 0;
            // Any stored value other than 0 becomes 0 here, so after one click the flag holds only
            // 0 or 1.
            readingPreferenceFragment.getReadingAdapter().getData().get(position).isChecked = newValue;
            // Redraws just this row so the toggled state shows; the item was changed in place, and
            // without this call the screen would keep the old state.
            readingPreferenceFragment.getReadingAdapter().notifyItemChanged(position);
        }
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        MineFragment mineFragment = (MineFragment) this.owner;
        int defaultFlag = MineFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(mineFragment, "this$0");
        Object obj = baseQuickAdapter.getData().get(position);
        // Items of any other type are skipped. For a MotionMenu, its deepLink is handed to
        // ReportSubmitter with the source tag "mine" and a null last argument.
        if (obj instanceof MotionMenu) {
            new ReportSubmitter().navigate(mineFragment.requireContext(), ((MotionMenu) obj).deepLink, "mine", null);
        }
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener
    public final void onLoadMoreRequested() {
        String nextCursor;
        switch (this.caseIndex) {
            case 0:
                ActivityCenterFragment activityCenterFragment = (ActivityCenterFragment) this.owner;
                int initialPage = ActivityCenterFragment.initialPage;
                Intrinsics.checkNotNullParameter(activityCenterFragment, "this$0");
                // Continues from the cursor the fragment has stored, whereas a refresh sends an
                // empty one.
                nextCursor = activityCenterFragment.nextCursor;
                activityCenterFragment.getViewModel().loadActivities(nextCursor);
                break;
            default:
                BatchSubscribeLogFragment batchSubscribeLogFragment = (BatchSubscribeLogFragment) this.owner;
                BatchSubscribeLogFragment.Companion companion = BatchSubscribeLogFragment.companion;
                Intrinsics.checkNotNullParameter(batchSubscribeLogFragment, "this$0");
                List<BatchSubscribeDetail> data = batchSubscribeLogFragment.getAdapter().getData();
                Intrinsics.checkNotNullExpressionValue(data, "mAdapter.data");
                // The offset is the number of items already in the adapter; for example, 20 loaded
                // rows ask for the page starting at offset 20.
                batchSubscribeLogFragment.getViewModel().listBatchSubscribeDetail(data.size());
                break;
        }
    }
}
