/*
 * Exposes a gift list screen under a CoordinatorLayout root. It holds a swipe-refresh wrapper, a
 * RecyclerView list, a status layout, a success frame with its image, a send-gift view and a
 * toolbar. bind finds each required child by id in order and throws naming the first absent one.
 * When all are found it constructs the binding, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.framework.common.widgets.ScrollChildSwipeRefreshLayout;
import app.framework.common.widgets.StatusLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class GiftListBinding2 implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  /**
   * Typed as the project's ScrollChildSwipeRefreshLayout rather than the base SwipeRefreshLayout,
   * so the layout must declare that class for the cast in bind to hold.
   */
  @NonNull
  public final ScrollChildSwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final StatusLayout state;

  @NonNull
  public final FrameLayout successFrame;

  @NonNull
  public final AppCompatImageView successImage;

  @NonNull
  public final AppCompatTextView sendGift;

  @NonNull
  public final Toolbar toolbar;

  public GiftListBinding2(@NonNull CoordinatorLayout rootView,
      @NonNull ScrollChildSwipeRefreshLayout refresh, @NonNull RecyclerView list,
      @NonNull StatusLayout state, @NonNull FrameLayout successFrame,
      @NonNull AppCompatImageView successImage, @NonNull AppCompatTextView sendGift,
      @NonNull Toolbar toolbar) {
    this.root = rootView;
    this.refresh = refresh;
    this.list = list;
    this.state = state;
    this.successFrame = successFrame;
    this.successImage = successImage;
    this.sendGift = sendGift;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static GiftListBinding2 bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first; a null result breaks out, so the failure path below still
    // knows which id failed.
    missingId: {
      id = R.id.gift_list_refresh;
      ScrollChildSwipeRefreshLayout refresh =
          (ScrollChildSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.gift_list_rv;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.gift_list_state;
      StatusLayout state = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.gift_success_frame;
      FrameLayout successFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (successFrame == null) {
        break missingId;
      }

      id = R.id.gift_success_image;
      AppCompatImageView successImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (successImage == null) {
        break missingId;
      }

      id = R.id.send_gift;
      AppCompatTextView sendGift = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (sendGift == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This id comes from a library's R class, not the app's. The AppBarLayout found with it must
      // exist even though no field keeps it, and because it is checked last, all other views are
      // found first.
      id = com.appsflyer.R.id.topPanel;
      AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // The cast assumes a CoordinatorLayout root; any other root class throws ClassCastException
      // rather than the missing-view error.
      return new GiftListBinding2((CoordinatorLayout) rootView, refresh, list, state, successFrame,
          successImage, sendGift, toolbar);
    }
    // getResourceName resolves the failed id to a readable resource name so the message points at
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
