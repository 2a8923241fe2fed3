/*
 * Binds a ranking selector layout rooted at a ConstraintLayout. It holds a LinearLayout, a select
 * text and a select icon whose ids share the ranking_right prefix, plus a title text. bind
 * resolves the four children by id, and the first absent one aborts with a NullPointerException
 * built from that id's resource name. Field names match the parameter names, so the constructor
 * stores each view unchanged.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class RankingSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout rankingRightLl;

  @NonNull
  public final TextView rankingRightSelect;

  @NonNull
  public final ImageView rankingRightSelectIc;

  @NonNull
  public final TextView rankingSelectTitle;

  public RankingSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout rankingRightLl, @NonNull TextView rankingRightSelect,
      @NonNull ImageView rankingRightSelectIc, @NonNull TextView rankingSelectTitle) {
    this.rootView = rootView;
    this.rankingRightLl = rankingRightLl;
    this.rankingRightSelect = rankingRightSelect;
    this.rankingRightSelectIc = rankingRightSelectIc;
    this.rankingSelectTitle = rankingSelectTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If the LinearLayout is missing, the search stops here and the text and icon lookups never
      // run, even when those views exist.
      id = R.id.ranking_right_ll;
      LinearLayout rankingRightLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rankingRightLl == null) {
        break missingId;
      }

      id = R.id.ranking_right_select;
      TextView rankingRightSelect = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rankingRightSelect == null) {
        break missingId;
      }

      // The icon is cast to ImageView. A view of another class under this id throws
      // ClassCastException rather than the missing-view error.
      id = R.id.ranking_right_select_ic;
      ImageView rankingRightSelectIc = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rankingRightSelectIc == null) {
        break missingId;
      }

      id = R.id.ranking_select_title;
      TextView rankingSelectTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rankingSelectTitle == null) {
        break missingId;
      }

      // The root is cast only after all four lookups pass, so a root that is not a
      // ConstraintLayout fails here.
      return new RankingSelectBinding((ConstraintLayout) rootView, rankingRightLl,
          rankingRightSelect, rankingRightSelectIc, rankingSelectTitle);
    }
    // For a missing ranking_select_title, the message ends with that id's full resource name, as
    // returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
