/*
 * Holds typed references to a follow control (container, icon, label) and two book-status labels
 * inside a layout whose root is a ConstraintLayout. The static bind method is the entry point. It
 * looks up each child id under the given root and stops at the first one it cannot find. Only when
 * all five are present does it build the binding through the constructor. getRoot returns the same
 * root view that bind received.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class AuthorFollowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat authorFollow;

  @NonNull
  public final AppCompatImageView authorFollowIcon;

  @NonNull
  public final TextView authorFollowText;

  @NonNull
  public final TextView bookStatus;

  @NonNull
  public final TextView bookStatusDesc;

  /**
   * Stores the views exactly as passed, with no checks of its own; bind is the path that
   * guarantees each view was actually found under rootView.
   */
  public AuthorFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat authorFollow, @NonNull AppCompatImageView authorFollowIcon,
      @NonNull TextView authorFollowText, @NonNull TextView bookStatus,
      @NonNull TextView bookStatusDesc) {
    this.rootView = rootView;
    this.authorFollow = authorFollow;
    this.authorFollowIcon = authorFollowIcon;
    this.authorFollowText = authorFollowText;
    this.bookStatus = bookStatus;
    this.bookStatusDesc = bookStatusDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthorFollowBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump straight to the error code after it. id
    // always names the failing lookup, because it is assigned just before each search.
    missingId: {
      id = R.id.author_follow;
      LinearLayoutCompat authorFollow = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (authorFollow == null) {
        break missingId;
      }

      id = R.id.author_follow_iv;
      AppCompatImageView authorFollowIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (authorFollowIcon == null) {
        break missingId;
      }

      id = R.id.author_follow_tv;
      TextView authorFollowText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (authorFollowText == null) {
        break missingId;
      }

      id = R.id.book_status;
      TextView bookStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookStatus == null) {
        break missingId;
      }

      id = R.id.book_status_desc;
      TextView bookStatusDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookStatusDesc == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException instead of the missing-view error.
      return new AuthorFollowBinding((ConstraintLayout) rootView, authorFollow, authorFollowIcon,
          authorFollowText, bookStatus, bookStatusDesc);
    }
    // getResourceName gives the full package:id/name form. For example, if author_follow_tv is
    // absent, the three earlier lookups pass, id holds R.id.author_follow_tv, and the message ends
    // with id/author_follow_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
