package app.framework.common;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import ad.ItemClickFunction;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.framework.common.ui.bookdetail.FolderTextView;
import app.framework.common.ui.home.epoxy_models.HomeBannerItemWithoutText;
import app.framework.common.ui.home.epoxy_models.TopTagsItem;
import app.framework.common.ui.login.email.LoginEmailFragment;
import app.framework.common.ui.mine.MineFragment;
import app.framework.common.ui.payment.log.PaymentLogFragment;

import c9.ComponentProvider;
import c9.DeferredComponent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.firebase.messaging.FirebaseMessaging;
import com.noveldawn.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import androidx.viewbinding.ViewBinding;
import route.ReportSubmitter;
import d4.DataFormat;
import d8.AnalyticsBridge;

import g8.AnalyticsListener;
import g8.DeferredAnalytics;

import group.deny.app.reader.BookPageView2;
import group.deny.app.reader.ChapterItem;
import group.deny.app.util.InputMethodUtil;

import app.model.MotionMenu;
import app.model.PurchaseDetail;

import i8.ForwardingEventLogger;
import i8.ForwardingHandlerSource;

import i9.TopicSyncQueue;
import i9.UserInfoMapper;

import j8.EventHandler;
import j8.HandlerSource;
import j8.PlaceholderHandlerSource;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import m4.ContextInitializer;

import n4.LocalEventStore;

import o4.SyncGuard;

import q6.PendingTask;
import q6.TaskContinuation;

import app.ui.binding.EmailLoginBinding;

import kotlin.jvm.internal.Intrinsics;

import elritix.io.component.widget.BannerView;
import elritix.io.component.widget.FlowLayout;

import xb.AnalyticsReporter;

/**
 * One class serves many single-method listener interfaces. Each method casts target to its own
 * expected type, so an instance must be built with the object that matches the interface it is
 * registered as. A mismatch throws ClassCastException on the first call.
 */
public final class AppCallbacks implements com.facebook.applinks.AppLinkData.CompletionHandler, ViewPager2.g_2, FlowLayout.OnChildClickListener, Toolbar.OnMenuItemClickListener, BaseQuickAdapter.OnItemClickListener, LocalEventStore.Transform, DeferredComponent.Handler, TaskContinuation, ChapterItem.BitmapCallback, FolderTextView.FoldListener, BannerView.OnBannerClickListener, BaseQuickAdapter.RequestLoadMoreListener, SyncGuard.CriticalTask, HandlerSource {

    /**
     * Object that the callback acts on
     */
    public final Object target;

    public AppCallbacks(Object obj) {
        this.target = obj;
    }

