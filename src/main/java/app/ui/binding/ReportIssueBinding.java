/*
 * Binds a report-issue form under a NestedScrollView root. bind looks up required children in a
 * fixed order and keeps the count text, submit button, content field, selection text and
 * issue-type radio group. If any required id is absent, it throws a NullPointerException naming
 * the first one missing. The radio buttons and some labels are only checked for presence. getRoot
 * returns the root that bind cast from its argument.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ReportIssueBinding implements ViewBinding {

    public final RadioGroup issueType;

    public final NestedScrollView rootView;

    public final TextView editCountText;

    public final Button submitButton;

    public final EditText reportIssueContent;

    public final TextView selectionText;

    /**
     * Argument order differs from field order: root, count text, submit button, content field,
     * selection text, then the radio group.
     */
    public ReportIssueBinding(NestedScrollView nestedScrollView, TextView textView, Button button, EditText editText, TextView textView2, RadioGroup radioGroup) {
        this.rootView = nestedScrollView;
        this.editCountText = textView;
        this.submitButton = button;
        this.reportIssueContent = editText;
        this.selectionText = textView2;
        this.issueType = radioGroup;
    }

    /**
     * Reports only the first missing id, because later lookups sit inside the branches of earlier
     * successes. edit_count_max, report_issue_title and the radio buttons are checked but not
     * kept.
     */
    public static ReportIssueBinding bind(View view) {
        int missingId;
        TextView editCount = (TextView) ViewBindings.findChildViewById(view, R.id.edit_count);
        if (editCount == null) {
            missingId = R.id.edit_count;
        } else if (ViewBindings.findChildViewById(view, R.id.edit_count_max) != null) {
            Button button = (Button) ViewBindings.findChildViewById(view, R.id.report_issue_button);
            if (button == null) {
                missingId = R.id.report_issue_button;
            } else {
                EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.report_issue_content);
                if (editText == null) {
                    missingId = R.id.report_issue_content;
                } else {
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.report_issue_selection);
                    if (textView == null) {
                        missingId = R.id.report_issue_selection;
                    } else if (ViewBindings.findChildViewById(view, R.id.report_issue_title) != null) {
                        RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.report_issue_type);
                        if (radioGroup == null) {
                            missingId = R.id.report_issue_type;
                        } else if (((MaterialRadioButton) ViewBindings.findChildViewById(view, R.id.report_issue_type_1)) == null) {
                            missingId = R.id.report_issue_type_1;
                        } else if (((MaterialRadioButton) ViewBindings.findChildViewById(view, R.id.report_issue_type_2)) == null) {
                            missingId = R.id.report_issue_type_2;
                        } else if (((MaterialRadioButton) ViewBindings.findChildViewById(view, R.id.report_issue_type_3)) == null) {
                            missingId = R.id.report_issue_type_3;
                        } else if (((MaterialRadioButton) ViewBindings.findChildViewById(view, R.id.report_issue_type_5)) == null) {
                            missingId = R.id.report_issue_type_5;
                        } else if (((MaterialRadioButton) ViewBindings.findChildViewById(view, R.id.report_issue_type_6)) != null) {
                            // The root argument is cast to NestedScrollView, so a root of another
                            // type fails here after every child check has passed.
                            return new ReportIssueBinding((NestedScrollView) view, editCount, button, editText, textView, radioGroup);
                        } else {
                            missingId = R.id.report_issue_type_6;
                        }
                    } else {
                        missingId = R.id.report_issue_title;
                    }
                }
            }
        } else {
            missingId = R.id.edit_count_max;
        }
        // Example: if every view before report_issue_type_3 exists but type_3 does not, missingId
        // is report_issue_type_3, and type_5 and type_6 are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
