/*
 * Wraps a layout whose root is a ConstraintLayout holding one required AreaClickView, so callers
 * reach both through typed fields; bind is the only factory here, and getRoot hands the root back
 * for the ViewBinding contract.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.framework.common.widgets.AreaClickView;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogPopupBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AreaClickView dialogPopupActCover;

    public DialogPopupBinding(ConstraintLayout constraintLayout, AreaClickView areaClickView) {
        this.rootView = constraintLayout;
        this.dialogPopupActCover = areaClickView;
    }

    public static DialogPopupBinding bind(View view) {
        AreaClickView areaClickView = (AreaClickView) ViewBindings.findChildViewById(view, R.id.dialog_popup_act_cover);
        if (areaClickView != null) {
            return new DialogPopupBinding((ConstraintLayout) view, areaClickView);
        }
        // Reached only when the cover view is absent; looking up the resource name here makes the
        // message show the fully qualified ID rather than a bare integer.
        String resourceName = view.getResources().getResourceName(R.id.dialog_popup_act_cover);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
