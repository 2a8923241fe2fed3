/*
 * Binds the views of a daily-mission layout. bind checks seven child ids in order and throws on
 * the first one it cannot find, naming that id. It passes six of the views and the root, cast to
 * ConstraintLayout, to the constructor. The constructor stores them under field names shorter than
 * the layout ids.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MissionDailyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The field names do not follow the layout ids: dailyButton holds mission_daily_button,
   * buttonText holds mission_daily_button_text, descText holds mission_daily_desc, nameText holds
   * mission_daily_name, progressBar holds mission_daily_progress, and progressHint holds
   * mission_daily_progress_hint.
   */
  @NonNull
  public final ConstraintLayout dailyButton;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressHint;

  /**
   * The parameters are named after the layout ids and are mapped to the fields by position. Three
   * of them are TextViews, so swapping two of those arguments compiles and mislabels the fields.
   */
  public MissionDailyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout missionDailyButton, @NonNull TextView missionDailyButtonText,
      @NonNull TextView missionDailyDesc, @NonNull TextView missionDailyName,
      @NonNull ProgressBar missionDailyProgress, @NonNull TextView missionDailyProgressHint) {
    this.rootView = rootView;
    this.dailyButton = missionDailyButton;
    this.buttonText = missionDailyButtonText;
    this.descText = missionDailyDesc;
    this.nameText = missionDailyName;
    this.progressBar = missionDailyProgress;
    this.progressHint = missionDailyProgressHint;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MissionDailyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mission_daily_button;
      ConstraintLayout missionDailyButton = ViewBindings.findChildViewById(rootView, R.id.mission_daily_button);
      if (missionDailyButton == null) {
        break missingId;
      }

      id = R.id.mission_daily_button_text;
      TextView missionDailyButtonText = ViewBindings.findChildViewById(rootView, R.id.mission_daily_button_text);
      if (missionDailyButtonText == null) {
        break missingId;
      }

      id = R.id.mission_daily_desc;
      TextView missionDailyDesc = ViewBindings.findChildViewById(rootView, R.id.mission_daily_desc);
      if (missionDailyDesc == null) {
        break missingId;
      }

      // mission_daily_desc_img must exist but is not stored. It sits between desc and name in the
      // lookup order, so a missing image is reported ahead of a missing name.
      id = R.id.mission_daily_desc_img;
      AppCompatImageView missionDailyDescImg = ViewBindings.findChildViewById(rootView, R.id.mission_daily_desc_img);
      if (missionDailyDescImg == null) {
        break missingId;
      }

      id = R.id.mission_daily_name;
      TextView missionDailyName = ViewBindings.findChildViewById(rootView, R.id.mission_daily_name);
      if (missionDailyName == null) {
        break missingId;
      }

      id = R.id.mission_daily_progress;
      ProgressBar missionDailyProgress = ViewBindings.findChildViewById(rootView, R.id.mission_daily_progress);
      if (missionDailyProgress == null) {
        break missingId;
      }

      id = R.id.mission_daily_progress_hint;
      TextView missionDailyProgressHint = ViewBindings.findChildViewById(rootView, R.id.mission_daily_progress_hint);
      if (missionDailyProgressHint == null) {
        break missingId;
      }

      // The root and six views are passed in this order. The image checked above is not among
      // them.
      return new MissionDailyBinding((ConstraintLayout) rootView, missionDailyButton,
          missionDailyButtonText, missionDailyDesc, missionDailyName, missionDailyProgress,
          missionDailyProgressHint);
    }
    // Example: if only mission_daily_progress_hint is absent, the six earlier lookups pass and the
    // message names the hint id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
