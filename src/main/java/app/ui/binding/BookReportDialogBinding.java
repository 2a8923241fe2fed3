/*
 * Binds a report dialog layout rooted at a ConstraintLayout, keeping the close button, the report
 * button and the radio group of report types. bind checks eight ids in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. The title and the four report-type
 * RadioButtons must be present, but they are only checked and are not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class BookReportDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final AppCompatTextView btnReport;

  @NonNull
  public final RadioGroup rgTypes;

  public BookReportDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnClose, @NonNull AppCompatTextView btnReport,
      @NonNull RadioGroup rgTypes) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnReport = btnReport;
    this.rgTypes = rgTypes;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookReportDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id the error reports. If both the title and rg_types were
      // absent, the message names book_report_title, because it is checked first.
      id = R.id.book_report_title;
      AppCompatTextView bookReportTitle =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bookReportTitle == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatImageButton btnClose =
          (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_report;
      AppCompatTextView btnReport = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      // The four report-type buttons are required, yet each local is discarded after its null
      // check, and none of them becomes a field.
      id = R.id.comment_report_type1;
      RadioButton commentReportType1 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (commentReportType1 == null) {
        break missingId;
      }

      id = R.id.comment_report_type2;
      RadioButton commentReportType2 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (commentReportType2 == null) {
        break missingId;
      }

      id = R.id.comment_report_type3;
      RadioButton commentReportType3 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (commentReportType3 == null) {
        break missingId;
      }

      id = R.id.comment_report_type4;
      RadioButton commentReportType4 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (commentReportType4 == null) {
        break missingId;
      }

      id = R.id.rg_types;
      RadioGroup rgTypes = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgTypes == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a root that is not a ConstraintLayout
      // passes all eight checks and then fails with ClassCastException.
      return new BookReportDialogBinding((ConstraintLayout) rootView, btnClose, btnReport, rgTypes);
    }
    // This is reached only through a break, so id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
