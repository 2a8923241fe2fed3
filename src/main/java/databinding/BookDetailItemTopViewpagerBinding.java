/*
 * Inflates the book_detail_item_top_viewpager layout, or wraps a view already inflated from it,
 * and keeps its root and its ViewPager2 in final fields. Both inflate overloads end in bind. bind
 * looks the pager up under the root and calls the private constructor only when the pager is
 * found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.noveldawn.app.R;

/**
 * The pager at the top of the book detail list.
 */
public final class BookDetailItemTopViewpagerBinding implements ViewBinding {
    /**
     * Set from the view passed to bind and cast to FrameLayout there, so a root of any other type
     * fails with ClassCastException before the object exists.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ViewPager2 pager;

    private BookDetailItemTopViewpagerBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.pager = pager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout_ attributes on the root produce no layout params
     * until some parent adds the view.
     */
    @NonNull
    public static BookDetailItemTopViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BookDetailItemTopViewpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from the parent without
        // adding the view; the view is added below only when asked. attachToParent true with a
        // null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.book_detail_item_top_viewpager, parent, false);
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
    public static BookDetailItemTopViewpagerBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after the break it still names the view that
        // was not found.
        int id;
        missingId: {
            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            return new BookDetailItemTopViewpagerBinding((FrameLayout) rootView, pager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
