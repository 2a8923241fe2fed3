/*
 * Exposes the cover image, book name, coupon button and gems text of a coupon card. bind checks
 * four IDs in order and, when all are present, wraps the card root with them. The first ID it
 * cannot find is reported in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for the end coupon card.
 */
public final class EndCouponBinding implements ViewBinding {
    /**
     * Card root returned by getRoot; bind casts the given view to CardView, so a root of another
     * class fails with ClassCastException.
     */
    public final CardView rootView;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public final ShapeableImageView coverImage;

    public final AppCompatTextView bookName;

    public final AppCompatTextView couponButton;

    public final AppCompatTextView gemsText;

    public EndCouponBinding(
            CardView rootView,
            ShapeableImageView coverImage,
            AppCompatTextView bookName,
            AppCompatTextView couponButton,
            AppCompatTextView gemsText) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.bookName = bookName;
        this.couponButton = couponButton;
        this.gemsText = gemsText;
    }

    /**
     * There is no labelled block here: each failed check drops out of its if. Because id is
     * updated just before each lookup, it still names the one that failed when execution reaches
     * the throw.
     */
    public static EndCouponBinding bind(View view) {
        int id = R.id.end_coupon_book_cover;

        ShapeableImageView coverImage = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
        if (coverImage != null) {
            id = R.id.end_coupon_book_name;
            AppCompatTextView bookName = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (bookName != null) {
                id = R.id.end_coupon_button;
                AppCompatTextView couponButton = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (couponButton != null) {
                    id = R.id.end_coupon_gems;
                    AppCompatTextView gemsText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (gemsText != null) {
                        return new EndCouponBinding(
                                (CardView) view,
                                coverImage,
                                bookName,
                                couponButton,
                                gemsText);

                    }
                }
            }
        }
        // For example, if only end_coupon_gems is missing, three lookups succeed, id equals
        // R.id.end_coupon_gems here, and the message carries its resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
