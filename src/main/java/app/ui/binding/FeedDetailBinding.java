/*
 * Binds a CoordinatorLayout root to typed references for its list, swipe-refresh wrapper, status
 * layout, reply submit text and toolbar. bind looks up each required id under the root in a fixed
 * order, with each lookup running only after the one before it succeeds. It builds the instance
 * once every view is found; the first id that comes back null becomes a NullPointerException
 * naming it. The views live in final fields, and getRoot returns the root that was bound.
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

public final class FeedDetailBinding implements ViewBinding {

  public final CoordinatorLayout rootView;

  public final RecyclerView feedDetailList;

  public final ScrollChildSwipeRefreshLayout feedDetailRefresh;

  public final StatusLayout feedDetailStatus;

  public final AppCompatTextView feedReplySubmit;

  public final Toolbar toolbar;

  public FeedDetailBinding(CoordinatorLayout rootView,
      RecyclerView feedDetailList,
      ScrollChildSwipeRefreshLayout feedDetailRefresh,
      StatusLayout feedDetailStatus, AppCompatTextView feedReplySubmit,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.feedDetailList = feedDetailList;
    this.feedDetailRefresh = feedDetailRefresh;
    this.feedDetailStatus = feedDetailStatus;
    this.feedReplySubmit = feedReplySubmit;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Six ids are required but only five views are stored. A view with the right id but a different
   * class fails with ClassCastException at its assignment, not with the missing-view message.
   */
  public static FeedDetailBinding bind(View rootView) {
    // i holds the id being looked up, so a missing view can be named in the error
    int i = R.id.feed_detail_list;
    RecyclerView feedDetailList = ViewBindings.findChildViewById(rootView, R.id.feed_detail_list);
    if (feedDetailList != null) {
      i = R.id.feed_detail_refresh;
      ScrollChildSwipeRefreshLayout feedDetailRefresh = ViewBindings.findChildViewById(rootView, R.id.feed_detail_refresh);
      if (feedDetailRefresh != null) {
        i = R.id.feed_detail_status;
        StatusLayout feedDetailStatus = ViewBindings.findChildViewById(rootView, R.id.feed_detail_status);
        if (feedDetailStatus != null) {
          i = R.id.feed_reply_submit;
          AppCompatTextView feedReplySubmit = ViewBindings.findChildViewById(rootView, R.id.feed_reply_submit);
          if (feedReplySubmit != null) {
            i = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar != null) {
              i = com.appsflyer.R.id.topPanel;
              // bind only returns if topPanel is present, but the AppBarLayout it finds is not
              // passed on; its id comes from another package's R class rather than the app's.
              AppBarLayout topPanel = ViewBindings.findChildViewById(rootView, com.appsflyer.R.id.topPanel);
              if (topPanel != null) {
                // The CoordinatorLayout cast runs only after all six lookups succeed, so a root of
                // another type gets through the checks and then throws ClassCastException.
                return new FeedDetailBinding((CoordinatorLayout)rootView, feedDetailList,
                    feedDetailRefresh, feedDetailStatus, feedReplySubmit, toolbar);
              }
            }
          }
        }
      }
    }

    // This is reached only when some lookup returned null, so i names that view; for example, a
    // missing toolbar leaves i at R.id.toolbar and the message ends in id/toolbar.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
