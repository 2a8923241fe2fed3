/*
 * Click listener for a ranking item's name: each tap passes the stored name string to the item's
 * nameClickListener, if one is set, then reports the click to SensorsDataAutoTrackHelper.
 */
package app.framework.common.ui.ranking.epoxy_models;

import kotlin.jvm.functions.Function1;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;

public final class BookRankingNameClickListener implements View.OnClickListener {
    public final BookRankingNewItem item;
    public final String name;

    public BookRankingNameClickListener(BookRankingNewItem bookRankingNewItem, String str) {
        this.item = bookRankingNewItem;
        this.name = str;
    }

    @Override
    public final void onClick(View view) {
        BookRankingNewItem bookRankingNewItem = this.item;
        String str = this.name;
        int defaultState = BookRankingNewItem.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(bookRankingNewItem, "this$0");
        Intrinsics.checkNotNullParameter(str, "$name");
        Function1 clickListener = bookRankingNewItem.nameClickListener;
        // A null nameClickListener turns the tap into a no-op for the item while the click is
        // still tracked; the listener is read at click time, so a later assignment takes effect.
        if (clickListener != null) {
            clickListener.invoke(str);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
