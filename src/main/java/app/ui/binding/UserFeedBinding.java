/*
 * Binds a user feed screen rooted in a CoordinatorLayout: a header text, a toolbar, an app bar, a
 * RecyclerView, a ScrollChildSwipeRefreshLayout and a StatusLayout. bind checks six ids in order
 * and keeps five of them, dropping the AppBarLayout once it has confirmed that it exists. One id
 * comes from an R class outside the app's own package.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.framework.common.widgets.ScrollChildSwipeRefreshLayout;
import app.framework.common.widgets.StatusLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserFeedBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    public final AppCompatTextView feedHeaderText;

    public final Toolbar toolbar;

    public final RecyclerView userFeedList;

    public final ScrollChildSwipeRefreshLayout userFeedRefresh;

    public final StatusLayout userFeedStatus;

    /**
     * Stores the references without validating them; bind is the path that ensures each one is
     * non-null.
     */
    public UserFeedBinding(CoordinatorLayout rootView, AppCompatTextView feedHeaderText, Toolbar toolbar, RecyclerView userFeedList, ScrollChildSwipeRefreshLayout userFeedRefresh, StatusLayout userFeedStatus) {
        this.rootView=rootView;
        this.feedHeaderText=feedHeaderText;
        this.toolbar=toolbar;
        this.userFeedList=userFeedList;
        this.userFeedRefresh=userFeedRefresh;
        this.userFeedStatus=userFeedStatus;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Example: if both toolbar and user_feed_status are missing, the exception names toolbar,
     * since it is checked before user_feed_status.
     */
    public static UserFeedBinding bind(View rootView) {
        int id;
        // Leaving this block means a required child view is missing; id then names it
        missingView: {
            id=R.id.feed_header_text;
            AppCompatTextView feedHeaderText=(AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if(feedHeaderText==null)  {
                break missingView;
            }
            id=R.id.toolbar;
            Toolbar toolbar=(Toolbar) ViewBindings.findChildViewById(rootView, id);
            if(toolbar==null)  {
                break missingView;
            }
            // This id comes from another package's R class. It is checked between the toolbar and
            // the list, so if this view is absent, the list, refresh and status views are never
            // searched.
            id=com.appsflyer.R.id.topPanel;
            AppBarLayout appBarLayout=(AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if(appBarLayout==null)  {
                break missingView;
            }
            id=R.id.user_feed_list;
            RecyclerView userFeedList=(RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if(userFeedList==null)  {
                break missingView;
            }
            id=R.id.user_feed_refresh;
            ScrollChildSwipeRefreshLayout userFeedRefresh=(ScrollChildSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if(userFeedRefresh==null)  {
                break missingView;
            }
            id=R.id.user_feed_status;
            StatusLayout userFeedStatus=(StatusLayout) ViewBindings.findChildViewById(rootView, id);
            if(userFeedStatus==null)  {
                break missingView;
            }
            // The cast to CoordinatorLayout runs only after every child lookup succeeds.
            return new UserFeedBinding((CoordinatorLayout) rootView, feedHeaderText, toolbar, userFeedList, userFeedRefresh, userFeedStatus);
        }
        // getResourceName maps the failing id to its full resource name for the exception message.
        String name=rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
