/*
 * Gives typed access to a list item layout rooted at a ConstraintLayout that holds a clear icon
 * and a text view. bind requires both child ids and throws a NullPointerException naming the first
 * one missing. getRoot returns the root passed in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView itemHistoryClear;

  @NonNull
  public final TextView itemHistoryWord;

  @NonNull
  public final ConstraintLayout root;

  public ItemHistoryBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView itemHistoryClear, @NonNull TextView itemHistoryWord) {
    this.root = root;
    this.itemHistoryClear = itemHistoryClear;
    this.itemHistoryWord = itemHistoryWord;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    int id;
    // When item_history_clear is missing, the word view is never searched, and the message names
    // the clear icon only.
    missingId: {
      id = R.id.item_history_clear;
      AppCompatImageView itemHistoryClear = ViewBindings.findChildViewById(rootView, R.id.item_history_clear);
      if (itemHistoryClear == null) {
        break missingId;
      }

      id = R.id.item_history_word;
      TextView itemHistoryWord = ViewBindings.findChildViewById(rootView, R.id.item_history_word);
      if (itemHistoryWord == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails this cast with ClassCastException
      // before the binding is built.
      return new ItemHistoryBinding((ConstraintLayout) rootView, itemHistoryClear, itemHistoryWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
