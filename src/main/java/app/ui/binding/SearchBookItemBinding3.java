/*
 * Binds a ConstraintLayout item that must contain a cover image and a book name text, but exposes
 * only the name and the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class SearchBookItemBinding3 implements ViewBinding {
    public final TextView bookName;

    public final ConstraintLayout root;

    public SearchBookItemBinding3(ConstraintLayout rootView, TextView bookName) {
        this.root = rootView;
        this.bookName = bookName;
    }

    public static SearchBookItemBinding3 bind(View view) {
        // The cover is looked up first and only checked for presence; if it is missing, id still
        // holds R.id.search_item_book_cover and bind throws before the name is ever looked up.
        int id = R.id.search_item_book_cover;
        AppCompatImageView cover = ViewBindings.findChildViewById(view, R.id.search_item_book_cover);
        if (cover != null) {
            id = R.id.search_item_book_name;
            TextView bookName = ViewBindings.findChildViewById(view, R.id.search_item_book_name);
            if (bookName != null) {
                // The cast requires a ConstraintLayout root.
                return new SearchBookItemBinding3((ConstraintLayout) view, bookName);
            }
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
