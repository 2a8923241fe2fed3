/*
 * Gives typed access to the book-end screen under a CoordinatorLayout root: an Epoxy list, a
 * status layout, a gift-success overlay with its image, a read-now label and a toolbar. bind
 * searches for seven child ids in a fixed order and returns a binding only when every one exists.
 * The first absent id ends the search and is reported by name in a NullPointerException. The app
 * bar container is among the required ids, but only six child views reach the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.framework.common.widgets.StatusLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class BookEndBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final EpoxyRecyclerView bookEndList;

  @NonNull
  public final StatusLayout bookEndStatus;

  @NonNull
  public final FrameLayout giftSuccessFrame;

  @NonNull
  public final AppCompatImageView giftSuccessImage;

  @NonNull
  public final TextView readNow;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The readNowText parameter is stored in the readNow field. Arguments are kept as passed, so a
   * caller other than bind must supply views that really belong to this layout.
   */
  public BookEndBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EpoxyRecyclerView bookEndList, @NonNull StatusLayout bookEndStatus,
      @NonNull FrameLayout giftSuccessFrame, @NonNull AppCompatImageView giftSuccessImage,
      @NonNull TextView readNowText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bookEndList = bookEndList;
    this.bookEndStatus = bookEndStatus;
    this.giftSuccessFrame = giftSuccessFrame;
    this.giftSuccessImage = giftSuccessImage;
    this.readNow = readNowText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookEndBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order. When several views are missing, the message names the earliest
      // one in this sequence, for example the list before the toolbar.
      id = R.id.book_end_list;
      EpoxyRecyclerView bookEndList = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (bookEndList == null) {
        break missingId;
      }

      id = R.id.book_end_list_status;
      StatusLayout bookEndStatus = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (bookEndStatus == null) {
        break missingId;
      }

      id = R.id.gift_success_frame;
      FrameLayout giftSuccessFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (giftSuccessFrame == null) {
        break missingId;
      }

      id = R.id.gift_success_image;
      AppCompatImageView giftSuccessImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (giftSuccessImage == null) {
        break missingId;
      }

      id = R.id.read_now;
      TextView readNowText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (readNowText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This id comes from a library's R class rather than the app's. The layout must still
      // contain a view carrying it, and that view must be an AppBarLayout, or the cast throws
      // ClassCastException.
      id = com.appsflyer.R.id.topPanel;
      AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only here, so a wrong root type shows up only after
      // every child lookup has passed.
      return new BookEndBinding((CoordinatorLayout) rootView, bookEndList, bookEndStatus,
          giftSuccessFrame, giftSuccessImage, readNowText, toolbar);
    }
    // id still holds the value assigned just before the failed search, so the reported name is the
    // missing view's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
