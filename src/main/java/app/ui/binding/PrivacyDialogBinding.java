/*
 * Binds a privacy dialog rooted at a ConstraintLayout and keeps its agree, description and
 * disagree TextViews. bind checks five ids in order and builds the binding only if all are found;
 * privacy_group and privacy_title are required but kept in no field. A view that is not found
 * produces a NullPointerException that names its resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class PrivacyDialogBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final TextView privacyAgree;

    public final TextView privacyDesc;

    public final TextView privacyDisagree;

    /**
     * Stores the three text views and the root without null checks; only bind guarantees they are
     * present.
     */
    public PrivacyDialogBinding(ConstraintLayout rootView, TextView privacyAgree, TextView privacyDesc, TextView privacyDisagree) {
        this.rootView = rootView;
        this.privacyAgree = privacyAgree;
        this.privacyDesc = privacyDesc;
        this.privacyDisagree = privacyDisagree;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return rootView;
    }

    public static PrivacyDialogBinding bind(View rootView) {
        int id = R.id.privacy_agree;
        TextView privacyAgree = ViewBindings.findChildViewById(rootView, id);
        if (privacyAgree != null) {
            id = R.id.privacy_desc;
            TextView privacyDesc = ViewBindings.findChildViewById(rootView, id);
            if (privacyDesc != null) {
                id = R.id.privacy_disagree;
                TextView privacyDisagree = ViewBindings.findChildViewById(rootView, id);
                if (privacyDisagree != null) {
                    // privacy_group and privacy_title are checked after the three stored views, so
                    // an absent group is reported even though the binding never exposes it.
                    id = R.id.privacy_group;
                    ConstraintLayout privacyGroup = ViewBindings.findChildViewById(rootView, id);
                    if (privacyGroup != null) {
                        id = R.id.privacy_title;
                        TextView privacyTitle = ViewBindings.findChildViewById(rootView, id);
                        if (privacyTitle != null) {
                            return new PrivacyDialogBinding((ConstraintLayout) rootView, privacyAgree, privacyDesc, privacyDisagree);
                        }
                    }
                }
            }
        }
        // At this point id is the first id whose lookup returned null, and getResourceName expands
        // it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
