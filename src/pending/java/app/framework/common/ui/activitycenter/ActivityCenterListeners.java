package app.framework.common.ui.activitycenter;

import ad.q_2;

import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.framework.common.ui.mine.MineFragment;
import app.framework.common.ui.reading_preference.ReadingPreferenceFragment;
import app.framework.common.ui.subscribe.batchsubscribeLog.BatchSubscribeLogFragment;
import app.framework.common.ui.web.ExternalWebFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.firebase.messaging.FirebaseMessaging;
import com.noveldawn.app.R;

import route.ReportSubmitter;

import app.model.BatchSubscribeDetail;
import app.model.BookExtension;
import app.model.MotionMenu;

import i9.d0_2;
import i9.g0_2;

import java.util.List;
import java.util.Objects;

import n4.t_2;

/**
 * Each interface method casts owner to its own type whatever caseIndex is. An instance must only
 * be registered for the callback whose owner type it holds. Only onLoadMoreRequested reads
 * caseIndex.
 */
public final class ActivityCenterListeners
                implements BaseQuickAdapter.RequestLoadMoreListener,
                                BaseQuickAdapter.OnItemClickListener,
                                io.reactivex.functions.Function3,
                                BaseQuickAdapter.OnItemChildClickListener,
                                Toolbar.OnMenuItemClickListener,
                                t_2.a_2,
                                i8.a_2,
                                q6.f_2 {

    public final int caseIndex;
    public final Object owner;

    public ActivityCenterListeners(Object obj, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = obj;
    }

    @Override // q6.f_2
    public final q6.g_2 d(Object obj) {
        String topic = (String) this.owner;
        g0_2 subscriber = (g0_2) obj;
        com.google.firebase.messaging.a_2 store = FirebaseMessaging.p;
        // Throws NullPointerException before any work when obj is null.
        Objects.requireNonNull(subscriber);
        // The task from d is returned as is. f is called only after that task has been obtained.
        q6.g_2<Void> task = subscriber.d(new d0_2("U", topic));
        subscriber.f();
        return task;
    }

    @Override // i8.a_2
    public final void a(Bundle bundle) {
        ((g8.a_2) this.owner).a.a(bundle);
    }

    @Override // n4.t_2.a_2
    public final Object apply(Object obj) {
        t_2 eventStore = (t_2) this.owner;
        Cursor cursor = (Cursor) obj;
        d4.b_2 storeDefault = t_2.s;
        // A null owner fails here before any row is read. The method always returns null.
        Objects.requireNonNull(eventStore);
        // Each row holds an id and a name, recorded as dropped for being too old.
        while (cursor.moveToNext()) {
            eventStore.e(cursor.getInt(0), LogEventDropped.Reason.MESSAGE_TOO_OLD, cursor.getString(1));
        }
        return null;
    }

    @Override // io.reactivex.functions.Function3
    public final Object c(Object first, Object second, Object third) {
        q_2 function = (q_2) this.owner;
        w2.h_2.i(function, "$tmp0");
        return (BookExtension) function.invoke(first, second, third);
    }

    @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Returns true for every item, so the toolbar treats each click as handled.
        ExternalWebFragment.handleMenuItem((ExternalWebFragment) this.owner, menuItem);
        return true;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        ReadingPreferenceFragment readingPreferenceFragment = (ReadingPreferenceFragment) this.owner;
        ReadingPreferenceFragment.Companion companion = ReadingPreferenceFragment.companion;
        w2.h_2.i(readingPreferenceFragment, "this$0");
        int id = view.getId();
        int preferredId = R.id.iv_preferred;
        // Clicks on any other child view are ignored.
        if (id == preferredId) {
            // Toggles the preference flag between 0 and 1.
            int newValue = readingPreferenceFragment.getReadingAdapter().getData().get(position).isChecked == 0 ? 1 : 0;
            // A stored value other than 0 or 1, such as 2, also becomes 0.
            readingPreferenceFragment.getReadingAdapter().getData().get(position).isChecked = newValue;
            // Redraws only the clicked row.
            readingPreferenceFragment.getReadingAdapter().notifyItemChanged(position);
        }
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        MineFragment mineFragment = (MineFragment) this.owner;
        int defaultFlag = MineFragment.DEFAULT_FLAG;
        w2.h_2.i(mineFragment, "this$0");
        Object obj = baseQuickAdapter.getData().get(position);
        // Items that are not MotionMenu are ignored.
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
                w2.h_2.i(activityCenterFragment, "this$0");
                // Continues from the cursor the fragment stored, whereas a refresh passes "".
                nextCursor = activityCenterFragment.nextCursor;
                activityCenterFragment.getViewModel().loadActivities(nextCursor);
                break;
            default:
                BatchSubscribeLogFragment batchSubscribeLogFragment = (BatchSubscribeLogFragment) this.owner;
                BatchSubscribeLogFragment.Companion companion = BatchSubscribeLogFragment.companion;
                w2.h_2.i(batchSubscribeLogFragment, "this$0");
                List<BatchSubscribeDetail> data = batchSubscribeLogFragment.getAdapter().getData();
                w2.h_2.h(data, "mAdapter.data");
                // The item count is the next offset. With 20 rows loaded the request starts at 20,
                // while a refresh starts at 0.
                batchSubscribeLogFragment.getViewModel().listBatchSubscribeDetail(data.size());
                break;
        }
    }
}
