/*
 * Binds a store book item: a ConstraintLayout root with score, tag, category, cover, description
 * and name views. bind first requires a Guideline child, then looks up the six stored views in
 * order. The first missing id ends the chain in a NullPointerException that names it, so a binding
 * returned by bind holds no null field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.imageview.ShapeableImageView;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class StoreBookItemBinding3 implements androidx.viewbinding.ViewBinding {
    /**
     * The root of this layout
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Represents rate
     */
    @NonNull
    public final AppCompatTextView bookScore;

    /**
     * Bound from R.id.book_tag. It is a plain TextView, while bookScore above is an
     * AppCompatTextView from R.id.book_score.
     */
    @NonNull
    public final TextView bookTag;

    /**
     * Book category
     */
    @NonNull
    public final TextView categoryName;

    /**
     * Book cover
     */
    @NonNull
    public final ShapeableImageView bookCover;

    /**
     * Book description
     */
    @NonNull
    public final TextView bookDesc;

    /**
     * Book name
     */
    @NonNull
    public final TextView bookName;

    /**
     * Parameter order matches field order. bookTag, categoryName, bookDesc and bookName are all
     * TextView, so swapping them in bind compiles yet binds the wrong text.
     */
    public StoreBookItemBinding3(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView bookScore, @NonNull TextView bookTag, @NonNull TextView categoryName, @NonNull ShapeableImageView bookCover, @NonNull TextView bookDesc, @NonNull TextView bookName) {
        this.rootLayout = rootLayout;
        this.bookScore = bookScore;
        this.bookTag = bookTag;
        this.categoryName = categoryName;
        this.bookCover = bookCover;
        this.bookDesc = bookDesc;
        this.bookName = bookName;
    }

    /**
     * Return root layout
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static StoreBookItemBinding3 bind(@NonNull View rootView) {
        // Holds the id being looked up, so the exception can name the one that returned null.
        int id;
        // The guideline is looked up first and must exist for bind to succeed, but only its
        // presence is checked and no field keeps it. A missing guideline therefore fails bind
        // before any stored view is tried.
        id = R.id._book_item_2_guideline;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (guideline != null) {
            id = R.id.book_score;
            AppCompatTextView bookScore = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (bookScore != null) {
                id = R.id.book_tag;
                TextView bookTag = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (bookTag != null) {
                    // categoryName, the cover, bookDesc and bookName come from the
                    // store_item_book_* ids, while bookScore and bookTag use the shorter book_*
                    // ids.
                    id = R.id.store_item_book_category_name;
                    TextView categoryName = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (categoryName != null) {
                        id = R.id.store_item_book_cover;
                        ShapeableImageView storeItemBookCover = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                        if (storeItemBookCover != null) {
                            id = R.id.store_item_book_desc;
                            TextView bookDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (bookDesc != null) {
                                id = R.id.store_item_book_name;
                                TextView bookName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (bookName != null) {
                                    // The root is cast rather than looked up, so a root that is
                                    // not a ConstraintLayout throws ClassCastException here.
                                    return new StoreBookItemBinding3(
                                            (ConstraintLayout) rootView,
                                            bookScore,
                                            bookTag,
                                            categoryName,
                                            storeItemBookCover,
                                            bookDesc,
                                            bookName
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if book_score is missing, only the guideline check has passed before it, id
        // holds R.id.book_score, and the message names that entry.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
