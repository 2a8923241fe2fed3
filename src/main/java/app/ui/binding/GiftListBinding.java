/*
 * Wraps a CoordinatorLayout root with typed references to a refresh wrapper, an Epoxy list, a
 * status layout, a frame with an image, a send text and a toolbar. bind searches the ids one after
 * another under the root, each step guarded by the success of the previous one. It constructs the
 * binding only once all eight are present; otherwise it throws a NullPointerException carrying the
 * resource name of the first missing id. getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.framework.common.widgets.ScrollChildSwipeRefreshLayout;
import app.framework.common.widgets.StatusLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GiftListBinding implements ViewBinding {

  public final CoordinatorLayout rootView;

  public final ScrollChildSwipeRefreshLayout giftListRefresh;

  public final EpoxyRecyclerView giftListRv;

  public final StatusLayout giftListState;

  public final FrameLayout giftSuccessFrame;

  public final AppCompatImageView giftSuccessImage;

  public final AppCompatTextView sendGift;

  public final Toolbar toolbar;

  public GiftListBinding(CoordinatorLayout rootView,
      ScrollChildSwipeRefreshLayout giftListRefresh, EpoxyRecyclerView giftListRv,
      StatusLayout giftListState, FrameLayout giftSuccessFrame,
      AppCompatImageView giftSuccessImage, AppCompatTextView sendGift,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.giftListRefresh = giftListRefresh;
    this.giftListRv = giftListRv;
    this.giftListState = giftListState;
    this.giftSuccessFrame = giftSuccessFrame;
    this.giftSuccessImage = giftSuccessImage;
    this.sendGift = sendGift;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * The order of lookups decides which id is reported: if both gift_list_state and toolbar are
   * absent, the chain stops at gift_list_state and only that one is named.
   */
  public static GiftListBinding bind(View rootView) {
    // i holds the id being looked up, so a missing view can be named in the error
    int i = R.id.gift_list_refresh;
    ScrollChildSwipeRefreshLayout giftListRefresh = ViewBindings.findChildViewById(rootView, R.id.gift_list_refresh);
    if (giftListRefresh != null) {
      i = R.id.gift_list_rv;
      EpoxyRecyclerView giftListRv = ViewBindings.findChildViewById(rootView, R.id.gift_list_rv);
      if (giftListRv != null) {
        i = R.id.gift_list_state;
        StatusLayout giftListState = ViewBindings.findChildViewById(rootView, R.id.gift_list_state);
        if (giftListState != null) {
          i = R.id.gift_success_frame;
          FrameLayout giftSuccessFrame = ViewBindings.findChildViewById(rootView, R.id.gift_success_frame);
          if (giftSuccessFrame != null) {
            i = R.id.gift_success_image;
            AppCompatImageView giftSuccessImage = ViewBindings.findChildViewById(rootView, R.id.gift_success_image);
            if (giftSuccessImage != null) {
              i = R.id.send_gift;
              AppCompatTextView sendGift = ViewBindings.findChildViewById(rootView, R.id.send_gift);
              if (sendGift != null) {
                i = R.id.toolbar;
                Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                if (toolbar != null) {
                  // bind only returns if topPanel exists, but the AppBarLayout found is not
                  // stored; its id is taken from another package's R class.
                  i = com.appsflyer.R.id.topPanel;
                  AppBarLayout topPanel = ViewBindings.findChildViewById(rootView, com.appsflyer.R.id.topPanel);
                  if (topPanel != null) {
                    // The CoordinatorLayout cast runs only after all lookups succeed, so a root of
                    // another type passes the checks and then fails with ClassCastException.
                    return new GiftListBinding((CoordinatorLayout)rootView, giftListRefresh,
                        giftListRv, giftListState, giftSuccessFrame, giftSuccessImage, sendGift,
                        toolbar);
                  }
                }
              }
            }
          }
        }
      }
    }

    // Trace: with send_gift absent, i was last set to R.id.send_gift and sendGift is null. Every
    // enclosing if falls through, and the message is Missing required view with ID: followed by
    // the package:id/send_gift resource name.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
