/*
 * Binds a reward dialog layout with a LinearLayoutCompat root and two required children, a commit
 * text view and a RecyclerView. bind looks up dialog_reward_commit and then dialog_reward_rv; if
 * either is absent it throws a NullPointerException naming that view's resource. Only after both
 * are found is the root cast and the binding built.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class RewardDialogBinding2 implements ViewBinding {

    public final LinearLayoutCompat rootView;

    public final AppCompatTextView dialogRewardCommit;

    public final RecyclerView dialogRewardRv;

    public RewardDialogBinding2(LinearLayoutCompat rootView, AppCompatTextView dialogRewardCommit, RecyclerView dialogRewardRv) {
        this.rootView = rootView;
        this.dialogRewardCommit = dialogRewardCommit;
        this.dialogRewardRv = dialogRewardRv;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return rootView;
    }

    /**
     * If the commit view is absent, id still holds dialog_reward_commit, so the message names it
     * and the RecyclerView lookup never runs.
     */
    public static RewardDialogBinding2 bind(View rootView) {
        int id = R.id.dialog_reward_commit;
        AppCompatTextView dialogRewardCommit = ViewBindings.findChildViewById(rootView, id);
        if (dialogRewardCommit != null) {
            id = R.id.dialog_reward_rv;
            RecyclerView dialogRewardRv = ViewBindings.findChildViewById(rootView, id);
            if (dialogRewardRv != null) {
                return new RewardDialogBinding2((LinearLayoutCompat) rootView, dialogRewardCommit, dialogRewardRv);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
