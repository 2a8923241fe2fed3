/*
 * Gives typed access to the title and content texts of one report item layout, whose root must be
 * a ConstraintLayout. inflate builds the layout and hands its root to bind. bind checks content
 * first, then title, and throws naming the first missing id.
 */
package com.noveldawn.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.noveldawn.app.R;

/**
 * One item of the infringement report dialog: title and content.
 */
public final class ItemReportBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView title;

    private ItemReportBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content, @NonNull TextView title) {
        this.rootView = rootView;
        this.content = content;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the root is added with addView after inflation, and the
        // binding still wraps the root, not the parent.
        View root = inflater.inflate(R.layout.item_report, parent, false);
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
    public static ItemReportBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Both texts were found; the root is cast, not looked up.
            return new ItemReportBinding((ConstraintLayout) rootView, content, title);
        }
        // With content missing, this names R.id.content even if title is missing as well.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
