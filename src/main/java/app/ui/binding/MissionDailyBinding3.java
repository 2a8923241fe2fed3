/*
 * Binds a layout rooted at a ConstraintLayout that holds a daily mission name, a point store text
 * and a point store image. bind looks up the three children by id in that order and throws a
 * NullPointerException naming the first id it cannot find. If all three are found, it casts the
 * root and builds the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class MissionDailyBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final AppCompatTextView pointStore;

  @NonNull
  public final ShapeableImageView pointStoreView;

  /**
   * The id-named parameters missionDailyName, missionPointStore and missionPointStoreView are
   * stored as name, pointStore and pointStoreView.
   */
  public MissionDailyBinding3(@NonNull ConstraintLayout rootView,
      @NonNull TextView missionDailyName, @NonNull AppCompatTextView missionPointStore,
      @NonNull ShapeableImageView missionPointStoreView) {
    this.rootView = rootView;
    this.name = missionDailyName;
    this.pointStore = missionPointStore;
    this.pointStoreView = missionPointStoreView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MissionDailyBinding3 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mission_daily_name;
      TextView missionDailyName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (missionDailyName == null) {
        break missingId;
      }

      // This view is checked after the name, so if both are absent the error names
      // mission_daily_name.
      id = R.id.mission_point_store;
      AppCompatTextView missionPointStore =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (missionPointStore == null) {
        break missingId;
      }

      id = R.id.mission_point_store_view;
      ShapeableImageView missionPointStoreView =
          (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (missionPointStoreView == null) {
        break missingId;
      }

      // The root cast comes after the lookups, so a wrong root type surfaces as ClassCastException
      // only when all three children exist.
      return new MissionDailyBinding3((ConstraintLayout) rootView, missionDailyName,
          missionPointStore, missionPointStoreView);
    }
    // id holds the id of the lookup that returned null, converted here to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
