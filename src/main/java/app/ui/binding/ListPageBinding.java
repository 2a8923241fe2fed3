/*
 * Gives typed access to a list page made of a toolbar, a swipe-refresh layout, an
 * EpoxyRecyclerView and a status layout under a CoordinatorLayout root. Both inflate overloads
 * build the tree from sub_recommend_fragment and hand it to bind. bind finds each required child
 * by id and stops at the first missing one. The one-argument inflate passes no parent and does not
 * attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.framework.common.widgets.StatusLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class ListPageBinding implements ViewBinding {

  @NonNull public final CoordinatorLayout rootView;

  @NonNull public final EpoxyRecyclerView recyclerView;

  @NonNull public final SwipeRefreshLayout refreshLayout;

  @NonNull public final StatusLayout statusLayout;

  @NonNull public final Toolbar toolbar;

  public ListPageBinding(
      @NonNull CoordinatorLayout rootView,
      @NonNull EpoxyRecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull StatusLayout statusLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusLayout = statusLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates sub_recommend_fragment and binds it. */
  public static ListPageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, because addView is called on it
   * directly; parent may be null only when attachToParent is false.
   */
  public static ListPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params suited to
    // parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.sub_recommend_fragment, parent, false);
    // The view is added before bind runs, so if bind then throws, the root is already attached to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static ListPageBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.recycler_view;
      EpoxyRecyclerView recyclerView =
          (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The app bar id comes from the com.appsflyer R class, and the view is only checked for
      // presence, not stored.
      id = com.appsflyer.R.id.topPanel;
      AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      return new ListPageBinding(
          (CoordinatorLayout) rootView, recyclerView, refreshLayout, statusLayout, toolbar);
    }
    // Reports whichever id failed first in the order above; for example, a layout without a
    // toolbar reports R.id.toolbar even if topPanel is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
