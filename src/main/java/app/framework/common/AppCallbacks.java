/*
 * Routes UI and library callbacks to the object held in target. One class implements eight
 * listener interfaces, and each callback casts that single shared target to the type it expects,
 * checks it is non-null, then forwards to it. An instance therefore works only for the callbacks
 * whose expected type matches the target it was built with; any other callback throws
 * ClassCastException. Tag and banner clicks reach the owner's listener, fold toggles and page
 * bitmaps update a view, and a deferred app link is rebuilt and posted to the application, while
 * list, load-more and menu events drive navigation, paging and the email-login skip.
 */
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
import kotlin.jvm.functions.Function2;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.framework.common.ui.bookdetail.FolderTextView;
import app.framework.common.ui.home.epoxy_models.HomeBannerItemWithoutText;
import app.framework.common.ui.home.epoxy_models.TopTagsItem;
import app.framework.common.ui.login.email.LoginEmailFragment;
import app.framework.common.ui.mine.MineFragment;
import app.framework.common.ui.payment.log.PaymentLogFragment;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.firebase.messaging.FirebaseMessaging;
import com.noveldawn.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import androidx.viewbinding.ViewBinding;
import route.ReportSubmitter;


import group.deny.app.reader.BookPageView2;
import group.deny.app.reader.ChapterItem;
import group.deny.app.util.InputMethodUtil;

import app.model.MotionMenu;
import app.model.PurchaseDetail;




import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;





import app.ui.binding.EmailLoginBinding;

import kotlin.jvm.internal.Intrinsics;

import elritix.io.component.widget.BannerView;
import elritix.io.component.widget.FlowLayout;

import app.tracking.AttributionTracker;

public final class AppCallbacks implements com.facebook.applinks.AppLinkData.CompletionHandler, FlowLayout.OnItemClickListener, Toolbar.OnMenuItemClickListener, BaseQuickAdapter.OnItemClickListener, ChapterItem.BitmapCallback, FolderTextView.FoldListener, BannerView.OnBannerClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Object that the callback acts on
     */
    public final Object target;

    /**
     * Stores the target without checking it; a null target passes here and fails only when a
     * callback first runs, with a NullPointerException from the not-null check.
     */
    public AppCallbacks(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onItemClick(View view, View view2, int i) {
        onChildClick(view, view2, i);
    }

    /**
     * Looks up the tapped tag by index i in the owner's recommended top-tag list and passes that
     * tag's app link to the owner's listener; with no listener set the tap does nothing, and an
     * index beyond the list throws.
     */
    public final void onChildClick(View view, View view2, int i) {
        TopTagsItem owner = (TopTagsItem) this.target;
        int versionCode = TopTagsItem.VERSION_CODE;

        Intrinsics.checkNotNullParameter(owner, "this$0");
        Function1 listener = owner.getListener();
        if (listener != null) {
            listener.invoke(owner.getRecommend().getTopTags().get(i).getAppLink());
        }
    }

    @Override
    public final void onToggle(boolean expanded) {
        onFoldChanged(expanded);
    }

    /**
     * The view's selected state follows the fold state, so expanded true selects the ImageView and
     * false clears it.
     */
    public final void onFoldChanged(boolean selected) {
        ((ImageView) this.target).setSelected(selected);
    }

    @Override
    public final void onBannerClick(int position, Object data) {
        onBannerClick(position);
    }

    /**
     * The listener gets the position shifted by positionOffset, but the banner is read at the
     * unshifted position: with an offset of 1, tapping banner 0 reports 1 together with
     * banners.get(0).
     */
    public final void onBannerClick(int position) {
        HomeBannerItemWithoutText homeBannerItemWithoutText = (HomeBannerItemWithoutText) this.target;
        int defaultIndex = HomeBannerItemWithoutText.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(homeBannerItemWithoutText, "this$0");
        Function2 itemClickFunction = homeBannerItemWithoutText.getListener();
        if (itemClickFunction != null) {
            itemClickFunction.invoke(Integer.valueOf(position + homeBannerItemWithoutText.getPositionOffset()), homeBannerItemWithoutText.banners.get(position));
        }
    }

    @Override
    public final void onDeferredAppLinkDataFetched(com.facebook.applinks.AppLinkData appLinkData) {
        MatrixApplication matrixApplication = (MatrixApplication) this.target;
        int defaultIndex = MatrixApplication.defaultIndex;
        Intrinsics.checkNotNullParameter(matrixApplication, "this$0");
        // With no link data or no target URI, nothing is posted and no event is tracked.
        if (appLinkData != null) {
            Uri targetUri = appLinkData.getTargetUri();
            if (targetUri != null) {
                String queryParameter = targetUri.getQueryParameter("refer");
                // Appends four fixed query parameters to the incoming URI; source_page takes the
                // link's own refer value unless it is null or blank, so refer=abc gives
                // source_page=abc, and a missing or whitespace-only refer gives ddl_fb.
                Uri uri = targetUri.buildUpon().appendQueryParameter("shield", "true").appendQueryParameter("auto_add_library", "true").appendQueryParameter("ddl_type", "ddl_type_fb").appendQueryParameter("source_page", (queryParameter == null || kotlin.text.StringsKt.isBlank(queryParameter)) ? "ddl_fb" : queryParameter).build();
                // postValue may be called from any thread and delivers on the main thread; if
                // several values are posted before delivery, observers see only the latest.
                matrixApplication.getUriLiveData().postValue(uri);
                AttributionTracker.INSTANCE.trackEvent(matrixApplication.getApplicationContext(), "11000", "");
            }
        }
    }

    @Override
    public final void onPageBitmap(Bitmap bitmap) {
        onBitmapLoaded(bitmap);
    }

    public final void onBitmapLoaded(Bitmap bitmap) {
        BookPageView2 bookPageView2 = (BookPageView2) this.target;
        bookPageView2.drawCover(bitmap);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Fragment mineFragment = (MineFragment) this.target;
        int defaultFlag = MineFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(mineFragment, "this$0");
        Object item = baseQuickAdapter.getData().get(i);
        // Only rows whose data item is a MotionMenu navigate, opening its deep link with "mine" as
        // the source; any other item type is ignored.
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
        List<Object> data = paymentLogFragment.getAdapter().getData();
        Intrinsics.checkNotNullExpressionValue(data, "mAdapter.data");
        // The number of entries already in the adapter is passed as the paging argument, so with
        // 20 entries shown the call is loadMore(20).
        paymentLogFragment.getViewModel().loadMore(data.size());
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        LoginEmailFragment loginEmailFragment = (LoginEmailFragment) this.target;
        int defaultCode = LoginEmailFragment.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(loginEmailFragment, "this$0");
        // Only the skip item acts: the keyboard is hidden while the binding still exists, then the
        // fragment is popped and the optional onVerifyBack callback runs. The binding must be
        // non-null here or the check throws.
        if (menuItem.getItemId() == R.id.login_skip) {
            ViewBinding binding = loginEmailFragment.binding;
            Intrinsics.checkNotNull(binding);
            InputMethodUtil.setSoftInputVisible(((EmailLoginBinding) binding).editEmail, false);
            loginEmailFragment.requireActivity().getSupportFragmentManager().popBackStack();
            Function0<Unit> function0 = loginEmailFragment.getOnVerifyBack();
            if (function0 != null) {
                function0.invoke();
            }
        }
        // Every menu item, skip or not, is reported to the analytics helper and counted as handled
        // by returning true.
        SensorsDataAutoTrackHelper.trackMenuItem(menuItem);
        return true;
    }

}
