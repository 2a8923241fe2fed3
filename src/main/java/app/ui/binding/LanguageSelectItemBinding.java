/*
 * Binds one row of a language list: a ConstraintLayout root holding a check icon and a label, both
 * of which are required. bind throws naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LanguageSelectItemBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView checkIcon;

    public final TextView labelText;

    public LanguageSelectItemBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView) {
        this.rootView = constraintLayout;
        this.checkIcon = imageView;
        this.labelText = textView;
    }

    public static LanguageSelectItemBinding bind(View view) {
        // Starting with the check icon's id lets a failed first lookup reach the throw without
        // needing its own else branch.
        int missingId = R.id.language_select_item_check;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.language_select_item_check);
        if (imageView != null) {
            int textId = R.id.language_select_item_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.language_select_item_text);
            if (textView != null) {
                return new LanguageSelectItemBinding((ConstraintLayout) view, imageView, textView);
            }
            // Reached only when the icon was found but the text view was not, so the message then
            // names language_select_item_text.
            missingId = textId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
