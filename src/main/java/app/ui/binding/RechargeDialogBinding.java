/*
 * Wraps a ConstraintLayout root with typed references to two texts, a positive action text, a
 * plain view and two included sections, each held as its own IncludedViewBinding. bind checks nine
 * ids under the root in order and builds each nested binding as soon as its include root is found.
 * It returns the binding only after all lookups succeed; the first missing id is reported as a
 * NullPointerException with its resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RechargeDialogBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final TextView dialogRechargeCoupon;

  public final TextView dialogRechargeDesc;

  /**
   * Filled from the constructor parameter dialogRechargePositive, which is the view found under
   * dialog_recharge_positive; the field name drops the dialog prefix.
   */
  public final AppCompatTextView rechargePositive;

  /**
   * Held only as View, so its concrete class is not known here.
   */
  public final View dialogRechargeView;

  /**
   * include1 and include2 are nested bindings over separate include roots, not views; each exposes
   * its own children.
   */
  public final IncludedViewBinding include1;

  public final IncludedViewBinding include2;

  public RechargeDialogBinding(ConstraintLayout rootView,
      TextView dialogRechargeCoupon, TextView dialogRechargeDesc,
      AppCompatTextView dialogRechargePositive, View dialogRechargeView,
      IncludedViewBinding include1, IncludedViewBinding include2) {
    this.rootView = rootView;
    this.dialogRechargeCoupon = dialogRechargeCoupon;
    this.dialogRechargeDesc = dialogRechargeDesc;
    this.rechargePositive = dialogRechargePositive;
    this.dialogRechargeView = dialogRechargeView;
    this.include1 = include1;
    this.include2 = include2;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * dialog_hint_group, dialog_recharge_title and event_group must exist for bind to return, but
   * none of them is stored. A view with the right id but another class fails with
   * ClassCastException at its assignment.
   */
  public static RechargeDialogBinding bind(View rootView) {
    // i holds the id being looked up, so a missing view can be named in the error
    int i = R.id.dialog_hint_group;
    ConstraintLayout dialogHintGroup = ViewBindings.findChildViewById(rootView, R.id.dialog_hint_group);
    if (dialogHintGroup != null) {
      i = R.id.dialog_recharge_coupon;
      TextView dialogRechargeCoupon = ViewBindings.findChildViewById(rootView, R.id.dialog_recharge_coupon);
      if (dialogRechargeCoupon != null) {
        i = R.id.dialog_recharge_desc;
        TextView dialogRechargeDesc = ViewBindings.findChildViewById(rootView, R.id.dialog_recharge_desc);
        if (dialogRechargeDesc != null) {
          i = R.id.dialog_recharge_positive;
          AppCompatTextView dialogRechargePositive = ViewBindings.findChildViewById(rootView, R.id.dialog_recharge_positive);
          if (dialogRechargePositive != null) {
            i = R.id.dialog_recharge_title;
            TextView dialogRechargeTitle = ViewBindings.findChildViewById(rootView, R.id.dialog_recharge_title);
            if (dialogRechargeTitle != null) {
              i = R.id.dialog_recharge_view;
              View dialogRechargeView = ViewBindings.findChildViewById(rootView, R.id.dialog_recharge_view);
              if (dialogRechargeView != null) {
                i = R.id.event_group;
                LinearLayoutCompat eventGroup = ViewBindings.findChildViewById(rootView, R.id.event_group);
                if (eventGroup != null) {
                  i = R.id.include1;
                  View include1 = ViewBindings.findChildViewById(rootView, R.id.include1);
                  if (include1 != null) {
                    // The first nested binding is built as soon as its root is found, before
                    // include2 is searched, so anything IncludedViewBinding.bind throws leaves
                    // this method ahead of the later lookup.
                    IncludedViewBinding binding1 = IncludedViewBinding.bind(include1);
                    i = R.id.include2;
                    View include2 = ViewBindings.findChildViewById(rootView, R.id.include2);
                    if (include2 != null) {
                      IncludedViewBinding binding2 = IncludedViewBinding.bind(include2);
                      // This is reached only when all nine lookups are non-null. The
                      // ConstraintLayout cast runs last, so a root of another type fails here with
                      // ClassCastException.
                      return new RechargeDialogBinding((ConstraintLayout)rootView,
                          dialogRechargeCoupon, dialogRechargeDesc, dialogRechargePositive,
                          dialogRechargeView, binding1, binding2);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    // Trace: if include2 is absent, binding1 has already been built, i is R.id.include2, and the
    // message names include2.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
