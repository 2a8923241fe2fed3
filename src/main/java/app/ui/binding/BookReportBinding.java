/*
 * Gives typed access to views inside a book report layout rooted at a NestedScrollView. bind
 * checks six child ids in a fixed order and stops at the first one that is absent. Otherwise it
 * builds the binding from the root plus three of the found views, and getRoot returns that root.
 * The title, description and content-title text views must be present for bind to succeed, yet no
 * field keeps them.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BookReportBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final LinearLayoutCompat dynamicItem;

  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final ConstraintLayout reportContent;

  public BookReportBinding(@NonNull NestedScrollView root,
      @NonNull AppCompatImageView closeButton, @NonNull LinearLayoutCompat dynamicItem,
      @NonNull ConstraintLayout reportContent) {
    this.root = root;
    this.closeButton = closeButton;
    this.dynamicItem = dynamicItem;
    this.reportContent = reportContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static BookReportBinding bind(@NonNull View rootView) {
    int id;
    // `id` always holds the id being looked up, so when a break leaves this labeled block the code
    // after it can name the view that was missing.
    missingId: {
      id = R.id.book_report_close;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, R.id.book_report_close);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.book_report_title;
      AppCompatTextView bookReportTitle = ViewBindings.findChildViewById(rootView, R.id.book_report_title);
      if (bookReportTitle == null) {
        break missingId;
      }

      id = R.id.dynamic_item;
      LinearLayoutCompat dynamicItem = ViewBindings.findChildViewById(rootView, R.id.dynamic_item);
      if (dynamicItem == null) {
        break missingId;
      }

      id = R.id.report_content;
      ConstraintLayout reportContent = ViewBindings.findChildViewById(rootView, R.id.report_content);
      if (reportContent == null) {
        break missingId;
      }

      id = R.id.report_content_desc;
      AppCompatTextView reportContentDesc = ViewBindings.findChildViewById(rootView, R.id.report_content_desc);
      if (reportContentDesc == null) {
        break missingId;
      }

      id = R.id.report_content_title;
      AppCompatTextView reportContentTitle = ViewBindings.findChildViewById(rootView, R.id.report_content_title);
      if (reportContentTitle == null) {
        break missingId;
      }

      // The cast assumes the view handed to bind is a NestedScrollView; any other root type makes
      // this line throw ClassCastException instead of the missing-view error.
      return new BookReportBinding((NestedScrollView) rootView, closeButton, dynamicItem,
          reportContent);
    }
    // Only reached through a break. getResourceName turns the last id tried into its full
    // package-qualified name, such as one ending in ":id/report_content", for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
