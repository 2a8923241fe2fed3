/*
 * Wraps one object and answers four callback roles with it. Each callback casts the held object to
 * the type it needs: hot-word taps read a SearchHintFragment, deep links read a MatrixApplication,
 * and adapter child taps read a CommentsListDialog, while the Firebase factory returns the object
 * as is. An instance therefore works only for the role that matches its target's type; any other
 * callback fails its cast with ClassCastException. The final field is the only state, and only the
 * constructor sets it.
 */
package androidx.room;

import android.view.View;

import app.framework.common.MatrixApplication;
import app.framework.common.ui.reader.dialog.comment.CommentsListDialog;
import app.framework.common.ui.search.SearchActivity;
import app.framework.common.ui.search.hint.SearchHintFragment;

import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import group.deny.app.analytics.AnalyticsHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import elritix.io.component.widget.FlowLayout;

/**
 * Listener adapter that forwards each callback to the wrapped target object.
 */
public final class b0_2 implements
        ComponentFactory<Object>, FlowLayout.OnItemClickListener, DeepLinkListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Target read by every callback; its runtime type decides which callback may be invoked.
     */
    public final Object n;

    public b0_2(Object obj) {
        this.n = obj;
    }

    @Override
    public final void onItemClick(View view, View view2, int i10) {
        SearchHintFragment searchHintFragment = (SearchHintFragment) this.n;
        SearchHintFragment.Companion companion = SearchHintFragment.Companion;
        // The tap position indexes hotWords directly, so positions must follow the order in which
        // the words were laid out.
        Object obj = searchHintFragment.hotWords.get(i10);
        String str = (String) obj;
        // The keyword event is posted before the analytics step, so the search proceeds even when
        // the analytics SDK is null and tracking is skipped.
        org.greenrobot.eventbus.EventBus.getDefault().post(
                SearchActivity.HistoryEvent.EVENT.setKeyword(str));
        AnalyticsHelper analyticsHelper = AnalyticsHelper.INSTANCE;
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("keyword", str);
            jSONObject.put("index", i10);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        SensorsDataAPI sensorsDataApi = AnalyticsHelper.INSTANCE.getSensorsDataApi();
        if (sensorsDataApi != null) {
            sensorsDataApi.track("trending_keyword_click", jSONObject);
        }
    }

    @Override
    public Object create(ComponentContainer container) {
        // Ignores the container and returns the same wrapped instance on each call, so the
        // component resolves to that existing object.
        return n;
    }

    @Override
    public void onDeepLinking(DeepLinkResult deepLinkResult) {
        MatrixApplication matrixApplication = (MatrixApplication) this.n;
        int i10 = MatrixApplication.defaultIndex;
        DeepLink deepLink = deepLinkResult.getDeepLink();
        // A null deep link does nothing; missing fields become empty strings, or false for the
        // deferred flag.
        if (deepLink != null) {
            String string = deepLink.getStringValue("af_ddl");
            if (string == null) string = "";
            Boolean isDeferred = deepLink.isDeferred();
            if (isDeferred == null) {
                isDeferred = Boolean.FALSE;
            }
            boolean booleanValue = isDeferred.booleanValue();
            String channel = deepLink.getDeepLinkValue();
            if (channel == null) channel = "";
            String afChannel = deepLink.getMediaSource();
            if (afChannel == null) afChannel = "";
            deepLink.getMediaSource();
            // A non-empty deep link value wins. Otherwise the URL-decoded af_ddl is used only for
            // deferred links, with the flag forced to true. Example: value "", af_ddl "a%2Fb",
            // deferred true gives handleOneLinkUrl("a/b", source, true).
            if (channel.length() > 0) {
                matrixApplication.handleOneLinkUrl(channel, afChannel, booleanValue);
            } else if (string.length() > 0 && booleanValue) {
                String decode;
                try {
                    decode = URLDecoder.decode(string, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    throw new RuntimeException(e);
                }
                matrixApplication.handleOneLinkUrl(decode, afChannel, true);
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Forwards to the dialog's static handler, passing the dialog first.
        CommentsListDialog.onItemChildClick(
                (CommentsListDialog) this.n, baseQuickAdapter, view, position);
    }
}
