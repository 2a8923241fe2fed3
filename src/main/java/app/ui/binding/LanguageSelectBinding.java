/*
 * Binds a language selection layout whose only kept child is a RecyclerView. bind also requires a
 * title view, whose id begins with an underscore, and drops it after checking that it exists.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LanguageSelectBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final RecyclerView languageSelectList;

    public LanguageSelectBinding(ConstraintLayout rootView, RecyclerView languageSelectList) {
        this.rootView=rootView;
        this.languageSelectList=languageSelectList;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LanguageSelectBinding bind(View rootView) {
        int id;
        // Leaving this block means a required child view is missing; id then names it
        missingView: {
            // This id is looked up first, so a layout missing both views reports this one rather
            // than language_select_list.
            id=R.id._language_select_title;
            AppCompatTextView languageSelectTitle=(AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if(languageSelectTitle==null)  {
                break missingView;
            }
            id=R.id.language_select_list;
            RecyclerView languageSelectList=(RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if(languageSelectList==null)  {
                break missingView;
            }
            // The root must be a ConstraintLayout; this cast runs only after both children are
            // found.
            return new LanguageSelectBinding((ConstraintLayout) rootView, languageSelectList);
        }
        String name=rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
