/*
 * Gives typed access to a purchase screen rooted in a FrameLayout: a container, a product
 * RecyclerView and a status layout. bind requires five children in a fixed order but keeps only
 * three of them. The loading view and the purchase text view are checked and then dropped. The
 * first missing id stops binding with a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.framework.common.widgets.LoadingView;
import app.framework.common.widgets.StatusLayout;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class PurchaseBinding implements ViewBinding {

  @NonNull public final FrameLayout rootView;

  /**
   * Looked up by R.id.fl_loading_purchase and cast to ConstraintLayout, so the layout must declare
   * that type for this id.
   */
  @NonNull public final ConstraintLayout loadingContainer;

  @NonNull public final RecyclerView productList;

  @NonNull public final StatusLayout productPageState;


  public PurchaseBinding(
      @NonNull FrameLayout rootView,
      @NonNull ConstraintLayout loadingContainer,
      @NonNull RecyclerView productList,
      @NonNull StatusLayout productPageState) {
    this.rootView = rootView;
    this.loadingContainer = loadingContainer;
    this.productList = productList;
    this.productPageState = productPageState;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_loading_purchase;
      ConstraintLayout loadingContainer =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      // The LoadingView must exist for bind to succeed, but no field keeps it; code that needs it
      // has to find it again from getRoot().
      id = R.id.lv_loading;
      LoadingView lvLoading = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.product_list;
      RecyclerView productList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.product_page_state;
      StatusLayout productPageState = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (productPageState == null) {
        break missingId;
      }

      // Like the loading view, this text view is required but not stored; its type must be
      // AppCompatTextView or the cast fails.
      id = R.id.tv_purchase;
      AppCompatTextView tvPurchase = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      // The root must be a FrameLayout; another type fails this cast after all five children were
      // found.
      return new PurchaseBinding(
          (FrameLayout) rootView,
          loadingContainer,
          productList,
          productPageState);
    }
    // For example, if product_page_state is absent, id still equals R.id.product_page_state, so
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
