/*
 * Gives typed access to a reader options panel rooted at a ConstraintLayout. It holds an
 * auto-unlock row with switch, icon and text, a close icon, detail and report text views, an image
 * view, and a paragraph-comments row with icon, text, container and switch. bind resolves twelve
 * child ids in a fixed order and throws, naming the first one it cannot find. The group holding
 * the auto-unlock row is required but not kept, so eleven found views plus the root reach the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReaderAutoUnlockBinding implements ViewBinding {
  @NonNull
  public final ImageView autoUnlockIcon;

  @NonNull
  public final SwitchCompat autoUnlockSwitch;

  @NonNull
  public final TextView autoUnlockText;

  @NonNull
  public final AppCompatImageView moreClose;

  /**
   * Filled from the constructor parameter moreDetail, which bind takes from the view with id
   * reader_more_detail.
   */
  @NonNull
  public final AppCompatTextView readerMoreDetail;

  @NonNull
  public final AppCompatTextView readerMoreReport;

  @NonNull
  public final ShapeableImageView moreView;

  @NonNull
  public final TextView paragraphCommentsText;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView paragraphCommentsIcon;

  @NonNull
  public final FrameLayout showParagraphComments;

  @NonNull
  public final SwitchCompat paragraphCommentsSwitch;

  /**
   * The parameter order differs from the field order, and several parameters share a type: two
   * SwitchCompat and two adjacent AppCompatTextView. A swapped argument therefore compiles yet
   * wires the wrong view.
   */
  public ReaderAutoUnlockBinding(@NonNull ConstraintLayout root,
      @NonNull SwitchCompat autoUnlockSwitch, @NonNull ImageView autoUnlockIcon,
      @NonNull TextView autoUnlockText, @NonNull AppCompatImageView moreClose,
      @NonNull AppCompatTextView moreDetail, @NonNull AppCompatTextView moreReport,
      @NonNull ShapeableImageView moreView, @NonNull ImageView paragraphCommentsIcon,
      @NonNull TextView paragraphCommentsText, @NonNull FrameLayout showParagraphComments,
      @NonNull SwitchCompat paragraphCommentsSwitch) {
    this.root = root;
    this.autoUnlockSwitch = autoUnlockSwitch;
    this.autoUnlockIcon = autoUnlockIcon;
    this.autoUnlockText = autoUnlockText;
    this.moreClose = moreClose;
    // The constructor parameters are named moreDetail and moreReport while the fields carry a
    // reader prefix.
    this.readerMoreDetail = moreDetail;
    this.readerMoreReport = moreReport;
    this.moreView = moreView;
    this.paragraphCommentsIcon = paragraphCommentsIcon;
    this.paragraphCommentsText = paragraphCommentsText;
    this.showParagraphComments = showParagraphComments;
    this.paragraphCommentsSwitch = paragraphCommentsSwitch;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ReaderAutoUnlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The auto-unlock switch is looked up under reader_auto_unlock itself. The
      // paragraph-comments switch, by contrast, uses an id with a _switch suffix.
      id = R.id.reader_auto_unlock;
      SwitchCompat autoUnlockSwitch = ViewBindings.findChildViewById(rootView, R.id.reader_auto_unlock);
      if (autoUnlockSwitch == null) {
        break missingId;
      }

      // This RelativeLayout must exist for bind to succeed, but the method keeps no reference to
      // it after the check.
      id = R.id.reader_auto_unlock_group;
      RelativeLayout autoUnlockGroup = ViewBindings.findChildViewById(rootView, R.id.reader_auto_unlock_group);
      if (autoUnlockGroup == null) {
        break missingId;
      }

      id = R.id.reader_auto_unlock_icon;
      ImageView autoUnlockIcon = ViewBindings.findChildViewById(rootView, R.id.reader_auto_unlock_icon);
      if (autoUnlockIcon == null) {
        break missingId;
      }

      id = R.id.reader_auto_unlock_text;
      TextView autoUnlockText = ViewBindings.findChildViewById(rootView, R.id.reader_auto_unlock_text);
      if (autoUnlockText == null) {
        break missingId;
      }

      id = R.id.reader_more_close;
      AppCompatImageView moreClose = ViewBindings.findChildViewById(rootView, R.id.reader_more_close);
      if (moreClose == null) {
        break missingId;
      }

      id = R.id.reader_more_detail;
      AppCompatTextView moreDetail = ViewBindings.findChildViewById(rootView, R.id.reader_more_detail);
      if (moreDetail == null) {
        break missingId;
      }

      id = R.id.reader_more_report;
      AppCompatTextView moreReport = ViewBindings.findChildViewById(rootView, R.id.reader_more_report);
      if (moreReport == null) {
        break missingId;
      }

      id = R.id.reader_more_view;
      ShapeableImageView moreView = ViewBindings.findChildViewById(rootView, R.id.reader_more_view);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.reader_paragraph_comments_icon;
      ImageView paragraphCommentsIcon = ViewBindings.findChildViewById(rootView, R.id.reader_paragraph_comments_icon);
      if (paragraphCommentsIcon == null) {
        break missingId;
      }

      id = R.id.reader_paragraph_comments_text;
      TextView paragraphCommentsText = ViewBindings.findChildViewById(rootView, R.id.reader_paragraph_comments_text);
      if (paragraphCommentsText == null) {
        break missingId;
      }

      // showParagraphComments is the FrameLayout with this id. Its switch is a separate view with
      // the _switch suffix, searched next.
      id = R.id.reader_show_paragraph_comments;
      FrameLayout showParagraphComments = ViewBindings.findChildViewById(rootView, R.id.reader_show_paragraph_comments);
      if (showParagraphComments == null) {
        break missingId;
      }

      id = R.id.reader_show_paragraph_comments_switch;
      SwitchCompat paragraphCommentsSwitch = ViewBindings.findChildViewById(rootView, R.id.reader_show_paragraph_comments_switch);
      if (paragraphCommentsSwitch == null) {
        break missingId;
      }

      // The arguments follow the constructor order and leave out the auto-unlock group. The cast
      // needs a ConstraintLayout root.
      return new ReaderAutoUnlockBinding((ConstraintLayout) rootView, autoUnlockSwitch,
          autoUnlockIcon, autoUnlockText, moreClose, moreDetail, moreReport, moreView,
          paragraphCommentsIcon, paragraphCommentsText, showParagraphComments,
          paragraphCommentsSwitch);
    }
    // Reached only by a break, so id names the first of the twelve lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
