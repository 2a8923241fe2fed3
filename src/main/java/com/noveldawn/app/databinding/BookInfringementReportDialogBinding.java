/*
 * Gives typed access to the views of the infringement report dialog layout. Both inflate overloads
 * build the layout and hand its root to bind. bind looks up the list container, the close icon and
 * the other-report text by id, one after another, and throws on the first one that is absent. The
 * root itself is cast rather than looked up, so the layout's top view has to be a
 * ConstraintLayout.
 */
package com.noveldawn.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.noveldawn.app.R;

/**
 * Views of the infringement report dialog: the close button, the list the report items go into and the other-report entry.
 */
public final class BookInfringementReportDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout dynamicItem;

    @NonNull
    public final AppCompatImageView reportClose;

    @NonNull
    public final TextView reportOther;

    private BookInfringementReportDialogBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout dynamicItem, @NonNull AppCompatImageView reportClose, @NonNull TextView reportOther) {
        this.rootView = rootView;
        this.dynamicItem = dynamicItem;
        this.reportClose = reportClose;
        this.reportOther = reportOther;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BookInfringementReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root comes back unattached and its layout_ attributes
        // have no parent to be read against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BookInfringementReportDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the parent build the root's layout params
        // while inflate still returns the root; addView then attaches it only on request.
        View root = inflater.inflate(R.layout.book_infringement_report_dialog, parent, false);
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
    public static BookInfringementReportDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the id that
        // was sought. With report_close absent, for example, id is R.id.report_close when the
        // message below is built.
        missingId: {
            id = R.id.dynamic_item;
            LinearLayout dynamicItem = ViewBindings.findChildViewById(rootView, id);
            if (dynamicItem == null) {
                break missingId;
            }

            id = R.id.report_close;
            AppCompatImageView reportClose = ViewBindings.findChildViewById(rootView, id);
            if (reportClose == null) {
                break missingId;
            }

            id = R.id.report_other;
            TextView reportOther = ViewBindings.findChildViewById(rootView, id);
            if (reportOther == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed.
            return new BookInfringementReportDialogBinding((ConstraintLayout) rootView, dynamicItem, reportClose, reportOther);
        }
        // getResourceName turns the int id into its package:type/name form for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
