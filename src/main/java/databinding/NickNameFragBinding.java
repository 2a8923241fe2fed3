/*
 * Binds the nick_name_frag layout: inflate builds the view tree and bind finds the name input, the
 * save view and the toolbar under the root, casts the root to CoordinatorLayout and wraps all four
 * in one object. The lookups run in a fixed order and stop at the first missing id, so a binding
 * always carries every view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.noveldawn.app.R;

/**
 * Views of the nickname screen: the toolbar, the name input and the save button.
 */
public final class NickNameFragBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    /**
     * Typed as AppCompatEditText; a view of an incompatible class under ex_nick_name fails at its
     * assignment in bind with ClassCastException rather than the missing-view message.
     */
    @NonNull
    public final AppCompatEditText exNickName;

    /**
     * Declared as TextView, so the save control may be any TextView subclass in the layout, a
     * Button included.
     */
    @NonNull
    public final TextView save;

    @NonNull
    public final Toolbar toolbar;

    private NickNameFragBinding(@NonNull CoordinatorLayout rootView, @NonNull AppCompatEditText exNickName, @NonNull TextView save, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.exNickName = exNickName;
        this.save = save;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NickNameFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NickNameFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, parent only supplies layout params and may be null; with
        // true, a null parent makes addView throw.
        View root = inflater.inflate(R.layout.nick_name_frag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view under its id; the first one missing ends the binding with an exception
     * naming it.
     */
    @NonNull
    public static NickNameFragBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ex_nick_name;
            AppCompatEditText exNickName = ViewBindings.findChildViewById(rootView, id);
            if (exNickName == null) {
                break missingId;
            }

            id = R.id.save;
            TextView save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new NickNameFragBinding((CoordinatorLayout) rootView, exNickName, save, toolbar);
        }
        // Reached only through a break, with id set by the lookup that returned null; input, save,
        // then toolbar is the order in which a missing view is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
