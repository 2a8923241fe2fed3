/*
 * Binds a confirm dialog layout. bind checks that cancel, confirm, description and title views
 * exist under a ConstraintLayout root, keeps the first three along with the root, and otherwise
 * throws naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ConfirmDialogBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final TextView btnCancel;

    public final TextView btnConfirm;

    public final TextView des;

    public ConfirmDialogBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = constraintLayout;
        this.btnCancel = textView;
        this.btnConfirm = textView2;
        this.des = textView3;
    }

    public static ConfirmDialogBinding bind(View view) {
        // This initial value is overwritten on every path that reaches the throw, because each
        // failing branch assigns its own id.
        int missingId = R.id.btn_cancel;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.btn_cancel);
        if (textView == null) {
            missingId = R.id.btn_cancel;
        } else {
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.btn_confirm);
            if (textView2 == null) {
                missingId = R.id.btn_confirm;
            } else {
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.des);
                if (textView3 == null) {
                    missingId = R.id.des;
                } else if (((TextView) ViewBindings.findChildViewById(view, com.appsflyer.R.id.title)) != null) {
                    return new ConfirmDialogBinding((ConstraintLayout) view, textView, textView2, textView3);
                } else {
                    missingId = com.appsflyer.R.id.title;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
