/*
 * Binds a payment page: a CoordinatorLayout root with an app bar, a payment RecyclerView, a
 * StatusLayout for page states, a swipe-refresh layout and a toolbar. bind checks the five
 * children in order and builds the binding from four of them plus the root. A missing child raises
 * a NullPointerException naming its ID.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.framework.common.widgets.ScrollChildSwipeRefreshLayout;
import app.framework.common.widgets.StatusLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class PaymentPageBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView paymentList;

  @NonNull
  public final StatusLayout pageState;

  @NonNull
  public final ScrollChildSwipeRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  public PaymentPageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView paymentList, @NonNull StatusLayout pageState,
      @NonNull ScrollChildSwipeRefreshLayout refreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.paymentList = paymentList;
    this.pageState = pageState;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The app bar is looked up first. It is required but not stored, so its absence is reported
      // ahead of every other view.
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.payment_list;
      RecyclerView paymentList =
          (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.payment_list);
      if (paymentList == null) {
        break missingId;
      }

      id = R.id.payment_page_state;
      StatusLayout pageState =
          (StatusLayout) ViewBindings.findChildViewById(rootView, R.id.payment_page_state);
      if (pageState == null) {
        break missingId;
      }

      // A view under payment_refresh must be a ScrollChildSwipeRefreshLayout, or the cast throws
      // ClassCastException.
      id = R.id.payment_refresh;
      ScrollChildSwipeRefreshLayout refreshLayout =
          (ScrollChildSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.payment_refresh);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The argument order matches the constructor exactly: list, state layout, refresh layout,
      // toolbar.
      return new PaymentPageBinding((CoordinatorLayout) rootView, paymentList, pageState,
          refreshLayout, toolbar);
    }
    // Reached only after a break, with id naming the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
