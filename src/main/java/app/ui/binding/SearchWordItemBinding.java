/*
 * Inflates or binds a row rooted at a LinearLayoutCompat with a clear image view and a word
 * TextView. Both inflate overloads create the view from item_filter_search_display and hand it to
 * bind. bind requires both children and otherwise throws a NullPointerException naming the missing
 * ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchWordItemBinding implements ViewBinding {
    public final AppCompatImageView itemClear;
    public final TextView itemWord;
    public final LinearLayoutCompat rootView;

    public SearchWordItemBinding(LinearLayoutCompat rootViewId, AppCompatImageView itemClearId, TextView itemWordId) {
        this.rootView = rootViewId;
        this.itemClear = itemClearId;
        this.itemWord = itemWordId;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * This overload always inflates with attachToParent false: the parent only supplies layout
     * parameters, and the caller stays responsible for adding the returned root.
     */
    public static SearchWordItemBinding inflate(LayoutInflater inflater, ViewGroup parentId) {
        int i = R.layout.item_filter_search_display;
        View root = inflater.inflate(i, parentId, false);
        return bind(root);
    }

    /**
     * attachToParent is passed straight to LayoutInflater.inflate, and whatever view it returns is
     * given to bind.
     */
    public static SearchWordItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_filter_search_display, parent, attachToParent);
        return bind(root);
    }

    public static SearchWordItemBinding bind(View rootView) {
        int id = R.id.item_clear;
        AppCompatImageView itemClear = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (itemClear != null) {
            id = R.id.item_word;
            TextView itemWord = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (itemWord != null) {
                return new SearchWordItemBinding((LinearLayoutCompat) rootView, itemClear, itemWord);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
