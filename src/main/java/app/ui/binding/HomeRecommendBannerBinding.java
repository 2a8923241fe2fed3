/*
 * Wraps a banner layout: a FrameLayout root holding one RecommendBannerView. bind looks up that
 * view by id and requires it, throwing with the id's name if it is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.framework.common.widgets.RecommendBannerView;

import androidx.viewbinding.ViewBinding;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class HomeRecommendBannerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RecommendBannerView banner;

  public HomeRecommendBannerBinding(@NonNull FrameLayout rootView,
      @NonNull RecommendBannerView banner) {
    this.root = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static HomeRecommendBannerBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always means home_recommend_banner was not found.
    missingId: {
      id = R.id.home_recommend_banner;
      RecommendBannerView banner = (RecommendBannerView) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, otherwise ClassCastException is thrown.
      return new HomeRecommendBannerBinding((FrameLayout) rootView, banner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
