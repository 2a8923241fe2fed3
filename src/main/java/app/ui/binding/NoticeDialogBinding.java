/*
 * Binds a notice dialog with a check box and two buttons after confirming that five child views
 * exist. Lookups run top to bottom, and the first absent view sends control out of the labelled
 * block to a shared throw.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class NoticeDialogBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final CheckBox noticeCheck;
    public final TextView leftButton;
    public final TextView rightButton;

    public NoticeDialogBinding(ConstraintLayout rootLayout, CheckBox noticeCheck, TextView leftButton, TextView rightButton) {
        this.rootLayout = rootLayout;
        this.noticeCheck = noticeCheck;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * The root must be a ConstraintLayout; the cast happens only after every lookup has passed.
     */
    public static NoticeDialogBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.notice_check;
            CheckBox noticeCheck = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.notice_check);
            if (noticeCheck == null) {
                break missingId;
            }

            id = R.id.notice_content;
            // The content text must exist for binding to succeed, yet only the check box and the
            // two buttons end up in fields.
            TextView noticeContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.notice_content);
            if (noticeContent == null) {
                break missingId;
            }

            id = R.id.notice_tips_left_btn;
            TextView leftButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.notice_tips_left_btn);
            if (leftButton == null) {
                break missingId;
            }

            id = R.id.notice_tips_right_btn;
            TextView rightButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.notice_tips_right_btn);
            if (rightButton == null) {
                break missingId;
            }

            id = R.id.notice_title;
            // The title is the last view checked; if it alone is missing, the exception names
            // notice_title even though the other four were found.
            TextView noticeTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.notice_title);
            if (noticeTitle == null) {
                break missingId;
            }

            return new NoticeDialogBinding((ConstraintLayout) rootView, noticeCheck, leftButton, rightButton);
        }
        // getResourceName expands the integer in id into the full resource name used in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
