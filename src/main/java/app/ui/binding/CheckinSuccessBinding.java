/*
 * Binds the check-in success layout, whose root is a ConstraintLayout, to eight typed child views,
 * two of them RecyclerViews. bind fetches the children in a fixed order and casts each to the type
 * its field expects. It stops at the first missing child and throws a NullPointerException
 * carrying that child's resource name. The resulting object only holds references and sets no
 * adapters or listeners.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckinSuccessBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final LinearLayout checkinSuccessAd;

    public final TextView checkinSuccessAdVoucher;

    public final ShapeableImageView checkinSuccessBannerImage;

    public final TextView checkinSuccessButton;

    /**
     * The class only stores this list, so its adapter and layout manager have to be set by whoever
     * uses the binding.
     */
    public final RecyclerView checkinSuccessRecommend;

    public final ConstraintLayout checkinSuccessRecommendGroup;

    public final RecyclerView prizeList;

    public final AppCompatTextView successTitle;

    /**
     * Arguments are stored as given with no null checks; bind is the path that guarantees each one
     * is non-null.
     */
    public CheckinSuccessBinding(ConstraintLayout root, LinearLayout checkinSuccessAd,
            TextView checkinSuccessAdVoucher, ShapeableImageView checkinSuccessBannerImage,
            TextView checkinSuccessButton, RecyclerView checkinSuccessRecommend,
            ConstraintLayout checkinSuccessRecommendGroup, RecyclerView prizeList, AppCompatTextView successTitle) {
        this.root = root;
        this.checkinSuccessAd = checkinSuccessAd;
        this.checkinSuccessAdVoucher = checkinSuccessAdVoucher;
        this.checkinSuccessBannerImage = checkinSuccessBannerImage;
        this.checkinSuccessButton = checkinSuccessButton;
        this.checkinSuccessRecommend = checkinSuccessRecommend;
        this.checkinSuccessRecommendGroup = checkinSuccessRecommendGroup;
        this.prizeList = prizeList;
        this.successTitle = successTitle;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Each lookup result is cast before the null test, so a view with a matching id but another
     * class throws ClassCastException instead of the missing-view error.
     */
    public static CheckinSuccessBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.checkin_success_ad;
            LinearLayout checkinSuccessAd = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (checkinSuccessAd == null) {
                break missingId;
            }

            id = R.id.checkin_success_ad_voucher;
            TextView checkinSuccessAdVoucher = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (checkinSuccessAdVoucher == null) {
                break missingId;
            }

            id = R.id.checkin_success_banner_image;
            ShapeableImageView checkinSuccessBannerImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView,
                    id);
            if (checkinSuccessBannerImage == null) {
                break missingId;
            }

            id = R.id.checkin_success_button;
            TextView checkinSuccessButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (checkinSuccessButton == null) {
                break missingId;
            }

            id = R.id.checkin_success_recommend;
            RecyclerView checkinSuccessRecommend = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (checkinSuccessRecommend == null) {
                break missingId;
            }

            id = R.id.checkin_success_recommend_group;
            ConstraintLayout checkinSuccessRecommendGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
                    id);
            if (checkinSuccessRecommendGroup == null) {
                break missingId;
            }

            // If only prize_list is absent, the six earlier lookups succeed, the break leaves id
            // equal to R.id.prize_list, and the thrown message ends with that resource's name.
            id = R.id.prize_list;
            RecyclerView prizeList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (prizeList == null) {
                break missingId;
            }

            id = R.id.success_title;
            AppCompatTextView successTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (successTitle == null) {
                break missingId;
            }

            // The root cast here requires the layout's top-level view to be a ConstraintLayout.
            return new CheckinSuccessBinding((ConstraintLayout) rootView, checkinSuccessAd,
                    checkinSuccessAdVoucher, checkinSuccessBannerImage, checkinSuccessButton,
                    checkinSuccessRecommend, checkinSuccessRecommendGroup, prizeList, successTitle);
        }
        // The name is resolved through the root view's resources, so the message uses the
        // package:type/entry form that getResourceName returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
