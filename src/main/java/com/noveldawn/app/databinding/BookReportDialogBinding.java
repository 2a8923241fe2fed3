/*
 * Gives typed access to seven child views of the book report dialog layout, plus its root, a
 * NestedScrollView that is cast rather than looked up. inflate builds the layout and passes the
 * root to bind. bind checks the ids in a fixed order and throws a NullPointerException naming the
 * first id it cannot find, so a binding it returns has every field set.
 */
package com.noveldawn.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.noveldawn.app.R;

/**
 * Views of the book report dialog: the report types, the other-issue input and email entry, and the close and report buttons.
 */
public final class BookReportDialogBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final TextView reportButton;

    @NonNull
    public final AppCompatImageView reportClose;

    @NonNull
    public final AppCompatTextView reportDiaOtherEmail;

    @NonNull
    public final AppCompatTextView reportDiaOtherIssues;

    @NonNull
    public final AppCompatEditText reportDiaTxtOtherIssue;

    /**
     * The only RadioButton kept as a field; bind finds it by its own id, not through
     * reportTypeGroup.
     */
    @NonNull
    public final RadioButton reportDiaType5;

    @NonNull
    public final RadioGroup reportTypeGroup;

    private BookReportDialogBinding(@NonNull NestedScrollView rootView, @NonNull TextView reportButton, @NonNull AppCompatImageView reportClose, @NonNull AppCompatTextView reportDiaOtherEmail, @NonNull AppCompatTextView reportDiaOtherIssues, @NonNull AppCompatEditText reportDiaTxtOtherIssue, @NonNull RadioButton reportDiaType5, @NonNull RadioGroup reportTypeGroup) {
        this.rootView = rootView;
        this.reportButton = reportButton;
        this.reportClose = reportClose;
        this.reportDiaOtherEmail = reportDiaOtherEmail;
        this.reportDiaOtherIssues = reportDiaOtherIssues;
        this.reportDiaTxtOtherIssue = reportDiaTxtOtherIssue;
        this.reportDiaType5 = reportDiaType5;
        this.reportTypeGroup = reportTypeGroup;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static BookReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is unattached and has no parent to build
        // its layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BookReportDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here; attaching happens through
        // addView so the binding still wraps the root rather than the parent.
        View root = inflater.inflate(R.layout.book_report_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view under its id; the first one missing ends the binding with an exception
     * naming it.
     */
    @NonNull
    public static BookReportDialogBinding bind(@NonNull View rootView) {
        int id;
        // The order of these checks decides the message. If report_button and report_close are
        // both absent, only report_button is named, because the first break ends the search.
        missingId: {
            id = R.id.report_button;
            TextView reportButton = ViewBindings.findChildViewById(rootView, id);
            if (reportButton == null) {
                break missingId;
            }

            id = R.id.report_close;
            AppCompatImageView reportClose = ViewBindings.findChildViewById(rootView, id);
            if (reportClose == null) {
                break missingId;
            }

            id = R.id.report_dia_other_email;
            AppCompatTextView reportDiaOtherEmail = ViewBindings.findChildViewById(rootView, id);
            if (reportDiaOtherEmail == null) {
                break missingId;
            }

            id = R.id.report_dia_other_issues;
            AppCompatTextView reportDiaOtherIssues = ViewBindings.findChildViewById(rootView, id);
            if (reportDiaOtherIssues == null) {
                break missingId;
            }

            id = R.id.report_dia_txt_other_issue;
            AppCompatEditText reportDiaTxtOtherIssue = ViewBindings.findChildViewById(rootView, id);
            if (reportDiaTxtOtherIssue == null) {
                break missingId;
            }

            id = R.id.report_dia_type5;
            RadioButton reportDiaType5 = ViewBindings.findChildViewById(rootView, id);
            if (reportDiaType5 == null) {
                break missingId;
            }

            id = R.id.report_type_group;
            RadioGroup reportTypeGroup = ViewBindings.findChildViewById(rootView, id);
            if (reportTypeGroup == null) {
                break missingId;
            }

            // All seven lookups succeeded; a root that is not a NestedScrollView throws
            // ClassCastException here.
            return new BookReportDialogBinding((NestedScrollView) rootView, reportButton, reportClose, reportDiaOtherEmail, reportDiaOtherIssues, reportDiaTxtOtherIssue, reportDiaType5, reportTypeGroup);
        }
        // id still holds the last id tried, which is the one that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
