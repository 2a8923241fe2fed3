/*
 * Holds direct references to the views of a book-detail header so callers can reach them without
 * repeated lookups. The static bind method looks up each required child of a given root by
 * resource id in a fixed order and stops at the first one it cannot find. When every lookup
 * succeeds, it builds an instance from the found views and the root cast to ConstraintLayout. A
 * missing child ends in a NullPointerException that names its resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class BookDetailBinding2 implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageView bookDetailAgeClass;

  @NonNull public final TextView category;

  @NonNull public final TextView title;

  @NonNull public final AppCompatTextView itemBookScore;

  @NonNull public final View line1;

  @NonNull public final View line2;

  @NonNull public final View line3;

  @NonNull public final TextView serialStatus;

  public BookDetailBinding2(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView ageClass,
      @NonNull TextView category,
      @NonNull TextView title,
      @NonNull AppCompatTextView score,
      @NonNull View line1,
      @NonNull View line2,
      @NonNull View line3,
      @NonNull TextView serialStatus) {
    this.rootView = rootView;
    this.bookDetailAgeClass = ageClass;
    this.category = category;
    this.title = title;
    this.itemBookScore = score;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.serialStatus = serialStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookDetailBinding2 bind(@NonNull View rootView) {

    // Holds the id being looked up; after a break it still names the view that was not found,
    // which the error message below depends on.
    int id;
    missingId: {
      id = R.id.book_detail_age_class;
      ImageView ageClass = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ageClass == null) {
        break missingId;
      }

      id = R.id.book_detail_category;
      TextView category = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.book_detail_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The top background image must be present for binding to succeed, but no field keeps it.
      id = R.id.img_top_background;
      ImageView imgTopBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgTopBackground == null) {
        break missingId;
      }

      id = R.id.item_book_score;
      AppCompatTextView score = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      // The ids for line1 and line3 come from the com.appsflyer R class, while line2 uses the
      // app's own R class.
      id = com.appsflyer.R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.tv_serial_status;
      TextView serialStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (serialStatus == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails this cast with
      // ClassCastException, even after every child was found.
      return new BookDetailBinding2(
          (ConstraintLayout) rootView,
          ageClass,
          category,
          title,
          score,
          line1,
          line2,
          line3,
          serialStatus);
    }
    // Reached only through a break: if the title view is absent, id still equals
    // R.id.book_detail_title, so that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
