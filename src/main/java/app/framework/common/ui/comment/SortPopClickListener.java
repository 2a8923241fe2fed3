/*
 * Handles a tap on one option in the comment sort popup. It finds the tapped option among the list
 * view's children, sets the fragment's sort type and header label, and asks the view model to
 * reload in that order. It recolors every option and dismisses the popup.
 */
package app.framework.common.ui.comment;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewGroupKt;

import app.ui.binding.BookCommentsBinding;

import com.noveldawn.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class SortPopClickListener implements View.OnClickListener {
    public final LinearLayout popListView;
    /**
     * Only its size is used: a tapped child whose index is not below this size does not change the
     * sort.
     */
    public final List list;
    public final CommentFragment fragment;
    public final LinearLayout popView;

    public SortPopClickListener(LinearLayout popListView, List list, CommentFragment fragment, LinearLayout popView) {
        this.popListView = popListView;
        this.list = list;
        this.fragment = fragment;
        this.popView = popView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CommentFragment commentFragment = this.fragment;
        View contentView = this.popView;
        // Highlight the tapped option, reload the comments in its order and close the popup.
        Iterator<View> iterator = ViewGroupKt.getChildren(popListView).iterator();
        int index = 0;
        while (iterator.hasNext()) {
            TextView item = (TextView) iterator.next();
            if (Objects.equals(view, item) && index < list.size()) {
                // The first option selects sort type 1, shown as the liked label. Any other option
                // selects type 0, the latest label. For example, tapping the second option (index
                // 1) sets type 0 and shows "latest".
                commentFragment.setSortType(index == 0 ? 1 : 0);
                TextView sortTypeView = commentFragment.getMBinding().commentsSize;
                Resources resources;
                int textRes;
                if (commentFragment.getSortType() == 1) {
                    resources = contentView.getResources();
                    textRes = R.string.comment_liked;
                } else {
                    resources = contentView.getResources();
                    textRes = R.string.comment_latest;
                }
                sortTypeView.setText(resources.getString(textRes));
                // Marks the sort as changed before requesting a reload with the new type.
                commentFragment.setMSortChanged(true);
                commentFragment.getMViewModel().changeSort(commentFragment.getSortType());
            }
            // Colors the tapped option as selected and all the others as unselected.
            item.setTextColor(commentFragment.getSortColor(Objects.equals(view, item)));
            commentFragment.getSortPopWindow().dismiss();
            index++;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
