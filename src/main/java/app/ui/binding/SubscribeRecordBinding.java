/*
 * Gives typed access to a subscription record page: a RecyclerView, a
 * ScrollChildSwipeRefreshLayout, a status layout and a toolbar inside a CoordinatorLayout root.
 * inflate builds the tree from subscribe_record_frag without attaching it and passes it to bind.
 * bind requires five children in order, including an app bar that is not stored. The first missing
 * id ends binding with a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.framework.common.widgets.ScrollChildSwipeRefreshLayout;
import app.framework.common.widgets.StatusLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class SubscribeRecordBinding implements ViewBinding {

  @NonNull public final CoordinatorLayout rootView;

  @NonNull public final RecyclerView recordListView;

  @NonNull public final ScrollChildSwipeRefreshLayout recordRefresh;

  @NonNull public final StatusLayout subPageState;

  @NonNull public final Toolbar toolbar;

  public SubscribeRecordBinding(
      @NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recordListView,
      @NonNull ScrollChildSwipeRefreshLayout recordRefresh,
      @NonNull StatusLayout subPageState,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.recordListView = recordListView;
    this.recordRefresh = recordRefresh;
    this.subPageState = subPageState;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // parent may be null; when it is given, it only supplies layout params, and the returned root
    // stays unattached for the caller to add.
    return bind(inflater.inflate(R.layout.subscribe_record_frag, parent, false));
  }

  @NonNull
  public static SubscribeRecordBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      // The app bar is checked first, so a layout lacking it fails before any other lookup, even
      // though no field keeps it.
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.record_list_view;
      RecyclerView recordListView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recordListView == null) {
        break missingId;
      }

      id = R.id.record_refresh;
      ScrollChildSwipeRefreshLayout recordRefresh =
          (ScrollChildSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (recordRefresh == null) {
        break missingId;
      }

      id = R.id.sub_page_state;
      StatusLayout subPageState = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (subPageState == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; another type fails this cast after all five children
      // were found.
      return new SubscribeRecordBinding(
          (CoordinatorLayout) rootView,
          recordListView,
          recordRefresh,
          subPageState,
          toolbar);
    }
    // id is the first failed lookup; a layout lacking only sub_page_state reaches here with id
    // equal to R.id.sub_page_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
