/*
 * Binds the gift_reward_layout layout, holding its ConstraintLayout root, a commit TextView and a
 * RecyclerView in final fields. The inflate overloads produce the root and hand it to bind. bind
 * finds both children in order and throws on the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.noveldawn.app.R;

/**
 * The gift picker: the gift list and the send button.
 */
public final class GiftRewardLayoutBinding implements ViewBinding {
    /**
     * Cast from the view passed to bind, so gift_reward_layout must have a ConstraintLayout at its
     * root.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView dialogRewardCommit;

    /**
     * bind requires this view to exist, so the field is never null. Filling the list is left to
     * the caller.
     */
    @NonNull
    public final RecyclerView rewardList;

    private GiftRewardLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dialogRewardCommit, @NonNull RecyclerView rewardList) {
        this.rootView = rootView;
        this.dialogRewardCommit = dialogRewardCommit;
        this.rewardList = rewardList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftRewardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiftRewardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Created unattached, so the parent only supplies layout params. Adding the view happens
        // in the next step when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.gift_reward_layout, parent, false);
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
    public static GiftRewardLayoutBinding bind(@NonNull View rootView) {
        // Holds the id being looked up. After a break, it still names the child that was not
        // found.
        int id;
        missingId: {
            id = R.id.dialog_reward_commit;
            TextView dialogRewardCommit = ViewBindings.findChildViewById(rootView, id);
            if (dialogRewardCommit == null) {
                break missingId;
            }

            id = R.id.reward_list;
            RecyclerView rewardList = ViewBindings.findChildViewById(rootView, id);
            if (rewardList == null) {
                break missingId;
            }

            // Reached only when both lookups return views.
            return new GiftRewardLayoutBinding((ConstraintLayout) rootView, dialogRewardCommit, rewardList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
