/*
 * Exposes a filter panel's group container, its sort, status and tag FlowLayouts and its submit
 * view, under a LinearLayout root. bind checks nine ids in a fixed order; the first missing one
 * ends the search and is named in a NullPointerException. Otherwise the binding is built from five
 * of the found views. It shares its filter ids with FilterDialogBinding and adds the tag section.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

import elritix.io.component.widget.FlowLayout;

public final class FilterPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayoutCompat group;

  @NonNull
  public final FlowLayout sort;

  @NonNull
  public final FlowLayout status;

  @NonNull
  public final AppCompatTextView submit;

  /**
   * Bound from filter_tag; only this binding, not FilterDialogBinding, carries it.
   */
  @NonNull
  public final FlowLayout tag;

  public FilterPanelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayoutCompat group,
      @NonNull FlowLayout sort, @NonNull FlowLayout status, @NonNull AppCompatTextView submit,
      @NonNull FlowLayout tag) {
    this.root = rootView;
    this.group = group;
    this.sort = sort;
    this.status = status;
    this.submit = submit;
    this.tag = tag;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FilterPanelBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so the shared failure path below always reports the view
    // whose lookup just failed.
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

      id = R.id.filter_tag;
      FlowLayout tag = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // filter_tag_title, like the other title views and search_filter, only has to exist; none of
      // them reach a field.
      id = R.id.filter_tag_title;
      TextView tagTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagTitle == null) {
        break missingId;
      }

      id = R.id.search_filter;
      AppCompatTextView searchFilter = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (searchFilter == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; a FrameLayout root, as the dialog variant uses, would
      // throw ClassCastException.
      return new FilterPanelBinding((LinearLayout) rootView, group, sort, status, submit, tag);
    }
    // Reached only through a break. For example, a layout missing filter_tag fails here naming
    // filter_tag after the first six lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
