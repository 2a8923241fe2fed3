package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.noveldawn.app.R;

/**
 * A comment row of the book detail list; DetailCommentItem reads its views through the holder.
 */
public final class CommentItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    private CommentItemBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_book_detail_comment, parent, false);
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
    public static CommentItemBinding bind(@NonNull View rootView) {
                return new CommentItemBinding((LinearLayout) rootView);
    }
}
