/*
 * Inflates or binds a ConstraintLayout-rooted layout with a content text and two action texts.
 * Both inflate overloads end in bind, which requires all three ids but keeps only the leave and
 * stay views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class LeaveConfirmBinding implements ViewBinding {
    public final AppCompatTextView leaveButton;

    public final AppCompatTextView stayButton;

    public final ConstraintLayout root;

    public LeaveConfirmBinding(ConstraintLayout rootView, AppCompatTextView tvLeave, AppCompatTextView tvStay) {
        this.root = rootView;
        this.leaveButton = tvLeave;
        this.stayButton = tvStay;
    }

    /** Inflates leave_confirm and binds it. */
    public static LeaveConfirmBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToParent false inflates the layout detached; the caller must
        // add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    public static LeaveConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attach set to false and then added by hand, so bind
        // gets the layout's own root; inflating with attach true would return the parent instead.
        View root = inflater.inflate(R.layout.leave_confirm, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }


    public static LeaveConfirmBinding bind(View rootView) {
        // tv_content must exist but is not stored in any field.
        int id = R.id.tv_content;
        AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
        if (tvContent != null) {
            id = R.id.tv_leave;
            AppCompatTextView tvLeave = ViewBindings.findChildViewById(rootView, R.id.tv_leave);
            if (tvLeave != null) {
                id = R.id.tv_stay;
                AppCompatTextView tvStay = ViewBindings.findChildViewById(rootView, R.id.tv_stay);
                if (tvStay != null) {
                    return new LeaveConfirmBinding((ConstraintLayout) rootView, tvLeave, tvStay);
                }
            }
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
