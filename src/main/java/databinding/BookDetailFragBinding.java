/*
 * Gives typed access to the views of the book_detail_frag layout. bind resolves thirteen required
 * children in a fixed order and throws a NullPointerException naming the first one it cannot find.
 * The constructor then looks up three more views with findViewById; they are not checked and stay
 * null when the layout lacks them. Every binding passes through that constructor, whether it comes
 * from inflate or from bind, so all three lookups run each time.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.framework.common.widgets.StatusLayout;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.noveldawn.app.R;

/**
 * Views of the book detail screen: the list with its state view, the header background, the toolbar actions, the bottom read, add and download actions, and the gift overlay.
 */
public final class BookDetailFragBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView bookDetailAdd;

    @NonNull
    public final ConstraintLayout bookDetailDownload;

    @NonNull
    public final EpoxyRecyclerView bookDetailList;

    @NonNull
    public final StatusLayout bookDetailListStatus;

    @NonNull
    public final AppCompatTextView bookDetailRead;

    @NonNull
    public final AppCompatImageView bookDetailReport;

    @NonNull
    public final AppCompatImageView bookDetailShare;

    @NonNull
    public final ConstraintLayout clAddLibrary;

    @NonNull
    public final FrameLayout giftSuccessFrame;

    @NonNull
    public final AppCompatImageView giftSuccessImage;

    @NonNull
    public final AppCompatImageView headerBackground;

    @NonNull
    public final ConstraintLayout sendGift;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Not marked NonNull: filled by findViewById in the constructor, and null when the layout has
     * no view with this id.
     */
    public final AppCompatImageView ivBg;

    public final AppCompatImageView ivCoverBg;

    /** The bottom action bar; looked up like the two views above. */
    public final ConstraintLayout bottomCard;

    private BookDetailFragBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView bookDetailAdd, @NonNull ConstraintLayout bookDetailDownload, @NonNull EpoxyRecyclerView bookDetailList, @NonNull StatusLayout bookDetailListStatus, @NonNull AppCompatTextView bookDetailRead, @NonNull AppCompatImageView bookDetailReport, @NonNull AppCompatImageView bookDetailShare, @NonNull ConstraintLayout clAddLibrary, @NonNull FrameLayout giftSuccessFrame, @NonNull AppCompatImageView giftSuccessImage, @NonNull AppCompatImageView headerBackground, @NonNull ConstraintLayout sendGift, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.bookDetailAdd = bookDetailAdd;
        this.bookDetailDownload = bookDetailDownload;
        this.bookDetailList = bookDetailList;
        this.bookDetailListStatus = bookDetailListStatus;
        this.bookDetailRead = bookDetailRead;
        this.bookDetailReport = bookDetailReport;
        this.bookDetailShare = bookDetailShare;
        this.clAddLibrary = clAddLibrary;
        this.giftSuccessFrame = giftSuccessFrame;
        this.giftSuccessImage = giftSuccessImage;
        this.headerBackground = headerBackground;
        this.sendGift = sendGift;
        this.toolbar = toolbar;
        // These lookups run after the required fields are set and search the root's whole tree. A
        // missing view leaves the field null instead of failing the binding.
        this.ivBg = rootView.findViewById(R.id.iv_bg);
        this.ivCoverBg = rootView.findViewById(R.id.iv_cover_bg);
        this.bottomCard = rootView.findViewById(R.id.bottom_card);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BookDetailFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BookDetailFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added to the parent explicitly below, so parent must not be null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.book_detail_frag, parent, false);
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
    public static BookDetailFragBinding bind(@NonNull View rootView) {
        int id;
        // Each break exits here with id set to the failed lookup and skips the constructor call.
        missingId: {
            // The check order fixes which id is reported when several views are missing.
            id = R.id.book_detail_add;
            AppCompatImageView bookDetailAdd = ViewBindings.findChildViewById(rootView, id);
            if (bookDetailAdd == null) {
                break missingId;
            }

            id = R.id.book_detail_download;
            ConstraintLayout bookDetailDownload = ViewBindings.findChildViewById(rootView, id);
            if (bookDetailDownload == null) {
                break missingId;
            }

            id = R.id.book_detail_list;
            EpoxyRecyclerView bookDetailList = ViewBindings.findChildViewById(rootView, id);
            if (bookDetailList == null) {
                break missingId;
            }

            id = R.id.book_detail_list_status;
            StatusLayout bookDetailListStatus = ViewBindings.findChildViewById(rootView, id);
            if (bookDetailListStatus == null) {
                break missingId;
            }

            id = R.id.book_detail_read;
            AppCompatTextView bookDetailRead = ViewBindings.findChildViewById(rootView, id);
            if (bookDetailRead == null) {
                break missingId;
            }

            id = R.id.book_detail_report;
            AppCompatImageView bookDetailReport = ViewBindings.findChildViewById(rootView, id);
            if (bookDetailReport == null) {
                break missingId;
            }

            id = R.id.book_detail_share;
            AppCompatImageView bookDetailShare = ViewBindings.findChildViewById(rootView, id);
            if (bookDetailShare == null) {
                break missingId;
            }

            id = R.id.cl_add_library;
            ConstraintLayout clAddLibrary = ViewBindings.findChildViewById(rootView, id);
            if (clAddLibrary == null) {
                break missingId;
            }

            id = R.id.gift_success_frame;
            FrameLayout giftSuccessFrame = ViewBindings.findChildViewById(rootView, id);
            if (giftSuccessFrame == null) {
                break missingId;
            }

            id = R.id.gift_success_image;
            AppCompatImageView giftSuccessImage = ViewBindings.findChildViewById(rootView, id);
            if (giftSuccessImage == null) {
                break missingId;
            }

            id = R.id.header_background;
            AppCompatImageView headerBackground = ViewBindings.findChildViewById(rootView, id);
            if (headerBackground == null) {
                break missingId;
            }

            id = R.id.send_gift;
            ConstraintLayout sendGift = ViewBindings.findChildViewById(rootView, id);
            if (sendGift == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so any other root type throws ClassCastException.
            return new BookDetailFragBinding((FrameLayout) rootView, bookDetailAdd, bookDetailDownload, bookDetailList, bookDetailListStatus, bookDetailRead, bookDetailReport, bookDetailShare, clAddLibrary, giftSuccessFrame, giftSuccessImage, headerBackground, sendGift, toolbar);
        }
        // Converts the failing id to its resource name so the exception names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
