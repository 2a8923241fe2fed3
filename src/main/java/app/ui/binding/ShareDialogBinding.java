/*
 * Binds a share dialog whose root is a LinearLayoutCompat and exposes two share buttons and a
 * cancel button. bind looks up four children in order and throws a NullPointerException naming the
 * first id it cannot find.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textview.MaterialTextView;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShareDialogBinding implements ViewBinding {

    public final LinearLayoutCompat root;

    public final MaterialTextView btnFb;

    public final MaterialTextView btnOthers;

    public final AppCompatTextView cancelButton;

    public ShareDialogBinding(LinearLayoutCompat root, MaterialTextView btnFb, MaterialTextView btnOthers,
            AppCompatTextView cancelButton) {
        this.root = root;
        this.btnFb = btnFb;
        this.btnOthers = btnOthers;
        this.cancelButton = cancelButton;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * rootView must be a LinearLayoutCompat for the final cast. Each lookup is cast before its
     * null check, so a child of the wrong class throws ClassCastException instead.
     */
    public static ShareDialogBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.btn_fb;
            MaterialTextView btnFb = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnFb == null) {
                break missingId;
            }

            id = R.id.btn_others;
            MaterialTextView btnOthers = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnOthers == null) {
                break missingId;
            }

            id = R.id.cancel_button;
            AppCompatTextView cancelButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            // The title must be present for bind to succeed but is not stored. Its id comes from
            // another package's R class, so the layout's title view has to use that same id.
            id = com.appsflyer.R.id.title;
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ShareDialogBinding((LinearLayoutCompat) rootView, btnFb, btnOthers, cancelButton);
        }
        // id holds the id of the first failed lookup here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
