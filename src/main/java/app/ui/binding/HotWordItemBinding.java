/*
 * Binds a LinearLayoutCompat row that must contain an icon ImageView and a word TextView, storing
 * both along with the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class HotWordItemBinding implements ViewBinding {
    public final ImageView icon;

    public final LinearLayoutCompat root;

    public final TextView word;

    public HotWordItemBinding(LinearLayoutCompat rootView, ImageView icon, TextView word) {
        this.root = rootView;
        this.icon = icon;
        this.word = word;
    }

    public static HotWordItemBinding bind(View view) {
        // id follows the lookup in progress: if item_hot_icon is found but item_hot_word is not,
        // id is R.id.item_hot_word when the message is built.
        int id = R.id.item_hot_icon;
        ImageView icon = ViewBindings.findChildViewById(view, R.id.item_hot_icon);
        if (icon != null) {
            id = R.id.item_hot_word;
            TextView word = ViewBindings.findChildViewById(view, R.id.item_hot_word);
            if (word != null) {
                // Both views were found; the cast requires the root to be a LinearLayoutCompat.
                return new HotWordItemBinding((LinearLayoutCompat) view, icon, word);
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
