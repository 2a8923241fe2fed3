/*
 * Binds a recommended-book layout: a ConstraintLayout root with a cover, name, category text, a
 * StarView rating and a chapter area with a title and a PlainTextView body. bind checks nine child
 * ids in order, including two Barrier helpers that the binding does not keep, and throws a
 * NullPointerException naming the first that is missing. The other seven go to the constructor in
 * field order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.framework.common.ui.bookdetail.StarView;

import com.google.android.material.imageview.ShapeableImageView;
import com.noveldawn.app.R;

import group.deny.reader.widget.PlainTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecommendBookBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView category;

  /**
   * chapterLayout is the LinearLayout recommend_book_chapter; chapterTitle and chapterContent are
   * looked up separately under the root, so bind does not check that they sit inside it.
   */
  @NonNull
  public final LinearLayout chapterLayout;

  @NonNull
  public final PlainTextView chapterContent;

  @NonNull
  public final TextView chapterTitle;

  @NonNull
  public final ShapeableImageView cover;

  @NonNull
  public final TextView name;

  @NonNull
  public final StarView rating;

  /**
   * category, chapterTitle and name are all TextView, so their order here decides which text each
   * field gets.
   */
  public RecommendBookBinding(@NonNull ConstraintLayout rootView, @NonNull TextView category,
      @NonNull LinearLayout chapterLayout, @NonNull PlainTextView chapterContent,
      @NonNull TextView chapterTitle, @NonNull ShapeableImageView cover, @NonNull TextView name,
      @NonNull StarView rating) {
    this.rootView = rootView;
    this.category = category;
    this.chapterLayout = chapterLayout;
    this.chapterContent = chapterContent;
    this.chapterTitle = chapterTitle;
    this.cover = cover;
    this.name = name;
    this.rating = rating;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendBookBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // The Barrier lookups only confirm that these helpers exist; a layout without them fails
      // bind even though no field needs them.
      id = R.id.recommend_book_barrier;
      Barrier barrier = ViewBindings.findChildViewById(view, R.id.recommend_book_barrier);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.recommend_book_category;
      TextView category = ViewBindings.findChildViewById(view, R.id.recommend_book_category);
      if (category == null) {
        break missingId;
      }

      id = R.id.recommend_book_chapter;
      LinearLayout chapter = ViewBindings.findChildViewById(view, R.id.recommend_book_chapter);
      if (chapter == null) {
        break missingId;
      }

      id = R.id.recommend_book_chapter_content;
      PlainTextView chapterContent = ViewBindings.findChildViewById(view, R.id.recommend_book_chapter_content);
      if (chapterContent == null) {
        break missingId;
      }

      id = R.id.recommend_book_chapter_title;
      TextView chapterTitle = ViewBindings.findChildViewById(view, R.id.recommend_book_chapter_title);
      if (chapterTitle == null) {
        break missingId;
      }

      id = R.id.recommend_book_cover;
      ShapeableImageView cover = ViewBindings.findChildViewById(view, R.id.recommend_book_cover);
      if (cover == null) {
        break missingId;
      }

      // recommend_book_cover_barrier is checked after the cover, so when both are absent the error
      // names recommend_book_cover.
      id = R.id.recommend_book_cover_barrier;
      Barrier coverBarrier = ViewBindings.findChildViewById(view, R.id.recommend_book_cover_barrier);
      if (coverBarrier == null) {
        break missingId;
      }

      id = R.id.recommend_book_name;
      TextView name = ViewBindings.findChildViewById(view, R.id.recommend_book_name);
      if (name == null) {
        break missingId;
      }

      id = R.id.recommend_book_rating;
      StarView rating = ViewBindings.findChildViewById(view, R.id.recommend_book_rating);
      if (rating == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new RecommendBookBinding((ConstraintLayout) view, category, chapter, chapterContent,
          chapterTitle, cover, name, rating);
    }
    // id holds the last id set before leaving the block, for example recommend_book_rating when
    // only the rating is absent.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
