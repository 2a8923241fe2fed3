/*
 * Binds a ranking screen: a CoordinatorLayout root with a toolbar and an app bar, a tab
 * RecyclerView with its StatusLayout, and an EpoxyRecyclerView list with a swipe refresh layout
 * and a second StatusLayout. bind looks up all seven children in order and throws a
 * NullPointerException with the resource name of the first that is missing. Unlike a partial
 * match, success passes every one of the seven to the constructor, so each has a field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.framework.common.widgets.ScrollChildSwipeRefreshLayout;
import app.framework.common.widgets.StatusLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RankingFragmentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * list, refreshLayout and stateLayout come from ranking_fragment_list, ranking_fragment_refresh
   * and ranking_fragment_state; tabList and tabStateLayout come from ranking_tab_list and
   * ranking_tab_state.
   */
  @NonNull
  public final EpoxyRecyclerView list;

  @NonNull
  public final ScrollChildSwipeRefreshLayout refreshLayout;

  @NonNull
  public final StatusLayout stateLayout;

  @NonNull
  public final RecyclerView tabList;

  @NonNull
  public final StatusLayout tabStateLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * appBar holds the view with id topPanel from another package's R class, not from this app's R.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * stateLayout and tabStateLayout share the StatusLayout type, so swapping them compiles but
   * binds each to the other's view.
   */
  public RankingFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EpoxyRecyclerView list, @NonNull ScrollChildSwipeRefreshLayout refreshLayout,
      @NonNull StatusLayout stateLayout, @NonNull RecyclerView tabList,
      @NonNull StatusLayout tabStateLayout, @NonNull Toolbar toolbar, @NonNull AppBarLayout appBar) {
    this.rootView = rootView;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.tabList = tabList;
    this.tabStateLayout = tabStateLayout;
    this.toolbar = toolbar;
    this.appBar = appBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingFragmentBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.ranking_fragment_list;
      EpoxyRecyclerView rankingFragmentList = ViewBindings.findChildViewById(view, R.id.ranking_fragment_list);
      if (rankingFragmentList == null) {
        break missingId;
      }

      id = R.id.ranking_fragment_refresh;
      ScrollChildSwipeRefreshLayout rankingFragmentRefresh = ViewBindings.findChildViewById(view, R.id.ranking_fragment_refresh);
      if (rankingFragmentRefresh == null) {
        break missingId;
      }

      id = R.id.ranking_fragment_state;
      StatusLayout rankingFragmentState = ViewBindings.findChildViewById(view, R.id.ranking_fragment_state);
      if (rankingFragmentState == null) {
        break missingId;
      }

      id = R.id.ranking_tab_list;
      RecyclerView rankingTabList = ViewBindings.findChildViewById(view, R.id.ranking_tab_list);
      if (rankingTabList == null) {
        break missingId;
      }

      id = R.id.ranking_tab_state;
      StatusLayout rankingTabState = ViewBindings.findChildViewById(view, R.id.ranking_tab_state);
      if (rankingTabState == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The app bar's id comes from the AppsFlyer library's resources.
      id = com.appsflyer.R.id.topPanel;
      // Because id was set just before this lookup, a missing app bar is reported by its resource
      // name like any other child.
      AppBarLayout topPanel = ViewBindings.findChildViewById(view, com.appsflyer.R.id.topPanel);
      if (topPanel == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the root is not a CoordinatorLayout.
      return new RankingFragmentBinding((CoordinatorLayout) view, rankingFragmentList,
          rankingFragmentRefresh, rankingFragmentState, rankingTabList, rankingTabState, toolbar,
          topPanel);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
