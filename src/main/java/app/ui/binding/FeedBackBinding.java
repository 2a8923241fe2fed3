/*
 * Exposes the views of a feedback screen: a toolbar, a type title with a grid of types, a text
 * input with a count label, an image grid with its count label, and a submit view. bind looks up
 * every required child under the CoordinatorLayout root and throws naming the first absent id.
 * Otherwise it builds the binding, and getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class FeedBackBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final TextView editCount;

  @NonNull
  public final AppCompatEditText input;

  @NonNull
  public final TextView submit;

  /**
   * Wired from the img_grid view; the field name differs from the id, so search layouts for
   * img_grid rather than imageGrid.
   */
  @NonNull
  public final RecyclerView imageGrid;

  @NonNull
  public final TextView imageGridCount;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Comes from type_grid_group in the layout.
   */
  @NonNull
  public final RecyclerView typeGrid;

  @NonNull
  public final TextView typeTitle;

  public FeedBackBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView editCount,
      @NonNull AppCompatEditText input, @NonNull TextView submit,
      @NonNull RecyclerView imageGrid, @NonNull TextView imageGridCount,
      @NonNull Toolbar toolbar, @NonNull RecyclerView typeGrid, @NonNull TextView typeTitle) {
    this.root = rootView;
    this.editCount = editCount;
    this.input = input;
    this.submit = submit;
    this.imageGrid = imageGrid;
    this.imageGridCount = imageGridCount;
    this.toolbar = toolbar;
    this.typeGrid = typeGrid;
    this.typeTitle = typeTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FeedBackBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and the first null ends the block. A layout lacking both
    // feed_back_submit and toolbar therefore reports only feed_back_submit.
    missingId: {
      // The add-image title must be present for bind to succeed, though the constructor takes no
      // argument for it.
      id = R.id.feed_back_addimage_title;
      TextView feedBackAddimageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feedBackAddimageTitle == null) {
        break missingId;
      }

      id = R.id.feed_back_edit_count;
      TextView editCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (editCount == null) {
        break missingId;
      }

      id = R.id.feed_back_edit_input;
      AppCompatEditText input = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.feed_back_submit;
      TextView submit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.img_grid;
      RecyclerView imgGrid = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (imgGrid == null) {
        break missingId;
      }

      id = R.id.img_grid_count;
      TextView imgGridCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imgGridCount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.type_grid_group;
      RecyclerView typeGridGroup = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (typeGridGroup == null) {
        break missingId;
      }

      id = R.id.type_title;
      TextView typeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root; a different root class throws
      // ClassCastException instead of the missing-view error.
      return new FeedBackBinding((CoordinatorLayout) rootView, editCount, input, submit,
          imgGrid, imgGridCount, toolbar, typeGridGroup, typeTitle);
    }
    // Only reached by a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
