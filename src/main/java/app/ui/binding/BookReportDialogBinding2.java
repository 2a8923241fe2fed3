/*
 * Gives typed access to the views of a book report dialog whose root is a NestedScrollView. bind
 * looks up eleven child ids in order: a button, a close icon, a title, a radio group, five radio
 * buttons and two text views. It throws on the first one it cannot find. Only the root, button,
 * close icon, radio group and the two text views reach the constructor and are kept as fields; the
 * title and the five radio buttons are checked for presence only.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BookReportDialogBinding2 implements ViewBinding {
  @NonNull
  public final TextView reportButton;

  @NonNull
  public final AppCompatImageView reportClose;

  /**
   * The individual radio buttons have no fields, so their state is reachable only through this
   * group, for example its checked id or its children.
   */
  @NonNull
  public final RadioGroup reportTypeGroup;

  @NonNull
  public final AppCompatTextView reportDiaOtherEmail;

  @NonNull
  public final AppCompatTextView reportDiaOtherIssues;

  @NonNull
  public final NestedScrollView root;

  public BookReportDialogBinding2(@NonNull NestedScrollView root,
      @NonNull TextView reportButton, @NonNull AppCompatImageView reportClose,
      @NonNull RadioGroup reportTypeGroup, @NonNull AppCompatTextView reportDiaOtherEmail,
      @NonNull AppCompatTextView reportDiaOtherIssues) {
    this.root = root;
    this.reportButton = reportButton;
    this.reportClose = reportClose;
    this.reportTypeGroup = reportTypeGroup;
    this.reportDiaOtherEmail = reportDiaOtherEmail;
    this.reportDiaOtherIssues = reportDiaOtherIssues;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static BookReportDialogBinding2 bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break carries the failing id out of this
    // block. Because the order is fixed, when several views are absent only the first in this
    // sequence is reported.
    missingId: {
      id = R.id.book_report_button;
      TextView reportButton = ViewBindings.findChildViewById(rootView, R.id.book_report_button);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.book_report_close;
      AppCompatImageView reportClose = ViewBindings.findChildViewById(rootView, R.id.book_report_close);
      if (reportClose == null) {
        break missingId;
      }

      id = R.id.book_report_title;
      AppCompatTextView bookReportTitle = ViewBindings.findChildViewById(rootView, R.id.book_report_title);
      if (bookReportTitle == null) {
        break missingId;
      }

      id = R.id.book_report_type;
      RadioGroup reportTypeGroup = ViewBindings.findChildViewById(rootView, R.id.book_report_type);
      if (reportTypeGroup == null) {
        break missingId;
      }

      // The five radio buttons are required one by one. For example, a layout containing only
      // book_report_type1 to book_report_type4 fails at book_report_type5, even though none of the
      // five is stored.
      id = R.id.book_report_type1;
      RadioButton bookReportType1 = ViewBindings.findChildViewById(rootView, R.id.book_report_type1);
      if (bookReportType1 == null) {
        break missingId;
      }

      id = R.id.book_report_type2;
      RadioButton bookReportType2 = ViewBindings.findChildViewById(rootView, R.id.book_report_type2);
      if (bookReportType2 == null) {
        break missingId;
      }

      id = R.id.book_report_type3;
      RadioButton bookReportType3 = ViewBindings.findChildViewById(rootView, R.id.book_report_type3);
      if (bookReportType3 == null) {
        break missingId;
      }

      id = R.id.book_report_type4;
      RadioButton bookReportType4 = ViewBindings.findChildViewById(rootView, R.id.book_report_type4);
      if (bookReportType4 == null) {
        break missingId;
      }

      id = R.id.book_report_type5;
      RadioButton bookReportType5 = ViewBindings.findChildViewById(rootView, R.id.book_report_type5);
      if (bookReportType5 == null) {
        break missingId;
      }

      id = R.id.report_dia_other_email;
      AppCompatTextView reportDiaOtherEmail = ViewBindings.findChildViewById(rootView, R.id.report_dia_other_email);
      if (reportDiaOtherEmail == null) {
        break missingId;
      }

      id = R.id.report_dia_other_issues;
      AppCompatTextView reportDiaOtherIssues = ViewBindings.findChildViewById(rootView, R.id.report_dia_other_issues);
      if (reportDiaOtherIssues == null) {
        break missingId;
      }

      return new BookReportDialogBinding2((NestedScrollView) rootView, reportButton, reportClose,
          reportTypeGroup, reportDiaOtherEmail, reportDiaOtherIssues);
    }
    // getResourceName turns the numeric id into its full resource name for the message. The thrown
    // NullPointerException is what a caller of bind receives when the layout lacks a required
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
