/*
 * Wraps an inflated comments screen so callers get typed references to its views without their own
 * lookups. bind is the only place that builds an instance from a view tree. It searches the root's
 * children for each expected ID in a fixed order, casts each hit to its widget type and hands them
 * all to the constructor. The first ID that cannot be found stops the search, and bind throws with
 * that ID's resource name. After construction every field is final, so the references stay fixed
 * for the life of the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.framework.common.widgets.ScrollChildSwipeRefreshLayout;
import app.framework.common.widgets.StatusLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds one final reference per bound view, and getRoot hands out the coordinator root. Some views
 * that bind requires, such as the hint text, have no field here.
 */
public final class BookCommentsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout bookInfoLayout;

  @NonNull
  public final ShapeableImageView bookImage;

  @NonNull
  public final TextView bookTitle;

  @NonNull
  public final ConstraintLayout addComment;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final AppCompatTextView commentsSize;

  @NonNull
  public final ScrollChildSwipeRefreshLayout commentListRefresh;

  @NonNull
  public final TextView rightSelect;

  @NonNull
  public final ImageView rightSelectIcon;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final LinearLayout sortRightLl;

  @NonNull
  public final StatusLayout stateLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvScore;

  /**
   * The parameter order differs from the field order, and bind passes its arguments by position.
   * For example, the fifth argument (the cl_book_info layout) lands in bookInfoLayout, and the
   * sixteenth (the topPanel app bar) lands in appBar. Reordering parameters without updating bind
   * would silently swap views of the same type.
   */
  public BookCommentsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout addCommentLayout, @NonNull ShapeableImageView bookImage,
      @NonNull TextView bookTitle, @NonNull ConstraintLayout bookInfoLayout,
      @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull ScrollChildSwipeRefreshLayout refreshLayout, @NonNull RecyclerView commentList,
      @NonNull StatusLayout stateLayout, @NonNull AppCompatTextView commentsSize,
      @NonNull TextView rightSelect, @NonNull ImageView rightSelectIcon,
      @NonNull TextView scoreText, @NonNull LinearLayout sortRightLayout,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout appBar, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bookInfoLayout = bookInfoLayout;
    this.bookImage = bookImage;
    this.bookTitle = bookTitle;
    this.addComment = addCommentLayout;
    this.commentList = commentList;
    this.commentsSize = commentsSize;
    this.commentListRefresh = refreshLayout;
    this.rightSelect = rightSelect;
    this.rightSelectIcon = rightSelectIcon;
    this.scoreText = scoreText;
    this.sortRightLl = sortRightLayout;
    this.stateLayout = stateLayout;
    this.collapsingToolbar = toolbarLayout;
    this.toolbar = toolbar;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns a new binding on each call and keeps no cache. A view whose type does not match its
   * cast raises ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static BookCommentsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before looking the view up. A break out of this labeled block
    // therefore leaves id naming exactly the view that was absent, and the code after the block
    // reports it.
    missingId: {
      id = R.id.add_comment;
      ConstraintLayout addComment =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.add_comment);
      if (addComment == null) {
        break missingId;
      }

      id = R.id.book_image;
      ShapeableImageView bookImage =
          (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.book_image);
      if (bookImage == null) {
        break missingId;
      }

      id = R.id.book_title;
      TextView bookTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.book_title);
      if (bookTitle == null) {
        break missingId;
      }

      id = R.id.cl_book_info;
      ConstraintLayout clBookInfo =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_book_info);
      if (clBookInfo == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout =
          (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, R.id.collapsing_toolbar_layout);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.comment_list_refresh;
      ScrollChildSwipeRefreshLayout commentListRefresh =
          (ScrollChildSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.comment_list_refresh);
      if (commentListRefresh == null) {
        break missingId;
      }

      id = R.id.comment_list_rv;
      RecyclerView commentListRv =
          (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.comment_list_rv);
      if (commentListRv == null) {
        break missingId;
      }

      id = R.id.comment_list_state;
      StatusLayout commentListState =
          (StatusLayout) ViewBindings.findChildViewById(rootView, R.id.comment_list_state);
      if (commentListState == null) {
        break missingId;
      }

      id = R.id.comments_size;
      AppCompatTextView commentsSize =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.comments_size);
      if (commentsSize == null) {
        break missingId;
      }

      // The hint view's presence is required, so bind fails without it, but the reference is not
      // passed on to the constructor.
      id = R.id.hint;
      AppCompatTextView hint = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.hint);
      if (hint == null) {
        break missingId;
      }

      id = R.id.right_select;
      TextView rightSelect = (TextView) ViewBindings.findChildViewById(rootView, R.id.right_select);
      if (rightSelect == null) {
        break missingId;
      }

      id = R.id.right_select_ic;
      ImageView rightSelectIc =
          (ImageView) ViewBindings.findChildViewById(rootView, R.id.right_select_ic);
      if (rightSelectIc == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = (TextView) ViewBindings.findChildViewById(rootView, R.id.score);
      if (score == null) {
        break missingId;
      }

      id = R.id.sort_right_ll;
      LinearLayout sortRightLl =
          (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.sort_right_ll);
      if (sortRightLl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // This ID comes from a different R class than the others. The view found here becomes the
      // appBar field.
      id = com.appsflyer.R.id.topPanel;
      AppBarLayout topPanel =
          (AppBarLayout) ViewBindings.findChildViewById(rootView, com.appsflyer.R.id.topPanel);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_score);
      if (tvScore == null) {
        break missingId;
      }

      // The root itself must be a CoordinatorLayout or this cast throws. The arguments follow the
      // constructor's parameter order, not the field order.
      return new BookCommentsBinding((CoordinatorLayout) rootView, addComment, bookImage,
          bookTitle, clBookInfo, collapsingToolbarLayout, commentListRefresh, commentListRv,
          commentListState, commentsSize, rightSelect, rightSelectIc, score, sortRightLl, toolbar,
          topPanel, tvScore);
    }
    // Reached only through a break. getResourceName turns the stored ID into a package:type/name
    // string. For example, a layout lacking tv_score yields "Missing required view with ID: "
    // followed by the package prefix and ":id/tv_score".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
