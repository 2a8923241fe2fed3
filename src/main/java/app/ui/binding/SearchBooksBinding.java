/*
 * Binds the views of a book-search screen whose root is a CoordinatorLayout. bind checks seven
 * child ids in order, including an app-bar view whose id comes from another package's R class. It
 * passes six of the views and the cast root to the constructor. The first id that cannot be found
 * ends binding with an exception naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchBooksBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout rvContainer;

  /**
   * Field names differ from the ids: searchList holds the view under rv_search_books, and
   * searchCancel holds the view under search_view_cancel.
   */
  @NonNull
  public final EpoxyRecyclerView searchList;

  @NonNull
  public final AppCompatEditText searchView;

  @NonNull
  public final AppCompatImageView searchCancel;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters follow the layout ids and are assigned by position. container and rvContainer are
   * both FrameLayouts, so swapping them compiles and mislabels the fields.
   */
  public SearchBooksBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout container,
      @NonNull FrameLayout rvContainer, @NonNull EpoxyRecyclerView rvSearchBooks,
      @NonNull AppCompatEditText searchView, @NonNull AppCompatImageView searchViewCancel,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.rvContainer = rvContainer;
    this.searchList = rvSearchBooks;
    this.searchView = searchView;
    this.searchCancel = searchViewCancel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBooksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.rv_container;
      FrameLayout rvContainer = ViewBindings.findChildViewById(rootView, R.id.rv_container);
      if (rvContainer == null) {
        break missingId;
      }

      id = R.id.rv_search_books;
      EpoxyRecyclerView rvSearchBooks = ViewBindings.findChildViewById(rootView, R.id.rv_search_books);
      if (rvSearchBooks == null) {
        break missingId;
      }

      id = R.id.search_view;
      AppCompatEditText searchView = ViewBindings.findChildViewById(rootView, R.id.search_view);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.search_view_cancel;
      AppCompatImageView searchViewCancel = ViewBindings.findChildViewById(rootView, R.id.search_view_cancel);
      if (searchViewCancel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // This id is taken from another package's R class rather than the app's own. The view found
      // must be an AppBarLayout; it is checked but not stored.
      id = com.appsflyer.R.id.topPanel;
      AppBarLayout topPanel = ViewBindings.findChildViewById(rootView, com.appsflyer.R.id.topPanel);
      if (topPanel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout, after all seven
      // children are confirmed.
      return new SearchBooksBinding((CoordinatorLayout) rootView, container, rvContainer,
          rvSearchBooks, searchView, searchViewCancel, toolbar);
    }
    // The error message names whichever id was in id at the break, including the external
    // top-panel id when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
