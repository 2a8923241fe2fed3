/*
 * Binds a daily-mission entry under a ConstraintLayout root. bind requires three children and
 * keeps the name and point-store texts. It throws a NullPointerException naming the first absent
 * ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class MissionDailyBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView missionDailyName;

  @NonNull
  public final TextView missionPointStore;

  public MissionDailyBinding2(@NonNull ConstraintLayout rootView,
      @NonNull TextView missionDailyName, @NonNull TextView missionPointStore) {
    this.rootView = rootView;
    this.missionDailyName = missionDailyName;
    this.missionPointStore = missionPointStore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MissionDailyBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button layout must be present for bind to succeed, but it is not handed to the
      // constructor.
      id = R.id.mission_daily_button;
      ConstraintLayout missionDailyButton =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.mission_daily_button);
      if (missionDailyButton == null) {
        break missingId;
      }

      id = R.id.mission_daily_name;
      TextView missionDailyName =
          (TextView) ViewBindings.findChildViewById(rootView, R.id.mission_daily_name);
      if (missionDailyName == null) {
        break missingId;
      }

      id = R.id.mission_point_store;
      TextView missionPointStore =
          (TextView) ViewBindings.findChildViewById(rootView, R.id.mission_point_store);
      if (missionPointStore == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new MissionDailyBinding2((ConstraintLayout) rootView, missionDailyName,
          missionPointStore);
    }
    // id holds whichever of the three IDs was being looked up when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
