/*
 * Inflates or binds the genre page: a main Epoxy list inside a swipe-refresh layout, a status
 * layout, a top Epoxy list and a search icon under a CoordinatorLayout root. Both inflate
 * overloads end in bind. bind walks seven ids in a fixed order, including a title and its group,
 * and throws naming the first missing one. Only five child views and the root reach the
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.framework.common.widgets.StatusLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class GenrePageBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final EpoxyRecyclerView genrePageList;

  @NonNull
  public final SwipeRefreshLayout genrePageRefresh;

  @NonNull
  public final StatusLayout genreState;

  @NonNull
  public final EpoxyRecyclerView genreTopList;

  @NonNull
  public final AppCompatImageView imgMainSearch;

  /**
   * Parameter names differ from the fields: genreList goes to genrePageList, genreRefresh to
   * genrePageRefresh, and searchIcon to imgMainSearch. Two parameters are EpoxyRecyclerView, so
   * the main list must come second and the top list fifth; swapping them compiles.
   */
  public GenrePageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EpoxyRecyclerView genreList, @NonNull SwipeRefreshLayout genreRefresh,
      @NonNull StatusLayout genreState, @NonNull EpoxyRecyclerView genreTopList,
      @NonNull AppCompatImageView searchIcon) {
    this.rootView = rootView;
    this.genrePageList = genreList;
    this.genrePageRefresh = genreRefresh;
    this.genreState = genreState;
    this.genreTopList = genreTopList;
    this.imgMainSearch = searchIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates genre_page and binds it. */
  public static GenrePageBinding inflate(LayoutInflater inflater) {
    // A null parent means no parent LayoutParams are applied to the inflated root.
    return inflate(inflater, null, false);
  }

  public static GenrePageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the page root itself, which is what bind expects.
    // Attaching is done by hand below.
    View root = inflater.inflate(R.layout.genre_page, parent, false);
    if (attachToParent) {
      // parent must be non-null here, otherwise addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static GenrePageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.genre_page_list;
      EpoxyRecyclerView genrePageList = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (genrePageList == null) {
        break missingId;
      }

      id = R.id.genre_page_refresh;
      SwipeRefreshLayout genrePageRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (genrePageRefresh == null) {
        break missingId;
      }

      // The status view is found by genre_page_state but stored in the field genreState.
      id = R.id.genre_page_state;
      StatusLayout genrePageState = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (genrePageState == null) {
        break missingId;
      }

      // The title and its group must both exist for bind to succeed, although neither is passed to
      // the constructor.
      id = R.id.genre_title;
      TextView genreTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (genreTitle == null) {
        break missingId;
      }

      id = R.id.genre_title_group;
      ConstraintLayout genreTitleGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (genreTitleGroup == null) {
        break missingId;
      }

      id = R.id.genre_top_list;
      EpoxyRecyclerView genreTopList = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (genreTopList == null) {
        break missingId;
      }

      id = R.id.img_main_search;
      AppCompatImageView imgMainSearch = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMainSearch == null) {
        break missingId;
      }

      // The root cast runs after all lookups. A root that is not a CoordinatorLayout throws
      // ClassCastException here.
      return new GenrePageBinding((CoordinatorLayout) rootView, genrePageList, genrePageRefresh,
          genrePageState, genreTopList, imgMainSearch);
    }
    // id still holds the id of the failed search. For example, a missing img_main_search yields a
    // message ending with id/img_main_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
