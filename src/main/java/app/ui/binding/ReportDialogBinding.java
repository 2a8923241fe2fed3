/*
 * Gives typed access to a report dialog's controls under a ConstraintLayout root: a close image, a
 * count text, an edit field, a submit text, a check box and a screenshot image. bind finds eight
 * children in a fixed order and fails on the first missing one. The input container and the title
 * are required but not stored. The constructor stores its parameters under longer field names; for
 * example, errorCheckBox becomes webReportErrorCb.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class ReportDialogBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageView reportClose;

  @NonNull public final TextView errorEditCount;

  @NonNull public final AppCompatEditText reportErrorEditInput;

  @NonNull public final TextView submit;

  @NonNull public final CheckBox webReportErrorCb;

  @NonNull public final ImageView webReportScreenshot;

  /**
   * Arguments are positional, and bind passes the views in this same order, so reordering
   * parameters here needs the same change in the call below.
   */
  public ReportDialogBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView reportClose,
      @NonNull TextView errorEditCount,
      @NonNull AppCompatEditText errorEditInput,
      @NonNull TextView submit,
      @NonNull CheckBox errorCheckBox,
      @NonNull ImageView screenshot) {
    this.rootView = rootView;
    this.reportClose = reportClose;
    this.errorEditCount = errorEditCount;
    this.reportErrorEditInput = errorEditInput;
    this.submit = submit;
    this.webReportErrorCb = errorCheckBox;
    this.webReportScreenshot = screenshot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportDialogBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.report_close;
      ImageView reportClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (reportClose == null) {
        break missingId;
      }

      id = R.id.report_error_edit_count;
      TextView reportErrorEditCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reportErrorEditCount == null) {
        break missingId;
      }

      id = R.id.report_error_edit_input;
      AppCompatEditText reportErrorEditInput =
          (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (reportErrorEditInput == null) {
        break missingId;
      }

      // The input container, like the title below, is required for binding but kept in no field.
      id = R.id.report_input;
      ConstraintLayout reportInput = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (reportInput == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // This title id is taken from the com.appsflyer R class, unlike the other ids in this
      // method.
      id = com.appsflyer.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.web_report_error_cb;
      CheckBox webReportErrorCb = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (webReportErrorCb == null) {
        break missingId;
      }

      id = R.id.web_report_screenshot;
      ImageView webReportScreenshot = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (webReportScreenshot == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another type fails this cast only after all eight
      // children were found.
      return new ReportDialogBinding(
          (ConstraintLayout) rootView,
          reportClose,
          reportErrorEditCount,
          reportErrorEditInput,
          submit,
          webReportErrorCb,
          webReportScreenshot);
    }
    // id names the first failed lookup; for example, if only the check box is missing, the message
    // carries the resource name of web_report_error_cb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
