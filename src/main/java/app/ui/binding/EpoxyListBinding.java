/*
 * Wraps a layout whose root is itself an EpoxyRecyclerView. bind looks up no children and exposes
 * that one view as both rootView and recyclerView.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyRecyclerView;

import java.util.Objects;

public final class EpoxyListBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final EpoxyRecyclerView rootView;

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    public EpoxyListBinding(@NonNull EpoxyRecyclerView rootView, @NonNull EpoxyRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    /**
     * Return root layout
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static EpoxyListBinding bind(@NonNull View rootView) {
        // No parameter is allowed to be null
        Objects.requireNonNull(rootView, "rootView");
        // The root view is the list itself
        var recyclerView = (EpoxyRecyclerView) rootView;
        // A root that is not an EpoxyRecyclerView fails at the cast with ClassCastException, not
        // with the NullPointerException the other bindings throw.
        return new EpoxyListBinding((EpoxyRecyclerView) rootView, recyclerView);
    }
}
