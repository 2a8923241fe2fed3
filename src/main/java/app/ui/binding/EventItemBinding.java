/*
 * Binds an event item layout, exposing its cover image, name and description plus the root. bind
 * requires the three children by id and throws naming the first one that is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class EventItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView name;

  /**
   * Holds the same object as root; bind passes rootView for both.
   */
  @NonNull
  public final ConstraintLayout container;

  public EventItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView cover,
      @NonNull TextView desc, @NonNull TextView name, @NonNull ConstraintLayout container) {
    this.root = rootView;
    this.cover = cover;
    this.desc = desc;
    this.name = name;
    this.container = container;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static EventItemBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so a break leaves it on the view that was not found,
    // which the exception message then names.
    missingId: {
      id = R.id.item_event_cover;
      AppCompatImageView cover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.item_event_desc;
      TextView desc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.item_event_name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // No lookup happens for the container: the root itself serves, so this step cannot fail
      // except through the cast when the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new EventItemBinding((ConstraintLayout) rootView, cover, desc, name, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
