/*
 * Binds the dialog_book_info layout: the root ConstraintLayout plus eleven child views, each kept
 * in a public final field. The inflate overloads produce the root view and hand it to bind. bind
 * looks up the eleven children one by one and builds the object through the private constructor
 * only after every lookup succeeds. The views are looked up once, so callers read the fields
 * instead of searching the tree again.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.noveldawn.app.R;

/**
 * Views of the shelf book dialog: cover, name, category, status, last read chapter and the actions.
 */
public final class BookInfoDialogBinding implements ViewBinding {
    /**
     * Cast from the view given to bind, so the dialog_book_info root must be a ConstraintLayout or
     * bind throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The six fields from here through actionReadNow are TextViews for the dialog's actions. bind
     * requires every one of them, so none is null once the object exists.
     */
    @NonNull
    public final TextView actionBookDetail;

    @NonNull
    public final TextView actionBookMoveOut;

    @NonNull
    public final TextView actionDelete;

    @NonNull
    public final TextView actionMoveInto;

    @NonNull
    public final TextView actionOpenCatalog;

    @NonNull
    public final TextView actionReadNow;

    @NonNull
    public final TextView bookName;

    @NonNull
    public final TextView bookStatus;

    /**
     * The only image field. Every other child field in this binding is a TextView.
     */
    @NonNull
    public final AppCompatImageView cover;

    @NonNull
    public final TextView latestRead;

    @NonNull
    public final TextView subClassName;

    /**
     * The arguments are positional and mostly TextViews, so swapping two of them still compiles
     * but points fields at the wrong views. bind passes them in the order the fields are declared.
     */
    private BookInfoDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionBookDetail, @NonNull TextView actionBookMoveOut, @NonNull TextView actionDelete, @NonNull TextView actionMoveInto, @NonNull TextView actionOpenCatalog, @NonNull TextView actionReadNow, @NonNull TextView bookName, @NonNull TextView bookStatus, @NonNull AppCompatImageView cover, @NonNull TextView latestRead, @NonNull TextView subClassName) {
        this.rootView = rootView;
        this.actionBookDetail = actionBookDetail;
        this.actionBookMoveOut = actionBookMoveOut;
        this.actionDelete = actionDelete;
        this.actionMoveInto = actionMoveInto;
        this.actionOpenCatalog = actionOpenCatalog;
        this.actionReadNow = actionReadNow;
        this.bookName = bookName;
        this.bookStatus = bookStatus;
        this.cover = cover;
        this.latestRead = latestRead;
        this.subClassName = subClassName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BookInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BookInfoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is built without being attached, so the parent only supplies layout params.
        // Adding the view happens in the next step when attachToParent is true, and that step
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_book_info, parent, false);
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
    public static BookInfoDialogBinding bind(@NonNull View rootView) {
        // Set before each lookup. For example, if the first seven views are found and book_status
        // is not, id holds R.id.book_status when the break runs.
        int id;
        missingId: {
            // The lookups run in this fixed order and stop at the first miss, so when several
            // views are absent only the earliest one in this order is reported.
            id = R.id.action_book_detail;
            TextView actionBookDetail = ViewBindings.findChildViewById(rootView, id);
            if (actionBookDetail == null) {
                break missingId;
            }

            id = R.id.action_book_move_out;
            TextView actionBookMoveOut = ViewBindings.findChildViewById(rootView, id);
            if (actionBookMoveOut == null) {
                break missingId;
            }

            id = R.id.action_delete;
            TextView actionDelete = ViewBindings.findChildViewById(rootView, id);
            if (actionDelete == null) {
                break missingId;
            }

            id = R.id.action_move_into;
            TextView actionMoveInto = ViewBindings.findChildViewById(rootView, id);
            if (actionMoveInto == null) {
                break missingId;
            }

            id = R.id.action_open_catalog;
            TextView actionOpenCatalog = ViewBindings.findChildViewById(rootView, id);
            if (actionOpenCatalog == null) {
                break missingId;
            }

            id = R.id.action_read_now;
            TextView actionReadNow = ViewBindings.findChildViewById(rootView, id);
            if (actionReadNow == null) {
                break missingId;
            }

            id = R.id.book_name;
            TextView bookName = ViewBindings.findChildViewById(rootView, id);
            if (bookName == null) {
                break missingId;
            }

            id = R.id.book_status;
            TextView bookStatus = ViewBindings.findChildViewById(rootView, id);
            if (bookStatus == null) {
                break missingId;
            }

            // The lookup result is assigned to AppCompatImageView, so a view with this id of
            // another type fails with ClassCastException rather than taking the missing-view path.
            id = R.id.cover;
            AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.latest_read;
            TextView latestRead = ViewBindings.findChildViewById(rootView, id);
            if (latestRead == null) {
                break missingId;
            }

            id = R.id.sub_class_name;
            TextView subClassName = ViewBindings.findChildViewById(rootView, id);
            if (subClassName == null) {
                break missingId;
            }

            // Reached only when all eleven lookups return non-null views.
            return new BookInfoDialogBinding((ConstraintLayout) rootView, actionBookDetail, actionBookMoveOut, actionDelete, actionMoveInto, actionOpenCatalog, actionReadNow, bookName, bookStatus, cover, latestRead, subClassName);
        }
        // getResourceName returns the full package:type/entry form, for example ending in
        // id/book_status, and the text is appended to the fixed prefix of the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
