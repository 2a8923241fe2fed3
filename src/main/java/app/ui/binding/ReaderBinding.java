/*
 * Gives typed access to the views of the reader screen, whose root is a CustomDrawerLayout: the
 * page view, top and bottom panels, the catalog and bookmark lists, the settings views, several
 * status layouts, a loading indicator and an ad container. bind checks thirty child IDs in a fixed
 * nested order, casting each hit, and calls the constructor only when all are present. The
 * constructor copies them into final fields. The first ID that finds nothing is reported in a
 * NullPointerException, and getRoot returns the drawer so it can be set as content.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.framework.common.ui.reader.GuideLayout;
import app.framework.common.ui.reader.ReaderSettingView;
import app.framework.common.ui.reader.mark.CustomDrawerLayout;
import app.framework.common.widgets.LimitChronometer;
import app.framework.common.widgets.LoadingView;
import app.framework.common.widgets.StatusLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import group.deny.app.reader.BookPageView2;
import group.deny.app.reader.InsetsHeaderLayout;
import androidx.viewbinding.ViewBindings;

public final class ReaderBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to CustomDrawerLayout; getRoot returns this field.
     */
    public final CustomDrawerLayout rootView;
    public final FrameLayout       adContainer;
    public final LinearLayoutCompat adContainerParent;
    /**
     * Filled from the book_mark_view lookup, the third of the thirty checks bind makes.
     */
    public final LinearLayout     bookMarkView;
    /**
     * One of three StatusLayouts: bookmark_status_layout fills this field, reader_catalog_state
     * fills readerCatalogState and reader_status fills readerStatus, and bind finds them in that
     * order. They share a type, so mixing them up in the constructor call would still compile.
     */
    public final StatusLayout     bookmarkStatusLayout;
    /**
     * A RecyclerView, while readerCatalog below is a ListView, so the two lists need different
     * adapter types: RecyclerView.Adapter here and a ListAdapter there.
     */
    public final RecyclerView     bookmarksList;
    public final TextView         chaptersTotalDes;
    public final FrameLayout      drawerViewContent;
    public final GuideLayout      guideLayout;
    public final ShapeableImageView indexBookImage;
    public final LimitChronometer limitTime;
    public final AppCompatTextView readerAddToLibrary;
    public final TextView          readerBookName;
    public final LinearLayoutCompat readerBottomPanel;
    /**
     * Found under reader_catalog, the fourteenth lookup; it is cast to ListView, so the layout
     * must declare a ListView or a subclass there.
     */
    public final ListView          readerCatalog;
    public final AppCompatTextView readerCatalogCurrentChapter;
    public final InsetsHeaderLayout readerCatalogPanel;
    public final FrameLayout       readerCatalogPositionPointer;
    public final AppCompatTextView readerCatalogPositionPointerBottom;
    /**
     * Filled from appCompatTextView4, the reader_catalog_position_pointer_top lookup. The bottom
     * field above takes appCompatTextView3, which bind looks up first, so the parameter suffixes
     * follow lookup order.
     */
    public final AppCompatTextView readerCatalogPositionPointerTop;
    public final StatusLayout      readerCatalogState;
    /**
     * Holds the same object as rootView: bind passes its cast root for both constructor parameters
     * instead of looking up a child, so either name reaches the drawer.
     */
    public final CustomDrawerLayout drawerLayout;
    public final LoadingView       readerLoadingIndicator;
    /**
     * Typed with a class from a separate reader package; the layout entry reader_page_view must be
     * that class or a subclass, or the cast in bind throws.
     */
    public final BookPageView2     readerPageView;
    public final FrameLayout       readerSettingBackground;
    public final FrameLayout       readerSettingOutline;
    public final ReaderSettingView readerSettingView;
    public final StatusLayout     readerStatus;
    public final AppCompatTextView tableContent;
    public final AppCompatTextView tableMark;
    public final Toolbar           toolbar;
    /**
     * Filled by the last lookup in bind, so a missing app bar is the final failure point and
     * yields the message for the topPanel ID.
     */
    public final AppBarLayout      topPanel;

    /**
     * Takes the views in field order. Neighbours often share a type: five FrameLayouts, six
     * AppCompatTextViews, three StatusLayouts, two TextViews, two LinearLayoutCompats and two
     * CustomDrawerLayouts. A swapped pair of same-typed arguments therefore compiles yet binds the
     * wrong view. bind calls it with the root in both CustomDrawerLayout slots.
     */
    public ReaderBinding(CustomDrawerLayout customDrawerLayout, FrameLayout frameLayout, LinearLayoutCompat linearLayoutCompat, LinearLayout linearLayout, StatusLayout statusLayout,
                          RecyclerView recyclerView, TextView textView, FrameLayout frameLayout2, GuideLayout guideLayout, ShapeableImageView shapeableImageView,
                          LimitChronometer limitChronometer, AppCompatTextView appCompatTextView, TextView textView2, LinearLayoutCompat linearLayoutCompat2, ListView listView,
                          AppCompatTextView appCompatTextView2, InsetsHeaderLayout insetsHeaderLayout, FrameLayout frameLayout3, AppCompatTextView appCompatTextView3,
                          AppCompatTextView appCompatTextView4,
                          StatusLayout statusLayout2, CustomDrawerLayout customDrawerLayout2, LoadingView loadingView, BookPageView2 bookPageView2, FrameLayout frameLayout4,
                          FrameLayout frameLayout5, ReaderSettingView readerSettingView, StatusLayout statusLayout3, AppCompatTextView appCompatTextView5,
                          AppCompatTextView appCompatTextView6, Toolbar toolbar,
                          AppBarLayout appBarLayout) {
        this.rootView = customDrawerLayout;
        this.adContainer = frameLayout;
        this.adContainerParent = linearLayoutCompat;
        this.bookMarkView = linearLayout;
        this.bookmarkStatusLayout = statusLayout;
        this.bookmarksList = recyclerView;
        this.chaptersTotalDes = textView;
        this.drawerViewContent = frameLayout2;
        this.guideLayout = guideLayout;
        this.indexBookImage = shapeableImageView;
        this.limitTime = limitChronometer;
        this.readerAddToLibrary = appCompatTextView;
        this.readerBookName = textView2;
        this.readerBottomPanel = linearLayoutCompat2;
        this.readerCatalog = listView;
        this.readerCatalogCurrentChapter = appCompatTextView2;
        this.readerCatalogPanel = insetsHeaderLayout;
        this.readerCatalogPositionPointer = frameLayout3;
        this.readerCatalogPositionPointerBottom = appCompatTextView3;
        this.readerCatalogPositionPointerTop = appCompatTextView4;
        this.readerCatalogState = statusLayout2;
        this.drawerLayout = customDrawerLayout2;
        this.readerLoadingIndicator = loadingView;
        this.readerPageView = bookPageView2;
        this.readerSettingBackground = frameLayout4;
        this.readerSettingOutline = frameLayout5;
        this.readerSettingView = readerSettingView;
        this.readerStatus = statusLayout3;
        this.tableContent = appCompatTextView5;
        this.tableMark = appCompatTextView6;
        this.toolbar = toolbar;
        this.topPanel = appBarLayout;
    }

    /**
     * Walks the children in a fixed nested order, one level per ID, so a binding is returned only
     * if every lookup hits. ViewBindings.findChildViewById searches below the given view, so the
     * root is not matched by its own ID and is taken by a cast instead.
     */
    public static ReaderBinding bind(View view) {
        // i is reassigned before every lookup and read after the nesting ends, so it names
        // whichever ID failed. For example, if the first nine views exist but limit_time is
        // missing, i is R.id.limit_time when the exception is built.
        int i = R.id.adContainer;
        // Each cast assumes the layout declares that view type under the ID. A mismatched type
        // throws ClassCastException right at the lookup, not through the NullPointerException
        // path.
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            i = R.id.adContainer_parent;
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, i);
            if (linearLayoutCompat != null) {
                i = R.id.book_mark_view;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (linearLayout != null) {
                    i = R.id.bookmark_status_layout;
                    StatusLayout statusLayout = (StatusLayout) ViewBindings.findChildViewById(view, i);
                    if (statusLayout != null) {
                        i = R.id.bookmarks_list;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                        if (recyclerView != null) {
                            i = R.id.chapters_total_des;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView != null) {
                                i = R.id.drawer_view_content;
                                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                if (frameLayout2 != null) {
                                    i = R.id.guide_layout;
                                    GuideLayout guideLayout = (GuideLayout) ViewBindings.findChildViewById(view, i);
                                    if (guideLayout != null) {
                                        i = R.id.index_book_image;
                                        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, i);
                                        if (shapeableImageView != null) {
                                            i = R.id.limit_time;
                                            LimitChronometer limitChronometer = (LimitChronometer) ViewBindings.findChildViewById(view, i);
                                            if (limitChronometer != null) {
                                                i = R.id.reader_add_to_library;
                                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                if (appCompatTextView != null) {
                                                    i = R.id.reader_book_name;
                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (textView2 != null) {
                                                        i = R.id.reader_bottomPanel;
                                                        LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, i);
                                                        if (linearLayoutCompat2 != null) {
                                                            // The catalog cast is to ListView; the
                                                            // bookmarks_list lookup earlier casts to
                                                            // RecyclerView, so these two entries in the layout
                                                            // cannot be swapped.
                                                            i = R.id.reader_catalog;
                                                            ListView listView = (ListView) ViewBindings.findChildViewById(view, i);
                                                            if (listView != null) {
                                                                i = R.id.reader_catalog_current_chapter;
                                                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                if (appCompatTextView2 != null) {
                                                                    i = R.id.reader_catalog_panel;
                                                                    InsetsHeaderLayout insetsHeaderLayout = (InsetsHeaderLayout) ViewBindings.findChildViewById(view, i);
                                                                    if (insetsHeaderLayout != null) {
                                                                        i = R.id.reader_catalog_position_pointer;
                                                                        FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                                                        if (frameLayout3 != null) {
                                                                            // The bottom pointer is looked up before the top
                                                                            // one; the resulting appCompatTextView3 and
                                                                            // appCompatTextView4 go to the bottom and top fields
                                                                            // in that same order.
                                                                            i = R.id.reader_catalog_position_pointer_bottom;
                                                                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                            if (appCompatTextView3 != null) {
                                                                                i = R.id.reader_catalog_position_pointer_top;
                                                                                AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                                if (appCompatTextView4 != null) {
                                                                                    i = R.id.reader_catalog_state;
                                                                                    StatusLayout statusLayout2 = (StatusLayout) ViewBindings.findChildViewById(view, i);
                                                                                    if (statusLayout2 != null) {
                                                                                        // The root cast happens only after the first twenty
                                                                                        // lookups succeed. A root that is not a
                                                                                        // CustomDrawerLayout throws ClassCastException here,
                                                                                        // and no later lookup runs.
                                                                                        CustomDrawerLayout customDrawerLayout = (CustomDrawerLayout) view;
                                                                                        i = R.id.reader_loading_indicator;
                                                                                        LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(view, i);
                                                                                        if (loadingView != null) {
                                                                                            i = R.id.reader_page_view;
                                                                                            BookPageView2 bookPageView2 = (BookPageView2) ViewBindings.findChildViewById(view, i);
                                                                                            if (bookPageView2 != null) {
                                                                                                i = R.id.reader_setting_background;
                                                                                                FrameLayout frameLayout4 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                                                                                if (frameLayout4 != null) {
                                                                                                    i = R.id.reader_setting_outline;
                                                                                                    FrameLayout frameLayout5 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                                                                                    if (frameLayout5 != null) {
                                                                                                        i = R.id.reader_setting_view;
                                                                                                        ReaderSettingView readerSettingView = (ReaderSettingView) ViewBindings.findChildViewById(view, i);
                                                                                                        if (readerSettingView != null) {
                                                                                                            i = R.id.reader_status;
                                                                                                            // Third StatusLayout looked up; it fills
                                                                                                            // readerStatus, separate from the bookmark and
                                                                                                            // catalog status layouts found earlier.
                                                                                                            StatusLayout statusLayout3 = (StatusLayout) ViewBindings.findChildViewById(view, i);
                                                                                                            if (statusLayout3 != null) {
                                                                                                                i = R.id.table_content;
                                                                                                                AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                                                                if (appCompatTextView5 != null) {
                                                                                                                    i = R.id.table_mark;
                                                                                                                    AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                                                                    if (appCompatTextView6 != null) {
                                                                                                                        i = R.id.toolbar;
                                                                                                                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, i);
                                                                                                                        if (toolbar != null) {
                                                                                                                            // The ID comes from another package's R class rather
                                                                                                                            // than the app's own R, so the app bar in the layout
                                                                                                                            // must carry exactly that resource for the lookup to
                                                                                                                            // succeed.
                                                                                                                            i = com.appsflyer.R.id.topPanel;
                                                                                                                            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                            if (appBarLayout != null) {
                                                                                                                                // Arguments repeat the constructor's field order,
                                                                                                                                // with customDrawerLayout in both the first and the
                                                                                                                                // twenty-second position, filling rootView and
                                                                                                                                // drawerLayout.
                                                                                                                                return new ReaderBinding(customDrawerLayout, frameLayout, linearLayoutCompat, linearLayout, statusLayout, recyclerView, textView, frameLayout2, guideLayout, shapeableImageView, limitChronometer, appCompatTextView, textView2, linearLayoutCompat2, listView, appCompatTextView2, insetsHeaderLayout, frameLayout3, appCompatTextView3, appCompatTextView4, statusLayout2, customDrawerLayout, loadingView, bookPageView2, frameLayout4, frameLayout5, readerSettingView, statusLayout3, appCompatTextView5, appCompatTextView6, toolbar, appBarLayout);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any of the thirty failed checks. getResourceName turns the int into a
        // package:type/entry string, so the message names the view, for example the entry
        // reader_page_view when that lookup returned null.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        // Returns the field set from the cast root; drawerLayout refers to the same object.
        return this.rootView;
    }
}
