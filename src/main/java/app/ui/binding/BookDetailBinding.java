/*
 * Binds the book detail screen's layout by looking up fifteen child views of a FrameLayout root by
 * resource id and keeping them in public final fields. bind checks each id in a fixed order and
 * stops at the first that is absent. It then throws a NullPointerException naming that id, so a
 * binding returned by bind has every field set. Three more ids are checked for presence but not
 * stored. getRoot hands back the same root view that bind received.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.framework.common.widgets.StatusLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class BookDetailBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The root of this layout
     */
    @NonNull
    public final FrameLayout rootLayout;
    /**
     * Represents add book to library
     */
    @NonNull
    public final AppCompatImageView addButton;

    /**
     * Represents download book
     */
    @NonNull
    public final ConstraintLayout downloadLayout;

    /**
     * Bound from R.id.book_detail_list.
     */
    @NonNull
    public final EpoxyRecyclerView bookList;

    /**
     * Bound from R.id.book_detail_list_status, a separate view from bookList that bind finds with
     * its own lookup.
     */
    @NonNull
    public final StatusLayout listStatus;

    /**
     * Bound from R.id.gift_success_frame. giftSuccessImage comes from R.id.gift_success_image,
     * which is looked up right after it.
     */
    @NonNull
    public final FrameLayout giftSuccessFrame;

    /**
     * Bound from R.id.iv_bg, while coverBackgroundImage below comes from R.id.iv_cover_bg.
     */
    @NonNull
    public final AppCompatImageView backgroundImage;

    @NonNull
    public final AppCompatImageView coverBackgroundImage;

    /**
     * Bound from R.id.send_gift, a ConstraintLayout. R.id.iv_send_gift is a different view that
     * bind only checks for.
     */
    @NonNull
    public final ConstraintLayout sendGiftLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Bound from R.id.book_detail_read. It is a text view, unlike the image views around it.
     */
    @NonNull
    public final AppCompatTextView readButton;

    /**
     * Bound from R.id.book_detail_report.
     */
    @NonNull
    public final AppCompatImageView reportButton;

    @NonNull
    public final AppCompatImageView shareButton;

    @NonNull
    public final ConstraintLayout bottomCard;

    /**
     * Bound from R.id.cl_add_library. It is kept apart from addButton, which comes from
     * R.id.book_detail_add.
     */
    @NonNull
    public final ConstraintLayout addLibraryLayout;

    @NonNull
    public final AppCompatImageView giftSuccessImage;

    /**
     * Takes its views positionally, in an order that differs from the field declarations, and bind
     * must pass them in exactly this order. Six parameters are AppCompatImageView and four are
     * ConstraintLayout, so swapping two of the same type still compiles but binds the wrong view.
     */
    public BookDetailBinding(@NonNull FrameLayout rootLayout, @NonNull AppCompatImageView addButton, @NonNull ConstraintLayout downloadLayout, @NonNull EpoxyRecyclerView bookList, @NonNull StatusLayout listStatus, @NonNull AppCompatTextView readButton, @NonNull AppCompatImageView reportButton, @NonNull AppCompatImageView shareButton, @NonNull ConstraintLayout bottomCard, @NonNull ConstraintLayout addLibraryLayout, @NonNull FrameLayout giftSuccessFrame, @NonNull AppCompatImageView giftSuccessImage, @NonNull AppCompatImageView backgroundImage, @NonNull AppCompatImageView coverBackgroundImage, @NonNull ConstraintLayout sendGiftLayout, @NonNull MaterialToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.addButton = addButton;
        this.downloadLayout = downloadLayout;
        this.bookList = bookList;
        this.listStatus = listStatus;
        this.readButton = readButton;
        this.reportButton = reportButton;
        this.shareButton = shareButton;
        this.bottomCard = bottomCard;
        this.addLibraryLayout = addLibraryLayout;
        this.giftSuccessFrame = giftSuccessFrame;
        this.giftSuccessImage = giftSuccessImage;
        this.backgroundImage = backgroundImage;
        this.coverBackgroundImage = coverBackgroundImage;
        this.sendGiftLayout = sendGiftLayout;
        this.toolbar = toolbar;
    }

    /**
     * Return root layout
     */
    @Override
    @NonNull
    public final View getRoot() {
        // Returns the FrameLayout that bind cast from its argument, so it is the same view
        // instance that was passed to bind.
        return rootLayout;
    }

    /**
     * Looks up each required id among rootView's descendants with ViewBindings.findChildViewById,
     * which returns null when no view carries the id. Any null stops the chain, so this method
     * either returns a fully populated binding or throws; it never returns null.
     */
    @NonNull
    public static BookDetailBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. On failure it is still the id that came back
        // null, and the exception message then names it.
        int id;
        id = R.id.book_detail_add;
        AppCompatImageView bookDetailAdd = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (bookDetailAdd != null) {
            id = R.id.book_detail_download;
            ConstraintLayout bookDetailDownload = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (bookDetailDownload != null) {
                id = R.id.book_detail_list;
                EpoxyRecyclerView bookDetailList = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (bookDetailList != null) {
                    id = R.id.book_detail_list_status;
                    StatusLayout bookDetailListState = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
                    if (bookDetailListState != null) {
                        id = R.id.book_detail_read;
                        AppCompatTextView bookDetailRead = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (bookDetailRead != null) {
                            id = R.id.book_detail_report;
                            AppCompatImageView bookDetailComplain = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                            if (bookDetailComplain != null) {
                                id = R.id.book_detail_share;
                                AppCompatImageView bookDetailShare = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                if (bookDetailShare != null) {
                                    id = R.id.bottom_card;
                                    ConstraintLayout bottomCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (bottomCard != null) {
                                        id = R.id.cl_add_library;
                                        ConstraintLayout clAddLibrary = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (clAddLibrary != null) {
                                            id = R.id.gift_success_frame;
                                            FrameLayout flUpToSuccess = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (flUpToSuccess != null) {
                                                id = R.id.gift_success_image;
                                                AppCompatImageView ivGift = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (ivGift != null) {
                                                    id = R.id.iv_bg;
                                                    AppCompatImageView ivBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (ivBg != null) {
                                                        id = R.id.iv_cover_bg;
                                                        AppCompatImageView ivCoverBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                        if (ivCoverBg != null) {
                                                            // The iv_send_gift lookup only makes bind fail when
                                                            // that view is absent. The view itself is not passed
                                                            // to the constructor.
                                                            id = R.id.iv_send_gift;
                                                            AppCompatImageView ivSendGift = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                            if (ivSendGift != null) {
                                                                id = R.id.send_gift;
                                                                ConstraintLayout clSendGift = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (clSendGift != null) {
                                                                    id = R.id.toolbar;
                                                                    MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                                                                    if (toolbar != null) {
                                                                        // Like iv_send_gift, topPanel and the tv_up_to
                                                                        // lookup that follows are checked for presence and
                                                                        // not stored.
                                                                        id = com.appsflyer.R.id.topPanel;
                                                                        AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (topPanel != null) {
                                                                            id = R.id.tv_up_to;
                                                                            AppCompatTextView tvUpTo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvUpTo != null) {
                                                                                // The root is cast rather than looked up. A root
                                                                                // that is not a FrameLayout throws
                                                                                // ClassCastException here, after every child check
                                                                                // has passed.
                                                                                return new BookDetailBinding(
                                                                                        (FrameLayout) rootView,
                                                                                        bookDetailAdd,
                                                                                        bookDetailDownload,
                                                                                        bookDetailList,
                                                                                        bookDetailListState,
                                                                                        bookDetailRead,
                                                                                        bookDetailComplain,
                                                                                        bookDetailShare,
                                                                                        bottomCard,
                                                                                        clAddLibrary,
                                                                                        flUpToSuccess,
                                                                                        ivGift,
                                                                                        ivBg,
                                                                                        ivCoverBg,
                                                                                        clSendGift,
                                                                                        toolbar
                                                                                );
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
        // Reached only when some lookup returned null. Example: with book_detail_add present and
        // book_detail_download absent, id still equals R.id.book_detail_download. getResourceName
        // then gives a name ending in id/book_detail_download, so the message points at that view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
