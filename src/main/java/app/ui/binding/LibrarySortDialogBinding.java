/*
 * Binds a library sort dialog: a ConstraintLayout root holding a RadioGroup of sort options. bind
 * requires three radio buttons, the group and a title text to be present and throws a
 * NullPointerException naming the first missing id, yet it exposes only the group and the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LibrarySortDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The view with id dialog_library_sort; the radio buttons checked in bind have no fields, so any
   * access to them must go through this group or the root.
   */
  @NonNull
  public final RadioGroup sortGroup;

  public LibrarySortDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup sortGroup) {
    this.rootView = rootView;
    this.sortGroup = sortGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LibrarySortDialogBinding bind(@NonNull View view) {
    int id;
    // The block ends only by return or by leaving early; leaving early keeps id at the lookup that
    // failed, for example dialog_library_more_time_updated if that button is absent.
    missingId: {
      id = R.id.dialog_library_more_default;
      RadioButton dialogLibraryMoreDefault = ViewBindings.findChildViewById(view, R.id.dialog_library_more_default);
      if (dialogLibraryMoreDefault == null) {
        break missingId;
      }

      id = R.id.dialog_library_more_recent_reading;
      RadioButton dialogLibraryMoreRecentReading = ViewBindings.findChildViewById(view, R.id.dialog_library_more_recent_reading);
      if (dialogLibraryMoreRecentReading == null) {
        break missingId;
      }

      id = R.id.dialog_library_more_time_updated;
      RadioButton dialogLibraryMoreTimeUpdated = ViewBindings.findChildViewById(view, R.id.dialog_library_more_time_updated);
      if (dialogLibraryMoreTimeUpdated == null) {
        break missingId;
      }

      id = R.id.dialog_library_sort;
      RadioGroup sortGroup = ViewBindings.findChildViewById(view, R.id.dialog_library_sort);
      if (sortGroup == null) {
        break missingId;
      }

      id = R.id.title_tips;
      TextView titleTips = ViewBindings.findChildViewById(view, R.id.title_tips);
      if (titleTips == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new LibrarySortDialogBinding((ConstraintLayout) view, sortGroup);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
