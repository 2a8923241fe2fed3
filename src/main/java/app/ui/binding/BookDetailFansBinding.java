/*
 * Gives typed access to a fans panel whose root is a ConstraintLayout: a send-count text and three
 * FansCircleImageView heads. bind checks seven child ids in turn, three of them for views the
 * binding does not keep, and throws a NullPointerException naming the first absent id. Only after
 * all seven are found does it build the binding around the root view that getRoot returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.framework.common.widgets.FansCircleImageView;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BookDetailFansBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView sendNum;

  /**
   * head1 to head3 hold the views with ids user_head1 to user_head3, in that order.
   */
  @NonNull
  public final FansCircleImageView head1;

  @NonNull
  public final FansCircleImageView head2;

  @NonNull
  public final FansCircleImageView head3;

  /**
   * The three head parameters share a type, so their order must match user_head1, user_head2 and
   * user_head3 as bind passes them, or the heads land in the wrong slots without any error.
   */
  public BookDetailFansBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView sendNum, @NonNull FansCircleImageView head1,
      @NonNull FansCircleImageView head2, @NonNull FansCircleImageView head3) {
    this.rootView = rootView;
    this.sendNum = sendNum;
    this.head1 = head1;
    this.head2 = head2;
    this.head3 = head3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookDetailFansBinding bind(@NonNull View view) {
    int id;
    // Lookups run in a fixed order; if two views are absent the error reports the earlier one, for
    // example book_detail_fans_iv before send_num.
    missingId: {
      id = R.id.book_detail_fans_iv;
      ConstraintLayout fansLayout = ViewBindings.findChildViewById(view, R.id.book_detail_fans_iv);
      if (fansLayout == null) {
        break missingId;
      }

      id = R.id.book_encouragement_author_title;
      TextView bookEncouragementAuthorTitle = ViewBindings.findChildViewById(view, R.id.book_encouragement_author_title);
      if (bookEncouragementAuthorTitle == null) {
        break missingId;
      }

      id = R.id.rl_fans;
      RelativeLayout rlFans = ViewBindings.findChildViewById(view, R.id.rl_fans);
      if (rlFans == null) {
        break missingId;
      }

      id = R.id.send_num;
      AppCompatTextView sendNum = ViewBindings.findChildViewById(view, R.id.send_num);
      if (sendNum == null) {
        break missingId;
      }

      id = R.id.user_head1;
      FansCircleImageView head1 = ViewBindings.findChildViewById(view, R.id.user_head1);
      if (head1 == null) {
        break missingId;
      }

      id = R.id.user_head2;
      FansCircleImageView head2 = ViewBindings.findChildViewById(view, R.id.user_head2);
      if (head2 == null) {
        break missingId;
      }

      id = R.id.user_head3;
      FansCircleImageView head3 = ViewBindings.findChildViewById(view, R.id.user_head3);
      if (head3 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a ConstraintLayout.
      return new BookDetailFansBinding((ConstraintLayout) view, sendNum, head1, head2, head3);
    }
    // getResourceName resolves the recorded int id into its package:type/entry name for the
    // message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
