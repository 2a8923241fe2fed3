/*
 * Handles a tap inside the ranking pop-up: it walks popListView's children in order, and for the
 * one that is the tapped view, if its index fits list, stores that index as the fragment's
 * rightPos, refreshes the controller's right title and calls loadData(1). Every row is recoloured
 * and the pop window dismissed along the way, and the click is then passed to
 * SensorsDataAutoTrackHelper.
 */
package app.framework.common.ui.ranking;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewGroupKt;

import app.model.RankingTitle;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.elritix.domain.model.RankingSelect;
import com.elritix.domain.model.RankingTab;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RankingPopClickListener implements View.OnClickListener {
    public final LinearLayout popListView;
    public final List list;
    public final RankingFragment fragment;

    public RankingPopClickListener(LinearLayout linearLayout, List list, RankingFragment rankingFragment) {
        this.popListView = linearLayout;
        this.list = list;
        this.fragment = rankingFragment;
    }

    @Override
    public final void onClick(View view) {
        LinearLayout linearLayout = this.popListView;
        List list = this.list;
        RankingFragment rankingFragment = this.fragment;
        RankingFragment.Companion companion = RankingFragment.Companion;
        Intrinsics.checkNotNullParameter(list, "$list");
        Intrinsics.checkNotNullParameter(rankingFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(linearLayout, "popListView");
        Iterator<View> it = ViewGroupKt.getChildren(linearLayout).iterator();
        int index = 0;
        while (true) {
            Iterator<View> childIterator = it;
            if (!childIterator.hasNext()) {
                break;
            }
            Object next = childIterator.next();
            int nextIndex = index + 1;
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // A child that is not a TextView throws ClassCastException here.
            TextView textView = (TextView) ((View) next);
            // The size check guards list.get below: with 3 rows but a 2-entry list, tapping row 2
            // only recolours the rows and dismisses.
            if (Intrinsics.areEqual(view, textView) && index < list.size()) {
                rankingFragment.rightPos = index;
                RankingController rankingController = rankingFragment.controller;
                if (rankingController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mController");
                    throw null;
                }
                // rightPos must be set first because the title lookup reads it; a list with a
                // single entry gives an empty right title instead of its rankTitle.
                rankingController.setRightTitleView(new RankingTitle(((RankingTab) rankingFragment.getRankingTabAdapter().getData().get(rankingFragment.leftPos)).getRankTypeTitle(), list.size() > 1 ? ((RankingSelect) list.get(rankingFragment.rightPos)).getRankTitle() : "", false));
                rankingFragment.loadData(1);
            }
            // Runs for every child: the tapped row gets getTextColor(true), all others
            // getTextColor(false).
            textView.setTextColor(rankingFragment.getTextColor(Intrinsics.areEqual(view, textView)));
            group.deny.highlight.HighlightGuide popWindow = rankingFragment.popWindow;
            if (popWindow == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPopWindow");
                throw null;
            }
            // Called once per child rather than once per click, so an empty popListView never
            // dismisses the pop window.
            popWindow.dismiss();
            index = nextIndex;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
