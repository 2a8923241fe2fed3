/*
 * Gives typed access to a list screen under a CoordinatorLayout root: an Epoxy list inside a
 * SwipeRefreshLayout, a status layout and a toolbar. bind checks five ids in order and throws
 * naming the first missing one. Otherwise it builds the binding from four views, and getRoot
 * returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.framework.common.widgets.StatusLayout;

import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class HomeMoreBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  /**
   * Bound from home_more_list as an EpoxyRecyclerView, so the layout must declare that class or
   * the cast in bind fails.
   */
  @NonNull
  public final EpoxyRecyclerView homeMoreList;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final StatusLayout state;

  @NonNull
  public final Toolbar toolbar;

  public HomeMoreBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EpoxyRecyclerView list, @NonNull SwipeRefreshLayout refresh,
      @NonNull StatusLayout state, @NonNull Toolbar toolbar) {
    this.root = rootView;
    this.homeMoreList = list;
    this.refresh = refresh;
    this.state = state;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static HomeMoreBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search; a null result breaks out, leaving id on that view for the
    // message.
    missingId: {
      id = R.id.home_more_list;
      EpoxyRecyclerView list = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.home_more_refresh;
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.home_more_state;
      StatusLayout state = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Resolved from a library's R class; the AppBarLayout must exist for bind to return, though
      // no field stores it.
      id = com.appsflyer.R.id.topPanel;
      AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      return new HomeMoreBinding((CoordinatorLayout) rootView, list, refresh, state, toolbar);
    }
    // Reached only through a break from the block above, after an earlier lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
