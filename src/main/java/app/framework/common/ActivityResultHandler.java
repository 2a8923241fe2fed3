/*
 * Handles activity results for a fragment, with kind choosing the body. Kind 0 passes the
 * fragment's stored request code and the result's code to onLaunchResult, then resets the stored
 * code to -1. Any other kind reads the int extra "type" from the result intent and hides one
 * unread badge in the message list header. Both bodies read the fragment this instance holds, and
 * kind 0 also writes to it.
 */
package app.framework.common;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.framework.common.ui.message.NotificationFragment;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.MessageListBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    // selects which handler body runs
    public final int kind;
    /**
     * The fragment whose fields are read and updated; it is checked for null only when a result
     * arrives, not at construction.
     */
    public final BaseFragment fragment;

    public ActivityResultHandler(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.fragment = baseFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        switch (this.kind) {
            case 0:
                BaseFragment baseFragment = this.fragment;
                ActivityResult activityResult = obj;
                int i = BaseFragment.DEFAULT_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                Intent data = activityResult.getData();
                // The stored request code is read before the reset below, so onLaunchResult still
                // sees which launch produced this result.
                baseFragment.onLaunchResult(baseFragment.activityResultCode, activityResult.getResultCode());
                // Resetting to -1 clears the pending code; a later result that arrives without a
                // new code being stored reports -1.
                baseFragment.activityResultCode = -1;
                return;
            default:
                BaseFragment baseFragment2 = this.fragment;
                ActivityResult activityResult2 = obj;
                NotificationFragment.Companion companion = NotificationFragment.Companion;
                Intrinsics.checkNotNullParameter(baseFragment2, "this$0");
                Intent data2 = activityResult2.getData();
                // A result that carries no intent changes nothing.
                if (data2 != null) {
                    // A missing extra falls back to 2, which matches no branch, so no badge is
                    // hidden; the same holds for any value other than 1, 3, 4 or 5.
                    int intExtra = data2.getIntExtra("type", 2);
                    if (intExtra == 1) {
                        ViewBinding viewBinding = baseFragment2.binding;
                        // Throws if the fragment's binding is null, and the cast below throws
                        // unless the binding is a MessageListBinding.
                        Intrinsics.checkNotNull(viewBinding);
                        View textView = ((MessageListBinding) viewBinding).headerBinding.tvSystemUnread;
                        Intrinsics.checkNotNullExpressionValue(textView, "mBinding.headerRoot.tvSystemUnread");
                        // 8 is View.GONE, so the badge also stops taking layout space.
                        textView.setVisibility(8);
                    } else if (intExtra == 3) {
                        ViewBinding viewBinding2 = baseFragment2.binding;
                        Intrinsics.checkNotNull(viewBinding2);
                        View textView2 = ((MessageListBinding) viewBinding2).headerBinding.tvCommentUnread;
                        Intrinsics.checkNotNullExpressionValue(textView2, "mBinding.headerRoot.tvCommentUnread");
                        textView2.setVisibility(8);
                    } else if (intExtra == 4) {
                        ViewBinding viewBinding3 = baseFragment2.binding;
                        Intrinsics.checkNotNull(viewBinding3);
                        View textView3 = ((MessageListBinding) viewBinding3).headerBinding.tvFollowUnread;
                        Intrinsics.checkNotNullExpressionValue(textView3, "mBinding.headerRoot.tvFollowUnread");
                        textView3.setVisibility(8);
                    } else if (intExtra == 5) {
                        ViewBinding viewBinding4 = baseFragment2.binding;
                        Intrinsics.checkNotNull(viewBinding4);
                        View textView4 = ((MessageListBinding) viewBinding4).headerBinding.tvWriterUnread;
                        Intrinsics.checkNotNullExpressionValue(textView4, "mBinding.headerRoot.tvWriterUnread");
                        textView4.setVisibility(8);
                    }
                }
                return;
        }
    }
}
