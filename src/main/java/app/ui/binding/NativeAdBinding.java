/*
 * Binds the views of a native-ad layout whose root is itself a NativeAdView. bind finds six child
 * views by id. It casts the root instead of looking it up, and passes it in both as the root and
 * as the ad view. The first missing child id stops binding with an exception naming it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.imageview.ShapeableImageView;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NativeAdBinding implements ViewBinding {
  @NonNull
  public final NativeAdView rootView;

  @NonNull
  public final AppCompatTextView adBtn;

  @NonNull
  public final ShapeableImageView adIcon;

  /**
   * This is the same object as rootView, because bind passes the one cast root for both
   * parameters.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final AppCompatTextView adTitle;

  @NonNull
  public final AppCompatTextView body;

  @NonNull
  public final AppCompatImageView interstitialClose;

  @NonNull
  public final MediaView mediaView;

  public NativeAdBinding(@NonNull NativeAdView rootView, @NonNull AppCompatTextView adBtn,
      @NonNull ShapeableImageView adIcon, @NonNull NativeAdView adView,
      @NonNull AppCompatTextView adTitle, @NonNull AppCompatTextView body,
      @NonNull AppCompatImageView interstitialClose, @NonNull MediaView mediaView) {
    this.rootView = rootView;
    this.adBtn = adBtn;
    this.adIcon = adIcon;
    this.adView = adView;
    this.adTitle = adTitle;
    this.body = body;
    this.interstitialClose = interstitialClose;
    this.mediaView = mediaView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_btn;
      AppCompatTextView adBtn = ViewBindings.findChildViewById(rootView, R.id.ad_btn);
      if (adBtn == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      ShapeableImageView adIcon = ViewBindings.findChildViewById(rootView, R.id.ad_icon);
      if (adIcon == null) {
        break missingId;
      }

      // The root is the ad view, so it is cast rather than looked up. The cast comes after the
      // ad_btn and ad_icon checks, so a missing button or icon is reported before a root of the
      // wrong type raises ClassCastException.
      NativeAdView adView = (NativeAdView) rootView;

      // id is not updated for the cast above, so an error from here on names one of the later
      // child ids.
      id = R.id.ad_title;
      AppCompatTextView adTitle = ViewBindings.findChildViewById(rootView, R.id.ad_title);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.body;
      AppCompatTextView body = ViewBindings.findChildViewById(rootView, R.id.body);
      if (body == null) {
        break missingId;
      }

      id = R.id.interstitial_close;
      AppCompatImageView interstitialClose = ViewBindings.findChildViewById(rootView, R.id.interstitial_close);
      if (interstitialClose == null) {
        break missingId;
      }

      id = R.id.media_view;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, R.id.media_view);
      if (mediaView == null) {
        break missingId;
      }

      // adView fills both the rootView slot and the adView slot; all six child views are kept.
      return new NativeAdBinding(adView, adBtn, adIcon, adView, adTitle, body,
          interstitialClose, mediaView);
    }
    // Example: if media_view is absent, the five earlier views are found, id is R.id.media_view,
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
