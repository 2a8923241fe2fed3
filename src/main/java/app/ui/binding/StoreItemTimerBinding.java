/*
 * Exposes a store item header under a ConstraintLayout root: a name, a hint, a more text view with
 * its container, and a LimitChronometer. bind checks six ids in order and throws naming the first
 * missing one. Otherwise it builds the binding from five found views, and getRoot returns the
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.framework.common.widgets.LimitChronometer;

import androidx.viewbinding.ViewBinding;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class StoreItemTimerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Bound from store_item_title_discount_chronometer, not from store_item_title_chronometer.
   */
  @NonNull
  public final LimitChronometer storeItemTitleDiscountChronometer;

  @NonNull
  public final TextView hint;

  @NonNull
  public final AppCompatTextView more;

  /**
   * Bound from store_item_title_more_view, separate from the more text view.
   */
  @NonNull
  public final LinearLayoutCompat storeItemTitleMoreView;

  @NonNull
  public final TextView name;

  public StoreItemTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LimitChronometer discountChronometer, @NonNull TextView hint,
      @NonNull AppCompatTextView more, @NonNull LinearLayoutCompat moreView,
      @NonNull TextView name) {
    this.root = rootView;
    this.storeItemTitleDiscountChronometer = discountChronometer;
    this.hint = hint;
    this.more = more;
    this.storeItemTitleMoreView = moreView;
    this.name = name;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static StoreItemTimerBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves id on the view that was not found and the
    // message below names it.
    missingId: {
      // Two LimitChronometer ids are required. This first one must exist for bind to succeed,
      // though only the discount one is passed to the constructor.
      id = R.id.store_item_title_chronometer;
      LimitChronometer chronometer = (LimitChronometer) ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.store_item_title_discount_chronometer;
      LimitChronometer discountChronometer =
          (LimitChronometer) ViewBindings.findChildViewById(rootView, id);
      if (discountChronometer == null) {
        break missingId;
      }

      id = R.id.store_item_title_hint;
      TextView hint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.store_item_title_more;
      AppCompatTextView more = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.store_item_title_more_view;
      LinearLayoutCompat moreView = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.store_item_title_name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; otherwise ClassCastException is thrown instead
      // of the missing-view error.
      return new StoreItemTimerBinding((ConstraintLayout) rootView, discountChronometer, hint,
          more, moreView, name);
    }
    // For example, a layout without store_item_title_hint fails after both chronometers are found
    // and reports store_item_title_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
