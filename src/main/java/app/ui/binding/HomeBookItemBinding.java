/*
 * Holds the views of one item laid out in a ConstraintLayout: add text, category flow, cover
 * image, description, name, score and state label. bind finds the seven required children under
 * the root in a fixed order and stops at the first one that is missing. It reports that id through
 * a NullPointerException with its resource name; otherwise it wraps all seven views, together with
 * the root, in a new instance. getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.framework.common.widgets.LineLimitFlowLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeBookItemBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final TextView bookAddText;

  public final LineLimitFlowLayout homeItemBookCategory;

  public final ShapeableImageView homeItemBookCover;

  public final TextView homeItemBookDesc;

  public final TextView homeItemBookName;

  public final AppCompatTextView homeItemBookScore;

  public final TextView searchItemBookState;

  public HomeBookItemBinding(ConstraintLayout rootView, TextView bookAddText,
      LineLimitFlowLayout homeItemBookCategory,
      ShapeableImageView homeItemBookCover, TextView homeItemBookDesc,
      TextView homeItemBookName, AppCompatTextView homeItemBookScore,
      TextView searchItemBookState) {
    this.rootView = rootView;
    this.bookAddText = bookAddText;
    this.homeItemBookCategory = homeItemBookCategory;
    this.homeItemBookCover = homeItemBookCover;
    this.homeItemBookDesc = homeItemBookDesc;
    this.homeItemBookName = homeItemBookName;
    this.homeItemBookScore = homeItemBookScore;
    this.searchItemBookState = searchItemBookState;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Each of the seven ids is required and every found view is stored, so no lookup here is checked
   * without being kept. A child with the right id but another class fails with ClassCastException
   * at its assignment.
   */
  public static HomeBookItemBinding bind(View rootView) {
    // i holds the id being looked up, so a missing view can be named in the error
    int i = R.id.book_add_text;
    TextView bookAddText = ViewBindings.findChildViewById(rootView, R.id.book_add_text);
    if (bookAddText != null) {
      i = R.id.home_item_book_category;
      LineLimitFlowLayout homeItemBookCategory = ViewBindings.findChildViewById(rootView, R.id.home_item_book_category);
      if (homeItemBookCategory != null) {
        i = R.id.home_item_book_cover;
        ShapeableImageView homeItemBookCover = ViewBindings.findChildViewById(rootView, R.id.home_item_book_cover);
        if (homeItemBookCover != null) {
          i = R.id.home_item_book_desc;
          TextView homeItemBookDesc = ViewBindings.findChildViewById(rootView, R.id.home_item_book_desc);
          if (homeItemBookDesc != null) {
            i = R.id.home_item_book_name;
            TextView homeItemBookName = ViewBindings.findChildViewById(rootView, R.id.home_item_book_name);
            if (homeItemBookName != null) {
              i = R.id.home_item_book_score;
              AppCompatTextView homeItemBookScore = ViewBindings.findChildViewById(rootView, R.id.home_item_book_score);
              if (homeItemBookScore != null) {
                i = R.id.search_item_book_state;
                TextView searchItemBookState = ViewBindings.findChildViewById(rootView, R.id.search_item_book_state);
                if (searchItemBookState != null) {
                  // This is reached only when all seven views are non-null; the root must be a
                  // ConstraintLayout or the cast throws.
                  return new HomeBookItemBinding((ConstraintLayout)rootView, bookAddText,
                      homeItemBookCategory, homeItemBookCover, homeItemBookDesc, homeItemBookName,
                      homeItemBookScore, searchItemBookState);
                }
              }
            }
          }
        }
      }
    }

    // i holds the id of the first null lookup. For example, a missing cover stops the chain at
    // home_item_book_cover, so desc, name, score and state are never searched and the message
    // names the cover.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
