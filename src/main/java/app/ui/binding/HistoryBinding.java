/*
 * Gives typed access to a history screen layout rooted at a CoordinatorLayout: a toolbar, a list
 * with its status layout, and a selection bar with select-all and delete controls. bind resolves
 * nine child ids in order and throws, naming the first id it cannot find. On success the root and
 * eight found views go to the constructor. The app bar looked up last must exist for binding to
 * succeed but is not stored, and its id comes from a different package's R class than the others.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.framework.common.widgets.StatusLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HistoryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout historyDelete;

  @NonNull
  public final AppCompatCheckBox historyDeleteCheckbox;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final StatusLayout historyListState;

  @NonNull
  public final AppCompatCheckBox selectAllCheckbox;

  @NonNull
  public final FrameLayout selectAllGroup;

  @NonNull
  public final ConstraintLayout selectGroup;

  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final Toolbar toolbar;

  public HistoryBinding(@NonNull CoordinatorLayout root, @NonNull FrameLayout historyDelete,
      @NonNull AppCompatCheckBox historyDeleteCheckbox, @NonNull RecyclerView historyList,
      @NonNull StatusLayout historyListState, @NonNull AppCompatCheckBox selectAllCheckbox,
      @NonNull FrameLayout selectAllGroup, @NonNull ConstraintLayout selectGroup,
      @NonNull Toolbar toolbar) {
    this.root = root;
    this.historyDelete = historyDelete;
    this.historyDeleteCheckbox = historyDeleteCheckbox;
    this.historyList = historyList;
    this.historyListState = historyListState;
    this.selectAllCheckbox = selectAllCheckbox;
    this.selectAllGroup = selectAllGroup;
    this.selectGroup = selectGroup;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static HistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.history_delete;
      FrameLayout historyDelete = ViewBindings.findChildViewById(rootView, R.id.history_delete);
      if (historyDelete == null) {
        break missingId;
      }

      // The id ends in _cb while the field is named historyDeleteCheckbox, so a search for one
      // name will not find the other.
      id = R.id.history_delete_cb;
      AppCompatCheckBox historyDeleteCb = ViewBindings.findChildViewById(rootView, R.id.history_delete_cb);
      if (historyDeleteCb == null) {
        break missingId;
      }

      id = R.id.history_list;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, R.id.history_list);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.history_list_state;
      StatusLayout historyListState = ViewBindings.findChildViewById(rootView, R.id.history_list_state);
      if (historyListState == null) {
        break missingId;
      }

      // The checkbox comes from select_all, not from select_all_group, which becomes the
      // selectAllGroup frame.
      id = R.id.select_all;
      AppCompatCheckBox selectAll = ViewBindings.findChildViewById(rootView, R.id.select_all);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.select_all_group;
      FrameLayout selectAllGroup = ViewBindings.findChildViewById(rootView, R.id.select_all_group);
      if (selectAllGroup == null) {
        break missingId;
      }

      id = R.id.select_group;
      ConstraintLayout selectGroup = ViewBindings.findChildViewById(rootView, R.id.select_group);
      if (selectGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // This id is read from a resource class outside the app's own R, so the layout's app bar
      // must carry an id resolving to this same integer. Otherwise bind throws here even when
      // every other view is present.
      id = com.appsflyer.R.id.topPanel;
      AppBarLayout topPanel = ViewBindings.findChildViewById(rootView, com.appsflyer.R.id.topPanel);
      if (topPanel == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root. The arguments must match the constructor's
      // order: two FrameLayout and two AppCompatCheckBox parameters share types, so a swap would
      // still compile.
      return new HistoryBinding((CoordinatorLayout) rootView, historyDelete, historyDeleteCb,
          historyList, historyListState, selectAll, selectAllGroup, selectGroup, toolbar);
    }
    // Reached only after a break, with id naming the first absent view in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
