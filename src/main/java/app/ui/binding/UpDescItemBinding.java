/*
 * Binds a LinearLayout-rooted item with two AppCompatTextViews, exposing tv_title as titleText and
 * up_desc as upDescText. bind checks them in that order and throws a NullPointerException naming
 * the first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UpDescItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView upDescText;

    public UpDescItemBinding(LinearLayout rootViewId, AppCompatTextView titleTextId, AppCompatTextView upDescTextId) {
        this.rootView = rootViewId;
        this.titleText = titleTextId;
        this.upDescText = upDescTextId;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * With tv_title present but up_desc missing, id has already moved on to up_desc, so the
     * message names up_desc rather than tv_title.
     */
    public static UpDescItemBinding bind(View rootView) {
        int id = R.id.tv_title;
        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = R.id.up_desc;
            AppCompatTextView upDescText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (upDescText != null) {
                return new UpDescItemBinding((LinearLayout) rootView, titleText, upDescText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
