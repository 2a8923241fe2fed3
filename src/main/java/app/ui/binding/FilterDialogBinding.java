/*
 * Gives typed access to a filter dialog's group container, its sort and status FlowLayouts and its
 * submit view, under a FrameLayout root. bind checks seven ids in turn and throws with the name of
 * the first missing one. Otherwise it builds the binding from four of them, and getRoot returns
 * the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

import elritix.io.component.widget.FlowLayout;

public final class FilterDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayoutCompat group;

  @NonNull
  public final FlowLayout sort;

  @NonNull
  public final FlowLayout status;

  @NonNull
  public final AppCompatTextView submit;

  public FilterDialogBinding(@NonNull FrameLayout rootView, @NonNull LinearLayoutCompat group,
      @NonNull FlowLayout sort, @NonNull FlowLayout status, @NonNull AppCompatTextView submit) {
    this.root = rootView;
    this.group = group;
    this.sort = sort;
    this.status = status;
    this.submit = submit;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FilterDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit: every failed lookup breaks to the throw below with
    // id still set to the view that was not found.
    missingId: {
      id = R.id.filter_group;
      LinearLayoutCompat group = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.filter_sort;
      FlowLayout sort = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      // The sort and status titles and search_filter are required here too, though the constructor
      // keeps none of them.
      id = R.id.filter_sort_title;
      TextView sortTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sortTitle == null) {
        break missingId;
      }

      id = R.id.filter_status;
      FlowLayout status = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.filter_status_title;
      TextView statusTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      id = R.id.filter_submit;
      AppCompatTextView submit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.search_filter;
      AppCompatTextView searchFilter = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (searchFilter == null) {
        break missingId;
      }

      // rootView must be a FrameLayout here, while the same ids bound through FilterPanelBinding
      // need a LinearLayout root instead.
      return new FilterDialogBinding((FrameLayout) rootView, group, sort, status, submit);
    }
    // getResourceName expands the numeric id into its full resource name so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
