/*
 * Binds the item_mission_daily_group_layout layout: inflate builds it and calls bind, which finds
 * the recycler view and the title text under the root and wraps them with the root cast to
 * LinearLayout. Only bind constructs instances, and only after both lookups succeed.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.noveldawn.app.R;

/**
 * A titled group of daily missions.
 */
public final class MissionDailyGroupBinding implements ViewBinding {
    /**
     * Cast from the root given to bind, so that root must be a LinearLayout or bind throws
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    private MissionDailyGroupBinding(@NonNull LinearLayout rootView, @NonNull EpoxyRecyclerView recyclerView, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MissionDailyGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MissionDailyGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and adds the view itself, so the root keeps the
        // parent's layout params; parent may be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.item_mission_daily_group_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view under its id; the first one missing ends the binding with an exception
     * naming it.
     */
    @NonNull
    public static MissionDailyGroupBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The recycler view is checked before the title, so when both are missing the
            // exception names recycler_view.
            id = R.id.recycler_view;
            EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new MissionDailyGroupBinding((LinearLayout) rootView, recyclerView, titleText);
        }
        // id here is the last id tried, which is the missing one; getResourceName turns it into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
