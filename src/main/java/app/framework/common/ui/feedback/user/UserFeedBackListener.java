/*
 * One listener class serves four unrelated callbacks, each of which casts the single owner field
 * to the type it needs: a Function0 for apply, a Context for getDynamicSuperProperties, a
 * UserFeedBackFragment for onItemChildClick and a PremiumListFragment for onLoadMoreRequested. An
 * instance can therefore be used only through the interface that matches the owner it was built
 * with; calling any other method throws ClassCastException. The callbacks share no state besides
 * owner.
 */
package app.framework.common.ui.feedback.user;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function0;

import app.framework.common.injection.RepositoryProvider;
import app.framework.common.ui.feedback.preview.PreviewActivity;
import app.framework.common.ui.payment.premium.PremiumListFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.navigation.NavigationBarView;
import com.noveldawn.app.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataDynamicSuperProperties;
import com.elritix.common.transform.RxStore;
import com.elritix.data.CoreStore;

import group.deny.app.analytics.AnalyticsHelper;

import app.model.FeedItem;

import java.util.List;

import io.reactivex.functions.Function;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class UserFeedBackListener
        implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, Function, SensorsDataDynamicSuperProperties {
    /**
     * Its runtime type decides which callback may be used; see the cast in each method.
     */
    public final Object owner;

    /**
     * Ignores the emitted value beyond a null check and wraps a fresh call of the stored Function0
     * in an RxStore.Holder, so the callable runs once per item instead of once at setup.
     */
    @Override // nc.ValueMapper
    public final Object apply(Object value) {
        Function0 function0 = (Function0) this.owner;
        RxStore rxStore = RxStore.INSTANCE;
        Intrinsics.checkNotNullParameter(function0, "$callable");
        Intrinsics.checkNotNullParameter(value, "it");
        return new RxStore.Holder<>(function0.invoke());
    }

    /**
     * Builds the SensorsData super properties attached to events: the app name from resources, VIP
     * and login flags, the language tag and two fixed values for market and channel. Login counts
     * as true only when getStoreState is above 0; for example, 0 gives false and 2 gives true.
     */
    @Override // com.sensorsdata.analytics.android.sdk.SensorsDataDynamicSuperProperties
    public final JSONObject getDynamicSuperProperties() {
        Context context = (Context) this.owner;
        AnalyticsHelper analyticsHelper = AnalyticsHelper.INSTANCE;
        Intrinsics.checkNotNullParameter(context, "$context");
        try {
            JSONObject properties = new JSONObject();
            properties.put("$app_name", context.getString(R.string.sensor_app_name));
            CoreStore coreStore = RepositoryProvider.store;
            // If the store was never set, the UninitializedPropertyAccessException thrown below is
            // caught by the same handler as any JSON error, so the method returns null instead of
            // partial properties.
            if (coreStore != null) {
                properties.put("is_vip", RepositoryProvider.isVipUser());
                properties.put("is_login", RepositoryProvider.getStoreState() > 0);
                RepositoryProvider repositoryProvider = RepositoryProvider.INSTANCE;
                properties.put("app_language", RepositoryProvider.getLanguageTag());
                properties.put("market", "google");
                properties.put("channel_fc", "1");
                return properties;
            }
            Intrinsics.throwUninitializedPropertyAccessException("store");
            throw null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Opens the image preview for the tapped feedback picture, passing all of the item's image
     * URLs and the start index of the tapped view: image one gives 0, two gives 1, three gives 2
     * and four gives 3.
     */
    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        UserFeedBackFragment.Companion companion = UserFeedBackFragment.companion;
        Intrinsics.checkNotNullParameter((UserFeedBackFragment) this.owner, "this$0");
        // position indexes the adapter's data, whose entries must be FeedItem; the URL list is
        // read before the view id is checked, so a bad position fails even for clicks that open
        // nothing.
        List<String> userImgUrl = ((FeedItem) ((UserFeedBackFragment) this.owner).adapter.getData().get(position)).feedImages;
        Integer viewId;
        // A null view, or an id outside the four image views, falls through every branch and does
        // nothing.
        if (view == null) {
            viewId = null;
        } else {
            viewId = Integer.valueOf(view.getId());
        }
        if (viewId == null || viewId.intValue() != R.id.user_feed_img_one) {
            if (viewId == null || viewId.intValue() != R.id.user_feed_img_two) {
                if (viewId == null || viewId.intValue() != R.id.user_feed_img_three) {
                    if (viewId != null && viewId.intValue() == R.id.user_feed_img_four) {
                        PreviewActivity.Launcher launcher = PreviewActivity.launcher;
                        Context requireContext = ((UserFeedBackFragment) this.owner).requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        launcher.start(requireContext, ((UserFeedBackFragment) this.owner).toUrlArray(userImgUrl), 3);
                    }
                } else {
                    PreviewActivity.Launcher launcher2 = PreviewActivity.launcher;
                    Context requireContext2 = ((UserFeedBackFragment) this.owner).requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                    launcher2.start(requireContext2, ((UserFeedBackFragment) this.owner).toUrlArray(userImgUrl), 2);
                }
            } else {
                PreviewActivity.Launcher launcher3 = PreviewActivity.launcher;
                Context requireContext3 = ((UserFeedBackFragment) this.owner).requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                launcher3.start(requireContext3, ((UserFeedBackFragment) this.owner).toUrlArray(userImgUrl), 1);
            }
        } else {
            PreviewActivity.Launcher launcher4 = PreviewActivity.launcher;
            Context requireContext4 = ((UserFeedBackFragment) this.owner).requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext()");
            launcher4.start(requireContext4, ((UserFeedBackFragment) this.owner).toUrlArray(userImgUrl), 0);
        }
    }

    /**
     * Requests more items from the view model, passing the number of items already in the adapter;
     * for example, 20 loaded items give loadMore(20).
     */
    @Override // com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener
    public final void onLoadMoreRequested() {
        int pageStart = PremiumListFragment.PAGE_START;
        Intrinsics.checkNotNullParameter((PremiumListFragment) this.owner, "this$0");
        ((PremiumListFragment) this.owner).getViewModel().loadMore(((PremiumListFragment) this.owner).adapter.getData().size());
    }

    /**
     * No type check is made here; the cast happens inside whichever callback runs.
     */
    public UserFeedBackListener(Object owner) {
        this.owner = owner;
    }
}
