/*
 * Binds one fan list row: a ConstraintLayout root and six child views for avatar, head image,
 * level, name, rank icon and rank number. bind looks the six ids up in a fixed order and throws a
 * NullPointerException naming the first missing one. It builds the binding only when all six are
 * found, so a binding from bind has no null field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class FanUserItemBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The root of this layout
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Bound from R.id.fan_user_avatar. It is a separate view from userHeadImage, which comes from
     * R.id.fan_user_head.
     */
    @NonNull
    public final AppCompatImageView avatarImage;

    /**
     * Represents fan head
     */
    @NonNull
    public final ShapeableImageView userHeadImage;

    /**
     * Bound from R.id.fan_user_level.
     */
    @NonNull
    public final AppCompatImageView userLevelImage;

    @NonNull
    public final AppCompatTextView userNameText;

    /**
     * Bound from R.id.fan_user_rank, an image, while userRankNumText is the text view from
     * R.id.fan_user_rank_num.
     */
    @NonNull
    public final AppCompatImageView userRankImage;

    @NonNull
    public final AppCompatTextView userRankNumText;

    /**
     * Parameters follow field order. avatarImage, userLevelImage and userRankImage share a type,
     * as do userNameText and userRankNumText, so mixing up their positions in bind still compiles
     * but binds the wrong view.
     */
    public FanUserItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView avatarImage, @NonNull ShapeableImageView userHeadImage, @NonNull AppCompatImageView userLevelImage, @NonNull AppCompatTextView userNameText, @NonNull AppCompatImageView userRankImage, @NonNull AppCompatTextView userRankNumText) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.userHeadImage = userHeadImage;
        this.userLevelImage = userLevelImage;
        this.userNameText = userNameText;
        this.userRankImage = userRankImage;
        this.userRankNumText = userRankNumText;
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
    public static FanUserItemBinding bind(@NonNull View rootView) {
        // Left at the id of the last lookup, which is the one that failed when the throw at the
        // end is reached.
        int id;
        id = R.id.fan_user_avatar;
        AppCompatImageView avatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (avatar != null) {
            id = R.id.fan_user_head;
            ShapeableImageView fanHead = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (fanHead != null) {
                id = R.id.fan_user_level;
                AppCompatImageView level = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (level != null) {
                    id = R.id.fan_user_name;
                    AppCompatTextView userName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (userName != null) {
                        id = R.id.fan_user_rank;
                        AppCompatImageView rank = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                        if (rank != null) {
                            id = R.id.fan_user_rank_num;
                            AppCompatTextView rankNum = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (rankNum != null) {
                                // Casting the root throws ClassCastException if the row's top view
                                // is not a ConstraintLayout.
                                return new FanUserItemBinding((ConstraintLayout) rootView, avatar, fanHead, level, userName, rank, rankNum);
                            }
                        }
                    }
                }
            }
        }
        // Example: if fan_user_name is missing, the avatar, head and level lookups have passed and
        // id still holds R.id.fan_user_name, so the message names that entry.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
