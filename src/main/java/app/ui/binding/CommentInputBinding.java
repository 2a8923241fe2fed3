/*
 * Binds the floating reader comment panel, whose root is a FrameLayout, and can also inflate that
 * layout itself. Both inflate overloads end in bind, which looks up eleven children in order and
 * keeps eight of them alongside the root. It throws a NullPointerException naming the first id it
 * cannot find. Three of the looked-up views must exist but are not exposed as fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.framework.common.widgets.StatusLayout;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommentInputBinding implements ViewBinding {

    public final FrameLayout root;

    public final RecyclerView commentList;

    public final AppCompatTextView commentPost;

    public final FrameLayout icClose;

    public final ConstraintLayout inputGroup;

    public final AppCompatEditText realInput;

    public final ConstraintLayout realInputGroup;

    public final StatusLayout statusLayout;

    public final AppCompatTextView tvInputClick;

    /**
     * Stores references as given, without checks; bind is the path that ensures each one is
     * non-null.
     */
    public CommentInputBinding(FrameLayout root, RecyclerView commentList,
            AppCompatTextView commentPost, FrameLayout icClose, ConstraintLayout inputGroup,
            AppCompatEditText realInput, ConstraintLayout realInputGroup, StatusLayout statusLayout,
            AppCompatTextView tvInputClick) {
        this.root = root;
        this.commentList = commentList;
        this.commentPost = commentPost;
        this.icClose = icClose;
        this.inputGroup = inputGroup;
        this.realInput = realInput;
        this.realInputGroup = realInputGroup;
        this.statusLayout = statusLayout;
        this.tvInputClick = tvInputClick;
    }

    @Override
    public final View getRoot() {
        return root;
    }


    /** Inflates reader_comment_float (book_comment_popup_more is the comments' more menu) and binds it. */
    public static CommentInputBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToParent false means the root is inflated without parent layout
        // params and is never attached.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, or the addView call throws a
     * NullPointerException.
     */
    public static CommentInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and then calling addView keeps the returned view as
        // the layout's own root, which bind must cast to FrameLayout. Passing true would return
        // parent instead.
        View root = inflater.inflate(R.layout.reader_comment_float, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so a missing child throws only once the view is already
        // inside parent.
        return bind(root);
    }

    /**
     * rootView must be a FrameLayout for the final cast; a root of another type passes all the
     * lookups and then fails with ClassCastException.
     */
    public static CommentInputBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.comment_list;
            RecyclerView commentList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (commentList == null) {
                break missingId;
            }

            id = R.id.comment_post;
            AppCompatTextView commentPost = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (commentPost == null) {
                break missingId;
            }

            id = R.id.ic_close;
            FrameLayout icClose = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (icClose == null) {
                break missingId;
            }

            id = R.id.input_group;
            ConstraintLayout inputGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputGroup == null) {
                break missingId;
            }

            // ll_input_group, ll_real_input and real_input_flag are only checked for presence;
            // none of them is passed to the constructor.
            id = R.id.ll_input_group;
            LinearLayoutCompat llInputGroup = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (llInputGroup == null) {
                break missingId;
            }

            id = R.id.ll_real_input;
            LinearLayoutCompat llRealInput = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (llRealInput == null) {
                break missingId;
            }

            id = R.id.real_input;
            AppCompatEditText realInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (realInput == null) {
                break missingId;
            }

            id = R.id.real_input_flag;
            AppCompatImageView realInputFlag = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (realInputFlag == null) {
                break missingId;
            }

            id = R.id.real_input_group;
            ConstraintLayout realInputGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (realInputGroup == null) {
                break missingId;
            }

            id = R.id.status_layout;
            // The view under status_layout must be a StatusLayout or a subclass, or this cast
            // throws ClassCastException.
            StatusLayout statusLayout = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            id = R.id.tv_input_click;
            AppCompatTextView tvInputClick = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInputClick == null) {
                break missingId;
            }

            return new CommentInputBinding((FrameLayout) rootView, commentList, commentPost, icClose,
                    inputGroup, realInput, realInputGroup, statusLayout, tvInputClick);
        }
        // Reached only through a break, with id set to the first missing view's id, for example
        // R.id.real_input_flag when that image is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
