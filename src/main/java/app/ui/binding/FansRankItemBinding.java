/*
 * Binds a top-three fans ranking item: a ConstraintLayout root with three name texts, three
 * ShapeableImageView heads and reward layouts. bind looks up twelve child ids in a fixed order and
 * throws a NullPointerException naming the first absent one. It then builds the binding from nine
 * of them, leaving out the three rank icons and the first reward layout. Slot numbers carry
 * through the names, so slot 1 is textView_fansName1 and top_fans_head1, and likewise for 2 and 3.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FansRankItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * fansName1 to fansName3 hold textView_fansName1 to textView_fansName3.
   */
  @NonNull
  public final TextView fansName1;

  @NonNull
  public final TextView fansName2;

  @NonNull
  public final TextView fansName3;

  /**
   * head1 to head3 hold top_fans_head1 to top_fans_head3.
   */
  @NonNull
  public final ShapeableImageView head1;

  @NonNull
  public final ShapeableImageView head2;

  @NonNull
  public final ShapeableImageView head3;

  /**
   * Only reward slots two and three get fields; top_fans_reward1 is required by bind but not kept.
   */
  @NonNull
  public final RelativeLayout reward2;

  @NonNull
  public final RelativeLayout reward3;

  /**
   * The parameters come in same-typed groups of three, so swapping two within a group still
   * compiles but puts a name or a head in the wrong slot.
   */
  public FansRankItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fansName1,
      @NonNull TextView fansName2, @NonNull TextView fansName3, @NonNull ShapeableImageView head1,
      @NonNull ShapeableImageView head2, @NonNull ShapeableImageView head3,
      @NonNull RelativeLayout reward2, @NonNull RelativeLayout reward3) {
    this.rootView = rootView;
    this.fansName1 = fansName1;
    this.fansName2 = fansName2;
    this.fansName3 = fansName3;
    this.head1 = head1;
    this.head2 = head2;
    this.head3 = head3;
    this.reward2 = reward2;
    this.reward3 = reward3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FansRankItemBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.icon_fan_rank_one;
      ImageView iconFanRankOne = ViewBindings.findChildViewById(view, R.id.icon_fan_rank_one);
      if (iconFanRankOne == null) {
        break missingId;
      }

      // Lookups are not in slot order: rank icon three is checked before rank icon two, which
      // decides which id the error reports when both are absent.
      id = R.id.icon_fan_rank_three;
      ImageView iconFanRankThree = ViewBindings.findChildViewById(view, R.id.icon_fan_rank_three);
      if (iconFanRankThree == null) {
        break missingId;
      }

      id = R.id.icon_fan_rank_two;
      ImageView iconFanRankTwo = ViewBindings.findChildViewById(view, R.id.icon_fan_rank_two);
      if (iconFanRankTwo == null) {
        break missingId;
      }

      id = R.id.textView_fansName1;
      TextView fansName1 = ViewBindings.findChildViewById(view, R.id.textView_fansName1);
      if (fansName1 == null) {
        break missingId;
      }

      id = R.id.textView_fansName2;
      TextView fansName2 = ViewBindings.findChildViewById(view, R.id.textView_fansName2);
      if (fansName2 == null) {
        break missingId;
      }

      id = R.id.textView_fansName3;
      TextView fansName3 = ViewBindings.findChildViewById(view, R.id.textView_fansName3);
      if (fansName3 == null) {
        break missingId;
      }

      id = R.id.top_fans_head1;
      ShapeableImageView head1 = ViewBindings.findChildViewById(view, R.id.top_fans_head1);
      if (head1 == null) {
        break missingId;
      }

      id = R.id.top_fans_head2;
      ShapeableImageView head2 = ViewBindings.findChildViewById(view, R.id.top_fans_head2);
      if (head2 == null) {
        break missingId;
      }

      id = R.id.top_fans_head3;
      ShapeableImageView head3 = ViewBindings.findChildViewById(view, R.id.top_fans_head3);
      if (head3 == null) {
        break missingId;
      }

      id = R.id.top_fans_reward1;
      RelativeLayout reward1 = ViewBindings.findChildViewById(view, R.id.top_fans_reward1);
      if (reward1 == null) {
        break missingId;
      }

      id = R.id.top_fans_reward2;
      RelativeLayout reward2 = ViewBindings.findChildViewById(view, R.id.top_fans_reward2);
      if (reward2 == null) {
        break missingId;
      }

      id = R.id.top_fans_reward3;
      RelativeLayout reward3 = ViewBindings.findChildViewById(view, R.id.top_fans_reward3);
      if (reward3 == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new FansRankItemBinding((ConstraintLayout) view, fansName1, fansName2, fansName3,
          head1, head2, head3, reward2, reward3);
    }
    // The name is read from the view's Resources, and getResourceName throws
    // Resources.NotFoundException instead if the id is unknown there.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
