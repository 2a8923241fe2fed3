/*
 * Binds a shelf folder screen whose CoordinatorLayout root holds fourteen stored views:
 * folder-name views, two RecyclerViews, selection and delete controls, a StatusLayout and a
 * Toolbar. bind performs fifteen lookups in a fixed order and calls the constructor only when
 * every one succeeds. The topPanel AppBarLayout is required but not stored. The first absent id
 * becomes the resource name in a NullPointerException, so a binding returned by bind has no null
 * field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.framework.common.widgets.StatusLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class ShelfFolderBinding implements ViewBinding {

    public final CoordinatorLayout rootView;

    public final ConstraintLayout bgFolderView;

    /**
     * An editable AppCompatEditText, separate from the read-only tvFolderName; text set on one
     * does not show in the other.
     */
    public final AppCompatEditText etFolderName;

    public final AppCompatImageView folderClose;

    /**
     * folderRv and shelfList are two distinct RecyclerViews, so each needs its own adapter and
     * layout manager before it shows any items.
     */
    public final RecyclerView folderRv;

    /**
     * Typed only as View, so anything beyond View methods needs a cast to the concrete class in
     * the layout.
     */
    public final View folderTop;

    public final StatusLayout libraryListState;

    /**
     * selectAll is the check box that holds the checked state, while shelfSelectAll is a separate
     * FrameLayout found under its own id; the two are different objects.
     */
    public final AppCompatCheckBox selectAll;

    public final ConstraintLayout selectGroup;

    public final FrameLayout shelfDelete;

    public final AppCompatTextView shelfDeleteTv;

    public final RecyclerView shelfList;

    public final FrameLayout shelfSelectAll;

    public final Toolbar toolbar;

    public final AppCompatTextView tvFolderName;

    /**
     * Assigns the fourteen views and the root as given, with no null checks, so only bind ensures
     * none is null.
     */
    public ShelfFolderBinding(CoordinatorLayout rootView, ConstraintLayout bgFolderView, AppCompatEditText etFolderName, AppCompatImageView folderClose, RecyclerView folderRv, View folderTop, StatusLayout libraryListState, AppCompatCheckBox selectAll, ConstraintLayout selectGroup, FrameLayout shelfDelete, AppCompatTextView shelfDeleteTv, RecyclerView shelfList, FrameLayout shelfSelectAll, Toolbar toolbar, AppCompatTextView tvFolderName) {
        this.rootView = rootView;
        this.bgFolderView = bgFolderView;
        this.etFolderName = etFolderName;
        this.folderClose = folderClose;
        this.folderRv = folderRv;
        this.folderTop = folderTop;
        this.libraryListState = libraryListState;
        this.selectAll = selectAll;
        this.selectGroup = selectGroup;
        this.shelfDelete = shelfDelete;
        this.shelfDeleteTv = shelfDeleteTv;
        this.shelfList = shelfList;
        this.shelfSelectAll = shelfSelectAll;
        this.toolbar = toolbar;
        this.tvFolderName = tvFolderName;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return rootView;
    }

    /**
     * Each step stores its id before searching, so whichever lookup returns null leaves its own id
     * behind for the error.
     */
    public static ShelfFolderBinding bind(View rootView) {
        int id = R.id.bg_folder_view;
        ConstraintLayout bgFolderView = ViewBindings.findChildViewById(rootView, id);
        if (bgFolderView != null) {
            id = R.id.et_folder_name;
            AppCompatEditText etFolderName = ViewBindings.findChildViewById(rootView, id);
            if (etFolderName != null) {
                id = R.id.folder_close;
                AppCompatImageView folderClose = ViewBindings.findChildViewById(rootView, id);
                if (folderClose != null) {
                    id = R.id.folder_rv;
                    RecyclerView folderRv = ViewBindings.findChildViewById(rootView, id);
                    if (folderRv != null) {
                        id = R.id.folder_top;
                        View folderTop = ViewBindings.findChildViewById(rootView, id);
                        if (folderTop != null) {
                            id = R.id.library_list_state;
                            StatusLayout libraryListState = ViewBindings.findChildViewById(rootView, id);
                            if (libraryListState != null) {
                                id = R.id.select_all;
                                AppCompatCheckBox selectAll = ViewBindings.findChildViewById(rootView, id);
                                if (selectAll != null) {
                                    id = R.id.select_group;
                                    ConstraintLayout selectGroup = ViewBindings.findChildViewById(rootView, id);
                                    if (selectGroup != null) {
                                        id = R.id.shelf_delete;
                                        FrameLayout shelfDelete = ViewBindings.findChildViewById(rootView, id);
                                        if (shelfDelete != null) {
                                            id = R.id.shelf_delete_tv;
                                            AppCompatTextView shelfDeleteTv = ViewBindings.findChildViewById(rootView, id);
                                            if (shelfDeleteTv != null) {
                                                id = R.id.shelf_list;
                                                RecyclerView shelfList = ViewBindings.findChildViewById(rootView, id);
                                                if (shelfList != null) {
                                                    id = R.id.shelf_select_all;
                                                    FrameLayout shelfSelectAll = ViewBindings.findChildViewById(rootView, id);
                                                    if (shelfSelectAll != null) {
                                                        id = R.id.toolbar;
                                                        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                                        if (toolbar != null) {
                                                            // topPanel must be present for bind to succeed even
                                                            // though no field keeps it; if it is absent,
                                                            // tv_folder_name is never searched.
                                                            id = com.appsflyer.R.id.topPanel;
                                                            AppBarLayout topPanel = ViewBindings.findChildViewById(rootView, id);
                                                            if (topPanel != null) {
                                                                id = R.id.tv_folder_name;
                                                                AppCompatTextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
                                                                if (tvFolderName != null) {
                                                                    // The CoordinatorLayout cast happens only after all
                                                                    // fifteen lookups pass; any other root type throws
                                                                    // ClassCastException here.
                                                                    return new ShelfFolderBinding((CoordinatorLayout) rootView, bgFolderView, etFolderName, folderClose, folderRv, folderTop, libraryListState, selectAll, selectGroup, shelfDelete, shelfDeleteTv, shelfList, shelfSelectAll, toolbar, tvFolderName);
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
        // Converts the failed id into package:type/entry form, so an absent shelf_list yields a
        // message ending in id/shelf_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
