package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.Objects;

public final class TextViewBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final AppCompatTextView rootView;

    /**
     * Display text
     */
    @NonNull
    public final AppCompatTextView textView;

    public TextViewBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    /**
     * Return root layout
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * The layout is a single text view, so binding just wraps the root.
     */
    @NonNull
    public static TextViewBinding bind(@NonNull View rootView) {
        // No parameter is allowed to be null
        Objects.requireNonNull(rootView, "rootView");
        // The root view is the text view itself
        var textView = (AppCompatTextView) rootView;
        // rootView and textView are the same object. A root of any other type fails here with
        // ClassCastException.
        return new TextViewBinding((AppCompatTextView) rootView, textView);
    }
}
