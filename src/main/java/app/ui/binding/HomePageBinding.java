/*
 * Creates or wraps the home_frag layout, a ConstraintLayout root holding a nested Epoxy list, its
 * refresh wrapper, a frame with a close image and a status layout. The inflate overloads inflate
 * that layout, optionally add it to a parent and hand the new root to bind. bind looks up the five
 * required children in order and either builds the binding or throws a NullPointerException naming
 * the first missing id. getRoot returns the inflated or supplied root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.framework.common.widgets.NestEpoxyRecyclerView;
import app.framework.common.widgets.ScrollChildSwipeRefreshLayout;
import app.framework.common.widgets.StatusLayout;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomePageBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final NestEpoxyRecyclerView homePageList;

  public final ScrollChildSwipeRefreshLayout homePageRefresh;

  public final FrameLayout homePageRewards;

  public final ImageView homePageRewardsClose;

  public final StatusLayout homePageState;

  public HomePageBinding(ConstraintLayout rootView,
      NestEpoxyRecyclerView homePageList,
      ScrollChildSwipeRefreshLayout homePageRefresh,
      FrameLayout homePageRewards, ImageView homePageRewardsClose,
      StatusLayout homePageState) {
    this.rootView = rootView;
    this.homePageList = homePageList;
    this.homePageRefresh = homePageRefresh;
    this.homePageRewards = homePageRewards;
    this.homePageRewardsClose = homePageRewardsClose;
    this.homePageState = homePageState;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }


  /** Inflates home_frag and binds it. */
  public static HomePageBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  public static HomePageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Passing parent still lets the inflater build layout params
    // suited to it, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.home_frag, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing id throws while the root is already
    // inside parent.
    return bind(root);
  }

  public static HomePageBinding bind(View rootView) {
    // i holds the id being looked up, so a missing view can be named in the error
    int i = R.id.home_page_list;
    NestEpoxyRecyclerView homePageList = ViewBindings.findChildViewById(rootView, R.id.home_page_list);
    if (homePageList != null) {
      i = R.id.home_page_refresh;
      ScrollChildSwipeRefreshLayout homePageRefresh = ViewBindings.findChildViewById(rootView, R.id.home_page_refresh);
      if (homePageRefresh != null) {
        i = R.id.home_page_rewards;
        FrameLayout homePageRewards = ViewBindings.findChildViewById(rootView, R.id.home_page_rewards);
        if (homePageRewards != null) {
          i = R.id.home_page_rewards_close;
          ImageView homePageRewardsClose = ViewBindings.findChildViewById(rootView, R.id.home_page_rewards_close);
          if (homePageRewardsClose != null) {
            i = R.id.home_page_state;
            StatusLayout homePageState = ViewBindings.findChildViewById(rootView, R.id.home_page_state);
            if (homePageState != null) {
              // This is reached only once all five lookups are non-null; the cast to
              // ConstraintLayout throws ClassCastException for a root of another type.
              return new HomePageBinding((ConstraintLayout)rootView, homePageList, homePageRefresh,
                  homePageRewards, homePageRewardsClose, homePageState);
            }
          }
        }
      }
    }

    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
