/*
 * Wraps a layout rooted at a ConstraintLayout and exposes its latest-chapter TextView. bind looks
 * up each required child by id and stops at the first one that is absent, then throws an error
 * naming it. If every child is found, it builds the binding from the root and the found view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class BookDetailChapterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView latestChapter;

  public BookDetailChapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookDetailLatestChapter) {
    this.rootView = rootView;
    this.latestChapter = bookDetailLatestChapter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookDetailChapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException before any missing-view error can occur.
      ConstraintLayout catalogueCls = (ConstraintLayout) rootView;

      id = R.id.book_detail_latest_chapter;
      TextView bookDetailLatestChapter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookDetailLatestChapter == null) {
        break missingId;
      }

      // This view must exist for bind to succeed, but once the null check passes it is dropped and
      // not stored in the binding.
      id = R.id.detail_index_title_tv;
      TextView detailIndexTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailIndexTitleTv == null) {
        break missingId;
      }

      return new BookDetailChapterBinding(catalogueCls, bookDetailLatestChapter);
    }
    // getResourceName turns the int id left behind by the break into its readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
