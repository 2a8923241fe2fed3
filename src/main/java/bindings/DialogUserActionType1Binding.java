/*
 * Gives the banner action dialog's views as fields, looked up once when bind wraps the inflated
 * root.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;

/** Binding of dialog_user_action_type1, the banner user-action dialog (Type1ActionDialog). */
public final class DialogUserActionType1Binding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView actionButton;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ImageView imageView;

    /**
     * Each field is found with findViewById, which matches the root itself as well as any of its
     * descendants. bind adds no check after these lookups.
     */
    private DialogUserActionType1Binding(@NonNull View rootView) {
        this.rootView = rootView;
        this.title = rootView.findViewById(R.id.title);
        this.subtitle = rootView.findViewById(R.id.subtitle);
        this.actionButton = rootView.findViewById(R.id.action_button);
        this.closeButton = rootView.findViewById(R.id.close_button);
        this.imageView = rootView.findViewById(R.id.image_view);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUserActionType1Binding bind(@NonNull View rootView) {
        // A plain wrap of the given view; it needs no inflater or parent.
        return new DialogUserActionType1Binding(rootView);
    }
}
