/*
 * Wraps a book card layout whose root is a CardView, giving typed access to its cover image, book
 * name text, add-to-library text and title text. The static bind method looks up each required
 * child by id under the root in a fixed order, stops at the first one that is absent and throws
 * with its resource name; otherwise it builds the binding, and getRoot later returns that same
 * root view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BookCardBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to CardView; a root of another type fails with
   * ClassCastException even when every child was found.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final AppCompatTextView bookName;

  @NonNull
  public final AppCompatTextView addLibraryButton;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Stores the references as given; bookName, addLibraryButton and title share one type, so
   * swapping their order compiles but binds the wrong views.
   */
  public BookCardBinding(@NonNull CardView rootView, @NonNull AppCompatImageView cover,
      @NonNull AppCompatTextView bookName, @NonNull AppCompatTextView addLibraryButton,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.cover = cover;
    this.bookName = bookName;
    this.addLibraryButton = addLibraryButton;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookCardBinding bind(@NonNull View view) {
    int id;
    // Each lookup records its id before searching, so leaving this block early leaves id naming
    // the first view not found, for example book_name when the cover exists but the name does not.
    missingId: {
      id = R.id.book_cover;
      AppCompatImageView bookCover = ViewBindings.findChildViewById(view, R.id.book_cover);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.book_name;
      AppCompatTextView bookName = ViewBindings.findChildViewById(view, R.id.book_name);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.btn_add_library;
      AppCompatTextView btnAddLibrary = ViewBindings.findChildViewById(view, R.id.btn_add_library);
      if (btnAddLibrary == null) {
        break missingId;
      }

      // This child must exist for bind to succeed, though no field keeps it.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(view, R.id.cardView);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new BookCardBinding((CardView) view, bookCover, bookName, btnAddLibrary, tvTitle);
    }
    // getResourceName turns the int id into its full package:type/entry name for the exception
    // message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
