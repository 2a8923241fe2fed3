/*
 * Binds a rules dialog whose root is a LinearLayout and exposes its description, title and close
 * image. bind fetches the three children in order and throws a NullPointerException naming the
 * first missing one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RulesDialogBinding implements ViewBinding {

    public final LinearLayout root;

    public final TextView ruleDesc;

    public final TextView ruleTitle;

    public final AppCompatImageView rulesClose;

    public RulesDialogBinding(LinearLayout root, TextView ruleDesc, TextView ruleTitle,
            AppCompatImageView rulesClose) {
        this.root = root;
        this.ruleDesc = ruleDesc;
        this.ruleTitle = ruleTitle;
        this.rulesClose = rulesClose;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * rootView must be a LinearLayout, because the success path casts it after all three lookups
     * pass.
     */
    public static RulesDialogBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.rule_desc;
            TextView ruleDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ruleDesc == null) {
                break missingId;
            }

            id = R.id.rule_title;
            TextView ruleTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ruleTitle == null) {
                break missingId;
            }

            // The close icon is checked last, so if both it and rule_desc are absent, the message
            // names rule_desc.
            id = R.id.rules_close;
            AppCompatImageView rulesClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (rulesClose == null) {
                break missingId;
            }

            return new RulesDialogBinding((LinearLayout) rootView, ruleDesc, ruleTitle, rulesClose);
        }
        // id holds the failed id at this point; getResourceName gives the readable name used in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
