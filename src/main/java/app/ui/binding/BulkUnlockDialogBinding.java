/*
 * Binds the views of a bulk-unlock dialog, whose root is a ConstraintLayout, into one object of
 * final fields. The static bind looks up each required child by ID in a fixed sequence, one nested
 * check per view. Only when all twenty-three are found does it call the constructor with the root
 * and the nineteen children it keeps. The first null stops the search and leads to a
 * NullPointerException naming that ID. Callers then read fields directly, such as the four
 * CheckableTextView options, the price and discount texts and the loading FrameLayout, and getRoot
 * gives the root view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import elritix.io.component.widget.CheckableTextView;

public final class BulkUnlockDialogBinding implements ViewBinding {
    /**
     * Each field name is its layout ID with underscores turned into camel case, so
     * bulkUnlockBalance comes from bulk_unlock_balance.
     */
    public final TextView bulkUnlockBalance;
    public final TextView bulkUnlockBookName;
    public final TextView bulkUnlockButton;
    /**
     * bind only requires this FrameLayout to exist; nothing in this class shows or hides it.
     */
    public final FrameLayout bulkUnlockLoading;
    /**
     * These four are declared, and passed to the constructor, in the order 10, 100, 50, all. That
     * follows the IDs' string order rather than the numbers, so keep the constructor and the call
     * in bind in step when editing.
     */
    public final CheckableTextView bulkUnlockNext10;
    public final CheckableTextView bulkUnlockNext100;
    public final CheckableTextView bulkUnlockNext50;
    public final CheckableTextView bulkUnlockNextAll;
    public final TextView bulkUnlockRealCount;
    public final ConstraintLayout rootView;
    /**
     * These are typed as AppCompat classes, so the layout must use those classes, or subclasses of
     * them, under these IDs or the casts in bind fail.
     */
    public final AppCompatTextView subscribeDedicatedAvailable;
    public final LinearLayout subscribeDedicatedContainer;
    public final AppCompatImageView subscribeDedicatedTips;
    public final TextView subscribeDiscount;
    /**
     * This is a plain View with no subclass cast, so any view type under
     * subscribe_discount_divider is accepted.
     */
    public final View subscribeDiscountDivider;
    /**
     * This is a ConstraintLayout Group, which applies its visibility to the views it references.
     */
    public final Group subscribeDiscountGroup;
    public final AppCompatImageView subscribeDiscountImg;
    public final TextView subscribeDiscountPrice;
    public final TextView subscribeNoDiscountPrice;
    public final TextView subscribePrice;

    /**
     * The constructor only stores references and performs no null checks, so bind is the path that
     * guarantees every field is non-null. Parameter order must match the call in bind exactly.
     * Several neighbours share a type (TextView, CheckableTextView, AppCompatImageView), so a swap
     * would compile but bind the wrong views.
     */
    public BulkUnlockDialogBinding(ConstraintLayout rootViewId, TextView bulkUnlockBalanceId, TextView bulkUnlockBookNameId, TextView bulkUnlockButtonId, FrameLayout bulkUnlockLoadingId, CheckableTextView bulkUnlockNext10Id, CheckableTextView bulkUnlockNext100Id, CheckableTextView bulkUnlockNext50Id, CheckableTextView bulkUnlockNextAllId, TextView bulkUnlockRealCountId, AppCompatTextView subscribeDedicatedAvailableId, LinearLayout subscribeDedicatedContainerId, AppCompatImageView subscribeDedicatedTipsId, TextView subscribeDiscountId, View subscribeDiscountDividerId, Group subscribeDiscountGroupId, AppCompatImageView subscribeDiscountImgId, TextView subscribeDiscountPriceId, TextView subscribeNoDiscountPriceId, TextView subscribePriceId) {
        this.rootView = rootViewId;
        this.bulkUnlockBalance = bulkUnlockBalanceId;
        this.bulkUnlockBookName = bulkUnlockBookNameId;
        this.bulkUnlockButton = bulkUnlockButtonId;
        this.bulkUnlockLoading = bulkUnlockLoadingId;
        this.bulkUnlockNext10 = bulkUnlockNext10Id;
        this.bulkUnlockNext100 = bulkUnlockNext100Id;
        this.bulkUnlockNext50 = bulkUnlockNext50Id;
        this.bulkUnlockNextAll = bulkUnlockNextAllId;
        this.bulkUnlockRealCount = bulkUnlockRealCountId;
        this.subscribeDedicatedAvailable = subscribeDedicatedAvailableId;
        this.subscribeDedicatedContainer = subscribeDedicatedContainerId;
        this.subscribeDedicatedTips = subscribeDedicatedTipsId;
        this.subscribeDiscount = subscribeDiscountId;
        this.subscribeDiscountDivider = subscribeDiscountDividerId;
        this.subscribeDiscountGroup = subscribeDiscountGroupId;
        this.subscribeDiscountImg = subscribeDiscountImgId;
        this.subscribeDiscountPrice = subscribeDiscountPriceId;
        this.subscribeNoDiscountPrice = subscribeNoDiscountPriceId;
        this.subscribePrice = subscribePriceId;
    }

    /**
     * This returns the same ConstraintLayout that was passed to bind.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Nested ifs mean each lookup runs only after the previous one succeeded. id is set just
     * before each search, so on failure it names the first missing view. If bulk_unlock_next_50 is
     * absent, next_10 and next_100 were found, id equals R.id.bulk_unlock_next_50, and the message
     * reads Missing required view with ID: followed by that resource name.
     */
    public static BulkUnlockDialogBinding bind(View rootView) {
        int id = R.id.bulk_unlock_balance;
        // Each cast is checked at run time: a view found under this ID but of another class raises
        // ClassCastException rather than the missing-view exception.
        TextView bulkUnlockBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (bulkUnlockBalance != null) {
            id = R.id.bulk_unlock_book_name;
            TextView bulkUnlockBookName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bulkUnlockBookName != null) {
                id = R.id.bulk_unlock_button;
                TextView bulkUnlockButton = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (bulkUnlockButton != null) {
                    id = R.id.bulk_unlock_loading;
                    FrameLayout bulkUnlockLoading = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (bulkUnlockLoading != null) {
                        id = R.id.bulk_unlock_next_10;
                        CheckableTextView bulkUnlockNext10 = (CheckableTextView) ViewBindings.findChildViewById(rootView, id);
                        if (bulkUnlockNext10 != null) {
                            id = R.id.bulk_unlock_next_100;
                            CheckableTextView bulkUnlockNext100 = (CheckableTextView) ViewBindings.findChildViewById(rootView, id);
                            if (bulkUnlockNext100 != null) {
                                id = R.id.bulk_unlock_next_50;
                                CheckableTextView bulkUnlockNext50 = (CheckableTextView) ViewBindings.findChildViewById(rootView, id);
                                if (bulkUnlockNext50 != null) {
                                    id = R.id.bulk_unlock_next_all;
                                    CheckableTextView bulkUnlockNextAll = (CheckableTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (bulkUnlockNextAll != null) {
                                        id = R.id.bulk_unlock_real_count;
                                        TextView bulkUnlockRealCount = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (bulkUnlockRealCount != null) {
                                            // The three guidelines and the price container below
                                            // are required, so a layout without them fails here,
                                            // but their references are dropped after the check and
                                            // never reach the constructor.
                                            id = R.id.guide_line_center;
                                            Guideline guideLineCenter = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                            if (guideLineCenter != null) {
                                                id = R.id.guide_line_end;
                                                Guideline guideLineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                                if (guideLineEnd != null) {
                                                    id = R.id.guide_line_start;
                                                    Guideline guideLineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                                    if (guideLineStart != null) {
                                                        id = R.id.price;
                                                        ConstraintLayout price = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (price != null) {
                                                            // The subscribe_* lookups follow the same rule as
                                                            // the rest: each one is mandatory for the binding to
                                                            // be built.
                                                            id = R.id.subscribe_dedicated_available;
                                                            AppCompatTextView subscribeDedicatedAvailable = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (subscribeDedicatedAvailable != null) {
                                                                id = R.id.subscribe_dedicated_container;
                                                                LinearLayout subscribeDedicatedContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (subscribeDedicatedContainer != null) {
                                                                    id = R.id.subscribe_dedicated_tips;
                                                                    AppCompatImageView subscribeDedicatedTips = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (subscribeDedicatedTips != null) {
                                                                        id = R.id.subscribe_discount;
                                                                        TextView subscribeDiscount = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (subscribeDiscount != null) {
                                                                            id = R.id.subscribe_discount_divider;
                                                                            // This is looked up with no cast, matching the plain
                                                                            // View field.
                                                                            View subscribeDiscountDivider = ViewBindings.findChildViewById(rootView, id);
                                                                            if (subscribeDiscountDivider != null) {
                                                                                id = R.id.subscribe_discount_group;
                                                                                Group subscribeDiscountGroup = (Group) ViewBindings.findChildViewById(rootView, id);
                                                                                if (subscribeDiscountGroup != null) {
                                                                                    id = R.id.subscribe_discount_img;
                                                                                    AppCompatImageView subscribeDiscountImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (subscribeDiscountImg != null) {
                                                                                        id = R.id.subscribe_discount_price;
                                                                                        TextView subscribeDiscountPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (subscribeDiscountPrice != null) {
                                                                                            id = R.id.subscribe_no_discount_price;
                                                                                            TextView subscribeNoDiscountPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (subscribeNoDiscountPrice != null) {
                                                                                                id = R.id.subscribe_price;
                                                                                                TextView subscribePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (subscribePrice != null) {
                                                                                                    // This line is reached only when all twenty-three
                                                                                                    // lookups succeeded. The root itself is cast to
                                                                                                    // ConstraintLayout, so a tree with another root type
                                                                                                    // throws ClassCastException here.
                                                                                                    return new BulkUnlockDialogBinding((ConstraintLayout) rootView, bulkUnlockBalance, bulkUnlockBookName, bulkUnlockButton, bulkUnlockLoading, bulkUnlockNext10, bulkUnlockNext100, bulkUnlockNext50, bulkUnlockNextAll, bulkUnlockRealCount, subscribeDedicatedAvailable, subscribeDedicatedContainer, subscribeDedicatedTips, subscribeDiscount, subscribeDiscountDivider, subscribeDiscountGroup, subscribeDiscountImg, subscribeDiscountPrice, subscribeNoDiscountPrice, subscribePrice);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null; getResourceName turns the numeric
        // ID into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers never receive a partial binding: either every field is filled or this exception
        // is thrown.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
