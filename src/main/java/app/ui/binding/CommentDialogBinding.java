/*
 * Binds a comment dialog rooted at a NestedScrollView. It exposes the close and submit buttons,
 * the title, a divider, the comment input, a list container, a shimmer loading layout, the
 * comments RecyclerView and a StatusLayout. bind looks up nine children by id in a fixed order,
 * and the first one not found ends the search and has its resource name put into a
 * NullPointerException. When all nine are present, it casts the root and passes every view to the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.framework.common.widgets.StatusLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class CommentDialogBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final AppCompatTextView btnSubmit;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatEditText etComment;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final ShimmerFrameLayout loadingLayout;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final StatusLayout statusLayout;

  /**
   * Parameters follow the layout id names, while some fields use other names: btnDialogClose
   * becomes closeButton, dialogTitle becomes titleView and rvComments becomes commentList.
   */
  public CommentDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageButton btnDialogClose, @NonNull AppCompatTextView btnSubmit,
      @NonNull AppCompatTextView dialogTitle, @NonNull View divider,
      @NonNull AppCompatEditText etComment, @NonNull FrameLayout listContainer,
      @NonNull ShimmerFrameLayout loadingLayout, @NonNull RecyclerView rvComments,
      @NonNull StatusLayout statusLayout) {
    this.rootView = rootView;
    this.closeButton = btnDialogClose;
    this.btnSubmit = btnSubmit;
    this.titleView = dialogTitle;
    this.divider = divider;
    this.etComment = etComment;
    this.listContainer = listContainer;
    this.loadingLayout = loadingLayout;
    this.commentList = rvComments;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_dialog_close;
      AppCompatImageButton btnDialogClose =
          (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDialogClose == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      AppCompatTextView btnSubmit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      AppCompatTextView dialogTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // divider is taken as a plain View with no cast, so a view of any type with this id is
      // accepted.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_comment;
      AppCompatEditText etComment = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      // Each of these lookups is made against rootView, not against listContainer.
      id = R.id.list_container;
      FrameLayout listContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      ShimmerFrameLayout loadingLayout =
          (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.rv_comments;
      RecyclerView rvComments = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      // The NestedScrollView cast happens only after all nine checks pass. A root of another type
      // therefore fails here with ClassCastException, not earlier.
      return new CommentDialogBinding((NestedScrollView) rootView, btnDialogClose, btnSubmit,
          dialogTitle, divider, etComment, listContainer, loadingLayout, rvComments,
          statusLayout);
    }
    // This is reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
