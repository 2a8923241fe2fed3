/*
 * Binds a CoordinatorLayout-rooted layout with an EditText, a save TextView and a toolbar. It also
 * requires an app bar that it does not keep, and a missing view makes bind throw with that view's
 * id name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class NickNameEditBinding implements ViewBinding {
    public final EditText nickName;

    public final TextView saveButton;

    public final CoordinatorLayout root;

    public final Toolbar toolbar;

    /**
     * The save parameter is stored in the saveButton field.
     */
    public NickNameEditBinding(CoordinatorLayout root, EditText nickName, TextView save, Toolbar toolbar) {
        this.root = root;
        this.nickName = nickName;
        this.saveButton = save;
        this.toolbar = toolbar;
    }

    public static NickNameEditBinding bind(View view) {
        // id tracks the lookup in progress, e.g. R.id.save if ex_nick_name exists but save does
        // not, so the error names the right view.
        int id = R.id.ex_nick_name;
        EditText nickName = ViewBindings.findChildViewById(view, R.id.ex_nick_name);
        if (nickName != null) {
            id = R.id.save;
            TextView save = ViewBindings.findChildViewById(view, R.id.save);
            if (save != null) {
                id = R.id.toolbar;
                Toolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
                if (toolbar != null) {
                    // This id comes from another package's R class and is only checked for
                    // presence; no field holds the app bar.
                    id = com.appsflyer.R.id.topPanel;
                    AppBarLayout topPanel = ViewBindings.findChildViewById(view, com.appsflyer.R.id.topPanel);
                    if (topPanel != null) {
                        // Reached once all four views exist; the cast requires the root to be a
                        // CoordinatorLayout.
                        return new NickNameEditBinding((CoordinatorLayout) view, nickName, save, toolbar);
                    }
                }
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
