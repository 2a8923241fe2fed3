/*
 * Gives typed access to a reward dialog: its close image, a ViewPager2, a send-gift info container
 * and the root ConstraintLayout. bind looks up thirteen children in a fixed order and fails on the
 * first missing one. The tab, the reward_view child, the count text, the three head images, the
 * three cards and the head container are required but not stored. The root is passed twice, as
 * rootView and as rewardView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.noveldawn.app.R;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.viewbinding.ViewBindings;

public final class RewardDialogBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final AppCompatImageView dialogRewardClose;

  /**
   * Holds the same object as rootView, not the child found under R.id.reward_view.
   */
  @NonNull public final ConstraintLayout rewardView;

  @NonNull public final ViewPager2 mainTypePager;

  @NonNull public final ConstraintLayout sendGiftInfo;

  /**
   * Arguments are positional: root, close, reward view, pager, then gift info; bind passes the
   * root in both the first and the third place.
   */
  public RewardDialogBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close,
      @NonNull ConstraintLayout rewardView,
      @NonNull ViewPager2 mainTypePager,
      @NonNull ConstraintLayout sendGiftInfo) {
    this.rootView = rootView;
    this.dialogRewardClose = close;
    this.rewardView = rewardView;
    this.mainTypePager = mainTypePager;
    this.sendGiftInfo = sendGiftInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardDialogBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.dialog_reward_close;
      AppCompatImageView dialogRewardClose =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (dialogRewardClose == null) {
        break missingId;
      }

      // The root layout itself is exposed as rewardView.
      ConstraintLayout rewardView2 = (ConstraintLayout) rootView;

      // The root has already been cast above, so a root that is not a ConstraintLayout fails with
      // ClassCastException before this lookup, rather than with the missing-id error.
      id = R.id.main_type_pager;
      ViewPager2 mainTypePager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (mainTypePager == null) {
        break missingId;
      }

      id = R.id.main_type_tab;
      TextView mainTypeTab = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mainTypeTab == null) {
        break missingId;
      }

      // This child must exist for binding to succeed, yet it is discarded; the rewardView field
      // receives rewardView2, the root, instead.
      id = R.id.reward_view;
      ConstraintLayout rewardView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rewardView == null) {
        break missingId;
      }

      id = R.id.send_gift_info;
      ConstraintLayout sendGiftInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sendGiftInfo == null) {
        break missingId;
      }

      id = R.id.send_num;
      AppCompatTextView sendNum = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (sendNum == null) {
        break missingId;
      }

      // The three head images, and the three cards and their container further down, are all
      // required but none is stored.
      id = R.id.user_head1;
      CircleImageView userHead1 = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (userHead1 == null) {
        break missingId;
      }

      id = R.id.user_head2;
      CircleImageView userHead2 = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (userHead2 == null) {
        break missingId;
      }

      id = R.id.user_head3;
      CircleImageView userHead3 = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (userHead3 == null) {
        break missingId;
      }

      id = R.id.user_head_card1;
      CardView userHeadCard1 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (userHeadCard1 == null) {
        break missingId;
      }

      id = R.id.user_head_card2;
      CardView userHeadCard2 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (userHeadCard2 == null) {
        break missingId;
      }

      id = R.id.user_head_card3;
      CardView userHeadCard3 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (userHeadCard3 == null) {
        break missingId;
      }

      id = R.id.user_head_view;
      ConstraintLayout userHeadView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (userHeadView == null) {
        break missingId;
      }

      // Only the close image, the pager and the gift info container among the found children reach
      // the instance.
      return new RewardDialogBinding(
          rewardView2,
          dialogRewardClose,
          rewardView2,
          mainTypePager,
          sendGiftInfo);
    }
    // If only user_head_card2 is missing, every earlier lookup passed and id equals
    // R.id.user_head_card2, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
