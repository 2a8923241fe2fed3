/*
 * Dispatches a click to one of two actions, each handing the extra argument captured at
 * construction to a callback on the target. Id 0 submits an infringement entry's URL, and any
 * other id passes a string to a book list item's click callback.
 */
package app.framework.common.ui.bookdetail;

import android.view.View;

import app.framework.common.ui.home.more.BookMoreListItem;

import kotlin.jvm.functions.Function1;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.model.TortBookInfo;

/**
 * Click listener that passes an extra captured {@link #argument} to the action chosen by {@link #classId}.
 */
public final class ClickHandlerWithArg implements View.OnClickListener {
    public final int classId;
    public final Object target;
    /**
     * Its type depends on classId: a TortBookInfo for id 0 and a String otherwise; a mismatch
     * throws ClassCastException on click.
     */
    public final Object argument;

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                BookInfringementReportDialog reportDialog = (BookInfringementReportDialog) this.target;
                TortBookInfo tort = (TortBookInfo) this.argument;
                int reportIndex = BookInfringementReportDialog.DEFAULT_INDEX;
                Function1 onSubmit = reportDialog.getOnSubmit();
                // The submit callback is optional; only the URL of the captured entry is passed,
                // not the whole object.
                if (onSubmit != null) {
                    onSubmit.invoke(tort.getUrl());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                BookMoreListItem bookMoreListItem = (BookMoreListItem) this.target;
                String name = (String) this.argument;
                int moreListStyle = BookMoreListItem.DEFAULT_STYLE;
                Function1 itemClick = bookMoreListItem.getMFlItemClick();
                if (itemClick != null) {
                    itemClick.invoke(name);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }

    /**
     * Argument order is target, then argument, then id.
     */
    public ClickHandlerWithArg(Object obj, Object obj2, int i) {
        this.classId = i;
        this.target = obj;
        this.argument = obj2;
    }
}