    /**
     * Groups cursor rows by the id in column 0 into sets of entries built from columns 1 and 2,
     * and writes them into the target map. Reads from the cursor's current position to its end.
     * Rows (5,a,b), (5,c,d), (7,e,f) give {5: two entries, 7: one entry}. Always returns null.
     */
    @Override
    public Object apply(Object obj) {
        Map metadataById = (Map) this.target;
        Cursor cursor = (Cursor) obj;
        DataFormat defaultFormat = LocalEventStore.DEFAULT_FORMAT;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Set set = (Set) metadataById.get(id);
            if (set == null) {
                set = new HashSet<>();
                metadataById.put(id, set);
            }
            set.add(new LocalEventStore.MetadataEntry(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    @Override
    public final void onChildClick(View view, View view2, int i) {
        TopTagsItem owner = (TopTagsItem) this.target;
        int versionCode = TopTagsItem.VERSION_CODE;

        Intrinsics.checkNotNullParameter(owner, "this$0");
        // A null listener makes the click a no-op. i indexes the recommend items, so it must be
        // within their bounds.
        Function1 listener = owner.listener;
        if (listener != null) {
            listener.invoke(owner.getRecommend().items.get(i).value);
        }
    }

    @Override
    public final void onFoldChanged(boolean selected) {
        ((ImageView) this.target).setSelected(selected);
    }

    @Override
    public final void onBannerClick(int position) {
        HomeBannerItemWithoutText homeBannerItemWithoutText = (HomeBannerItemWithoutText) this.target;
        int defaultIndex = HomeBannerItemWithoutText.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(homeBannerItemWithoutText, "this$0");
        // The reported position is shifted by positionOffset: banner 2 with an offset of 3 is
        // reported as 5.
        ItemClickFunction itemClickFunction = homeBannerItemWithoutText.bannerClickListener;
        if (itemClickFunction != null) {
            itemClickFunction.invoke(homeBannerItemWithoutText.getBanners().get(position), Integer.valueOf(position + homeBannerItemWithoutText.positionOffset), Boolean.valueOf(homeBannerItemWithoutText.style != 6));
        }
    }

    @Override
    public final PendingTask then(Object obj) {
        String topic = (String) this.target;
        TopicSyncQueue queue = (TopicSyncQueue) obj;
        com.google.firebase.messaging.a_2 messagingRef = FirebaseMessaging.p;
        // The entry for this topic is queued before startSync, and the task returned is the one
        // from enqueue.
        Objects.requireNonNull(queue);
        PendingTask<Void> task = queue.enqueue(new UserInfoMapper("S", topic));
        queue.startSync();
        return task;
    }

    @Override
    public final void e(com.facebook.applinks.b_2 appLinkData) {
        MatrixApplication matrixApplication = (MatrixApplication) this.target;
        int defaultIndex = MatrixApplication.defaultIndex;
        Intrinsics.checkNotNullParameter(matrixApplication, "this$0");
        // Null link data or a null target URI publishes nothing and reports no event.
        if (appLinkData != null) {
            Uri targetUri = appLinkData.a;
            if (targetUri != null) {
                String queryParameter = targetUri.getQueryParameter("refer");
                // appendQueryParameter adds rather than replaces, so a link that already carries
                // one of these names ends up with it twice. source_page keeps refer unless refer
                // is absent or e0 holds for it; then it uses ddl_fb.
                Uri uri = targetUri.buildUpon().appendQueryParameter("shield", "true").appendQueryParameter("auto_add_library", "true").appendQueryParameter("ddl_type", "ddl_type_fb").appendQueryParameter("source_page", (queryParameter == null || kotlin.text.l_2.e0(queryParameter)) ? "ddl_fb" : queryParameter).build();
                matrixApplication.uriLiveData.j(uri);
                AnalyticsReporter.reportEvent(matrixApplication.getApplicationContext(), "11000", "");
            }
        }
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        BookPageView2 bookPageView2 = (BookPageView2) this.target;
        bookPageView2.pageRenderer.render(bookPageView2.pageState, bitmap, bookPageView2.pageBounds, bookPageView2.layout);
    }

    @Override
    public final void registerHandler(EventHandler handler) {
        DeferredAnalytics deferredAnalytics = (DeferredAnalytics) this.target;
        // Locks the same monitor as handle, so no handler can be added between the draining of
        // pendingHandlers and the swap of handlerSource. While the placeholder is active, the
        // handler is also kept for that later swap.
        synchronized (deferredAnalytics) {
            if (deferredAnalytics.handlerSource instanceof PlaceholderHandlerSource) {
                deferredAnalytics.pendingHandlers.add(handler);
            }
            deferredAnalytics.handlerSource.registerHandler(handler);
        }
    }

    @Override
    public final void handle(ComponentProvider provider) {
        DeferredAnalytics deferredAnalytics = (DeferredAnalytics) this.target;
        Objects.requireNonNull(deferredAnalytics);
        AnalyticsBridge bridge = (AnalyticsBridge) provider.get();
        com.facebook.appevents.c_2 loggerTarget = new com.facebook.appevents.c_2(bridge);
        AnalyticsListener listener = new AnalyticsListener();
        AnalyticsBridge.Registration registration = bridge.register("clx", listener);
        // clx is tried first and crash only when it returns null. If both fail, the placeholder
        // stays in place.
        if (registration == null) {
            registration = bridge.register("crash", listener);
        }
        if (registration != null) {
            ForwardingHandlerSource handlerSource = new ForwardingHandlerSource();
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;

            ForwardingEventLogger eventLogger = new ForwardingEventLogger(loggerTarget);
            synchronized (deferredAnalytics) {
                Iterator it = deferredAnalytics.pendingHandlers.iterator();
                while (it.hasNext()) {
                    handlerSource.handler = (EventHandler) it.next();
                }
                listener.handlerSource = handlerSource;
                listener.eventLogger = eventLogger;
                deferredAnalytics.handlerSource = handlerSource;
                deferredAnalytics.eventLogger = eventLogger;
            }
        }
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Fragment mineFragment = (MineFragment) this.target;
        int defaultFlag = MineFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(mineFragment, "this$0");
        Object item = baseQuickAdapter.getData().get(i);
        // Only MotionMenu items act; any other item type is ignored.
        if (item instanceof MotionMenu) {
            ReportSubmitter reportSubmitter = new ReportSubmitter();
            Context requireContext = mineFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            reportSubmitter.navigate(requireContext, ((MotionMenu) item).deepLink, "mine", null);
        }
    }

    @Override
    public final void onLoadMoreRequested() {
        PaymentLogFragment paymentLogFragment = (PaymentLogFragment) this.target;
        int defaultState = PaymentLogFragment.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(paymentLogFragment, "this$0");
        List<PurchaseDetail> data = paymentLogFragment.getAdapter().getData();
        Intrinsics.checkNotNullExpressionValue(data, "mAdapter.data");
        // The count of loaded items is the offset for the next page: 20 items shown gives
        // loadMore(20).
        paymentLogFragment.getViewModel().loadMore(data.size());
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        LoginEmailFragment loginEmailFragment = (LoginEmailFragment) this.target;
        int defaultCode = LoginEmailFragment.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(loginEmailFragment, "this$0");
        if (menuItem.getItemId() == R.id.login_skip) {
            ViewBinding binding = loginEmailFragment.binding;
            Intrinsics.checkNotNull(binding);
            InputMethodUtil.setSoftInputVisible(((EmailLoginBinding) binding).emailInput, false);
            loginEmailFragment.requireActivity().getSupportFragmentManager().U();
            Function0<Unit> function0 = loginEmailFragment.onVerifyBack;
            if (function0 != null) {
                function0.invoke();
            }
        }
        // Tracking runs for every item, and returning true marks every click as consumed, not only
        // the skip item.
        SensorsDataAutoTrackHelper.trackMenuItem(menuItem);
        return true;
    }

    @Override
    public final Object run() {
        ((ContextInitializer) this.target).scheduler.scheduleAll();
        return null;
    }

}
