/*
 * Maps a book-index layout's root CoordinatorLayout and eight of its child views onto final
 * fields, so callers reach them without repeated lookups. The static bind runs a fixed chain of id
 * lookups under the root and calls the constructor only when all ten views are found. The first
 * view that is absent stops the chain and becomes the named cause of a NullPointerException.
 * getRoot returns the root for callers that need the whole hierarchy, such as when setting it as
 * screen content.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.framework.common.widgets.ScrollChildSwipeRefreshLayout;
import app.framework.common.widgets.StatusLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class BookIndexBinding implements ViewBinding {

    public final CoordinatorLayout rootView;

    public final TextView bookDetailCategory;

    public final ConstraintLayout downloadBook;

    public final ShapeableImageView indexBookImage;

    public final TextView indexBookTitle;

    public final ImageView indexLeftBack;

    public final ListView indexListList;

    public final ScrollChildSwipeRefreshLayout indexListRefresh;

    public final StatusLayout indexListState;

    /**
     * Stores each view exactly as passed and checks none for null; only bind ensures they are
     * non-null, so code that calls this constructor directly must keep that rule itself.
     */
    public BookIndexBinding(CoordinatorLayout rootView, TextView bookDetailCategory, ConstraintLayout downloadBook, ShapeableImageView indexBookImage, TextView indexBookTitle, ImageView indexLeftBack, ListView indexListList, ScrollChildSwipeRefreshLayout indexListRefresh, StatusLayout indexListState) {
        this.rootView = rootView;
        this.bookDetailCategory = bookDetailCategory;
        this.downloadBook = downloadBook;
        this.indexBookImage = indexBookImage;
        this.indexBookTitle = indexBookTitle;
        this.indexLeftBack = indexLeftBack;
        this.indexListList = indexListList;
        this.indexListRefresh = indexListRefresh;
        this.indexListState = indexListState;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return rootView;
    }

    /**
     * Assigns each id to the shared variable before its lookup, so when a lookup returns null the
     * variable still holds that view's id for the error. Generic inference casts each result to
     * the declared type, so a view of the wrong class throws ClassCastException rather than the
     * missing-view error.
     */
    public static BookIndexBinding bind(View rootView) {
        int id = R.id.book_detail_category;
        TextView bookDetailCategory = ViewBindings.findChildViewById(rootView, id);
        if (bookDetailCategory != null) {
            id = R.id.download_book;
            ConstraintLayout downloadBook = ViewBindings.findChildViewById(rootView, id);
            if (downloadBook != null) {
                id = R.id.index_book_image;
                ShapeableImageView indexBookImage = ViewBindings.findChildViewById(rootView, id);
                if (indexBookImage != null) {
                    id = R.id.index_book_title;
                    TextView indexBookTitle = ViewBindings.findChildViewById(rootView, id);
                    if (indexBookTitle != null) {
                        id = R.id.index_left_back;
                        ImageView indexLeftBack = ViewBindings.findChildViewById(rootView, id);
                        if (indexLeftBack != null) {
                            id = R.id.index_list_list;
                            ListView indexListList = ViewBindings.findChildViewById(rootView, id);
                            if (indexListList != null) {
                                id = R.id.index_list_refresh;
                                ScrollChildSwipeRefreshLayout indexListRefresh = ViewBindings.findChildViewById(rootView, id);
                                if (indexListRefresh != null) {
                                    id = R.id.index_list_state;
                                    StatusLayout indexListState = ViewBindings.findChildViewById(rootView, id);
                                    if (indexListState != null) {
                                        // ivDownload and topPanel get no field, but bind still
                                        // fails if either is absent, so both stay required in the
                                        // layout.
                                        id = R.id.iv_download;
                                        ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
                                        if (ivDownload != null) {
                                            id = com.appsflyer.R.id.topPanel;
                                            AppBarLayout topPanel = ViewBindings.findChildViewById(rootView, id);
                                            if (topPanel != null) {
                                                // The root is cast only after every lookup has
                                                // succeeded; a root that is not a CoordinatorLayout
                                                // throws ClassCastException here.
                                                return new BookIndexBinding((CoordinatorLayout) rootView, bookDetailCategory, downloadBook, indexBookImage, indexBookTitle, indexLeftBack, indexListList, indexListRefresh, indexListState);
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
        // Reached only through a failed lookup, with id still set to the view that came back null.
        // getResourceName returns the package:type/entry form, so a missing index_list_state gives
        // a message ending in id/index_list_state.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
