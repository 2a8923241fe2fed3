/*
 * Gives typed access to a product list screen: an EpoxyRecyclerView, a status layout and a toolbar
 * inside a CoordinatorLayout root. bind looks up each child by id in a fixed order and builds the
 * instance only when all four lookups succeed, the app bar included. Otherwise it throws an
 * exception naming the first missing id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.framework.common.widgets.StatusLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class ProductListBinding implements ViewBinding {

  @NonNull public final CoordinatorLayout rootView;

  @NonNull public final EpoxyRecyclerView productList;

  /**
   * Filled from the view found under R.id.product_page_state, which the constructor receives as
   * productPageState.
   */
  @NonNull public final StatusLayout productStateLayout;

  @NonNull public final Toolbar toolbar;

  public ProductListBinding(
      @NonNull CoordinatorLayout rootView,
      @NonNull EpoxyRecyclerView productList,
      @NonNull StatusLayout productPageState,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.productList = productList;
    this.productStateLayout = productPageState;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.product_list;
      EpoxyRecyclerView productList =
          (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.product_page_state;
      StatusLayout productPageState = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (productPageState == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The app bar id comes from the com.appsflyer R class; the view is required for binding but
      // no field keeps it.
      id = com.appsflyer.R.id.topPanel;
      AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout fails this cast with ClassCastException even after
      // every child was found.
      return new ProductListBinding(
          (CoordinatorLayout) rootView, productList, productPageState, toolbar);
    }
    // id is the first failed lookup; a layout lacking only the toolbar reaches here with id equal
    // to R.id.toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
