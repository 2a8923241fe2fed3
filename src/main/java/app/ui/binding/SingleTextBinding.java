/*
 * Wraps a layout whose root is itself an AppCompatTextView and exposes that view both as the root
 * and as textView.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

/**
 * Binding for a single text view.
 */
public final class SingleTextBinding implements ViewBinding {
    public final AppCompatTextView rootView;

    @Override
    public final AppCompatTextView getRoot() {
        return this.rootView;
    }

    public final AppCompatTextView textView;

    public SingleTextBinding(AppCompatTextView rootView, AppCompatTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    /**
     * Does no child lookup: a null view throws NullPointerException with the message rootView, and
     * a view of another class throws ClassCastException at the cast. Both fields then hold the
     * same object.
     */
    public static SingleTextBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        AppCompatTextView textView = (AppCompatTextView) view;
        return new SingleTextBinding(textView, textView);
    }
}
