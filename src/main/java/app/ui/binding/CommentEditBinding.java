/*
 * Binds a comment editor laid out inside a ScrollView. The editor has a quoted paragraph text, a
 * centre frame, a close icon, a character-count text, the input field, a submit text and a
 * ScoreView. bind checks the seven children in a fixed order and stops at the first absent one
 * with a NullPointerException naming its ID. Otherwise it casts the root and passes the views to
 * the constructor by position.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import app.framework.common.ui.bookdetail.ScoreView;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class CommentEditBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final FrameLayout centerView;

  @NonNull
  public final AppCompatImageView commentEditClose;

  @NonNull
  public final TextView editCount;

  @NonNull
  public final EditText commentEditInput;

  @NonNull
  public final TextView commentEditSubmit;

  @NonNull
  public final TextView chaptersParagraphContent;

  @NonNull
  public final ScoreView scoreView;

  /**
   * paragraphContent is the second parameter but is stored in chaptersParagraphContent, and
   * editCloseButton is stored in commentEditClose. bind's argument list must keep this exact
   * order.
   */
  public CommentEditBinding(@NonNull ScrollView rootView, @NonNull TextView paragraphContent,
      @NonNull FrameLayout centerView, @NonNull AppCompatImageView editCloseButton,
      @NonNull TextView editCount, @NonNull EditText editInput, @NonNull TextView editSubmit,
      @NonNull ScoreView scoreView) {
    this.rootView = rootView;
    this.centerView = centerView;
    this.commentEditClose = editCloseButton;
    this.editCount = editCount;
    this.commentEditInput = editInput;
    this.commentEditSubmit = editSubmit;
    this.chaptersParagraphContent = paragraphContent;
    this.scoreView = scoreView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The paragraph text is looked up first, so a layout missing several views reports this one
      // before any other.
      id = R.id.chapters_paragraph_content;
      TextView chaptersParagraphContent =
          (TextView) ViewBindings.findChildViewById(rootView, R.id.chapters_paragraph_content);
      if (chaptersParagraphContent == null) {
        break missingId;
      }

      id = R.id.comment_center_view;
      FrameLayout commentCenterView =
          (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.comment_center_view);
      if (commentCenterView == null) {
        break missingId;
      }

      id = R.id.comment_edit_close;
      AppCompatImageView commentEditClose =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.comment_edit_close);
      if (commentEditClose == null) {
        break missingId;
      }

      id = R.id.comment_edit_count;
      TextView commentEditCount =
          (TextView) ViewBindings.findChildViewById(rootView, R.id.comment_edit_count);
      if (commentEditCount == null) {
        break missingId;
      }

      id = R.id.comment_edit_input;
      EditText commentEditInput =
          (EditText) ViewBindings.findChildViewById(rootView, R.id.comment_edit_input);
      if (commentEditInput == null) {
        break missingId;
      }

      id = R.id.comment_edit_submit;
      TextView commentEditSubmit =
          (TextView) ViewBindings.findChildViewById(rootView, R.id.comment_edit_submit);
      if (commentEditSubmit == null) {
        break missingId;
      }

      // ScoreView is a custom widget. The cast fails with ClassCastException if the view under
      // score_view is of another class.
      id = R.id.score_view;
      ScoreView scoreView = (ScoreView) ViewBindings.findChildViewById(rootView, R.id.score_view);
      if (scoreView == null) {
        break missingId;
      }

      // The root must be a ScrollView. A root of any other type throws ClassCastException even
      // when every child was found.
      return new CommentEditBinding((ScrollView) rootView, chaptersParagraphContent,
          commentCenterView, commentEditClose, commentEditCount, commentEditInput, commentEditSubmit,
          scoreView);
    }
    // getResourceName converts the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
