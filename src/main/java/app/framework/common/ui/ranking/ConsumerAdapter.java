/*
 * Wraps one target object as an RxJava Consumer whose behaviour is picked by an integer type fixed
 * at construction. For type 0 through 21 the target is treated as a one-argument Kotlin function
 * that receives each emitted value; every such case does the same work, so the exact number within
 * that range does not change the outcome. Any other type, negative ones included, treats the
 * target as a BindEmailOrForgotPwdFragment and ignores the value, confirming an email bind and
 * closing the host activity.
 */
package app.framework.common.ui.ranking;

import kotlin.jvm.functions.Function1;

import app.framework.common.ui.reader.dialog.comment.CommentsListDialog;
import app.framework.common.ui.reader.end.EndFragment;
import app.framework.common.ui.rewards.RewardsFragment;
import app.framework.common.ui.settings.account.AccountSettingFragment;
import app.framework.common.ui.settings.email.bindemail.BindEmailOrForgotPwdFragment;
import app.framework.common.ui.settings.email.changeemail.ChangeEmailFragment;
import app.framework.common.ui.settings.email.resetpwd.ResetPwdFragment;
import app.framework.common.ui.splash.SplashFragment;
import app.framework.common.ui.web.WebReportDialog;

import com.google.android.play.core.assetpacks.ToastUtils;
import com.noveldawn.app.R;

import kotlin.text.Regex;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ConsumerAdapter implements Consumer {
    public final int type;
    public final Object target;

    /**
     * Neither argument is checked here; a target whose class does not fit the type fails only when
     * accept runs, not at construction.
     */
    public ConsumerAdapter(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void accept(Object value) {
        // Both fields are read into locals once per call; since they are final, a given instance
        // always pairs the same type with the same target.
        int type = this.type;
        Object obj = this.target;
        // Types 0 to 21 all cast target to Function1 and invoke it with the value, discarding any
        // result; a target of another class throws ClassCastException.
        switch (type) {
            // Each case returns right after its work, so no case falls through into the next one
            // or into default.
            case 0:
                Function1 callback = (Function1) obj;
                RankingFragment.Companion companion = RankingFragment.Companion;
                // A null target passes the cast above and is rejected here with an exception
                // naming "$tmp0", so a null callback never reaches invoke; cases 1 to 21 repeat
                // this same check.
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            case 1:
                Function1 callback2 = (Function1) obj;
                Regex regex = CommentsListDialog.spamRegex;
                Intrinsics.checkNotNullParameter(callback2, "$tmp0");
                callback2.invoke(value);
                return;
            case 2:
                Function1 callback3 = (Function1) obj;
                Intrinsics.checkNotNullParameter(callback3, "$tmp0");
                callback3.invoke(value);
                return;
            case 3:
                Function1 callback4 = (Function1) obj;
                EndFragment.Companion companion2 = EndFragment.Companion;
                Intrinsics.checkNotNullParameter(callback4, "$tmp0");
                callback4.invoke(value);
                return;
            case 4:
                Function1 callback5 = (Function1) obj;
                Intrinsics.checkNotNullParameter(callback5, "$tmp0");
                callback5.invoke(value);
                return;
            case 5:
                Function1 callback6 = (Function1) obj;
                Intrinsics.checkNotNullParameter(callback6, "$tmp0");
                callback6.invoke(value);
                return;
            case 6:
                Function1 callback7 = (Function1) obj;
                int DEFAULT_CODE = RewardsFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(callback7, "$tmp0");
                callback7.invoke(value);
                return;
            case 7:
                Function1 callback8 = (Function1) obj;
                Intrinsics.checkNotNullParameter(callback8, "$tmp0");
                callback8.invoke(value);
                return;
            case 8:
                Function1 callback9 = (Function1) obj;
                Intrinsics.checkNotNullParameter(callback9, "$tmp0");
                callback9.invoke(value);
                return;
            case 9:
                Function1 callback10 = (Function1) obj;
                int defaultPosition = AccountSettingFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(callback10, "$tmp0");
                callback10.invoke(value);
                return;
            case 10:
                Function1 callback11 = (Function1) obj;
                Intrinsics.checkNotNullParameter(callback11, "$tmp0");
                callback11.invoke(value);
                return;
            case 11:
                Function1 callback12 = (Function1) obj;
                int initialCode = ChangeEmailFragment.INITIAL_CODE;
                Intrinsics.checkNotNullParameter(callback12, "$tmp0");
                callback12.invoke(value);
                return;
            case 12:
                Function1 callback13 = (Function1) obj;
                Intrinsics.checkNotNullParameter(callback13, "$tmp0");
                callback13.invoke(value);
                return;
            case 13:
                Function1 callback14 = (Function1) obj;
                int defaultStateIndex = ResetPwdFragment.DEFAULT_STATE_INDEX;
                Intrinsics.checkNotNullParameter(callback14, "$tmp0");
                callback14.invoke(value);
                return;
            case 14:
                Function1 callback15 = (Function1) obj;
                Intrinsics.checkNotNullParameter(callback15, "$tmp0");
                callback15.invoke(value);
                return;
            case 15:
                Function1 callback16 = (Function1) obj;
                SplashFragment.Companion companion3 = SplashFragment.Companion;
                Intrinsics.checkNotNullParameter(callback16, "$tmp0");
                callback16.invoke(value);
                return;
            case 16:
                Function1 callback17 = (Function1) obj;
                WebReportDialog.Companion companion4 = WebReportDialog.Companion;
                Intrinsics.checkNotNullParameter(callback17, "$tmp0");
                callback17.invoke(value);
                return;
            case 17:
                Function1 callback18 = (Function1) obj;
                Intrinsics.checkNotNullParameter(callback18, "$tmp0");
                callback18.invoke(value);
                return;
            case 18:
                Function1 callback19 = (Function1) obj;
                Intrinsics.checkNotNullParameter(callback19, "$tmp0");
                callback19.invoke(value);
                return;
            case 19:
                Function1 callback20 = (Function1) obj;
                Intrinsics.checkNotNullParameter(callback20, "$tmp0");
                callback20.invoke(value);
                return;
            case 20:
                Function1 callback21 = (Function1) obj;
                Intrinsics.checkNotNullParameter(callback21, "$tmp0");
                callback21.invoke(value);
                return;
            case 21:
                Function1 callback22 = (Function1) obj;
                Intrinsics.checkNotNullParameter(callback22, "$tmp0");
                callback22.invoke(value);
                return;
            // Reached by any type outside 0 to 21. The emitted value is ignored, and the target
            // must be a BindEmailOrForgotPwdFragment or the cast throws ClassCastException; for
            // example type 22 with a Function1 target fails here.
            default:
                BindEmailOrForgotPwdFragment bindEmailOrForgotPwdFragment = (BindEmailOrForgotPwdFragment) obj;
                BindEmailOrForgotPwdFragment.Companion companion5 = BindEmailOrForgotPwdFragment.Companion;
                // The check uses the name "this$0", so a null fragment fails here before any toast
                // is shown or activity finished.
                Intrinsics.checkNotNullParameter(bindEmailOrForgotPwdFragment, "this$0");
                // The toast is shown before finishing, using the fragment's context;
                // requireContext throws IllegalStateException if the fragment is not attached. The
                // message is the string resource email_bind_success.
                ToastUtils.show(bindEmailOrForgotPwdFragment.requireContext(), bindEmailOrForgotPwdFragment.getString(R.string.email_bind_success));
                // Finishing the host activity closes the whole screen, not only this fragment;
                // requireActivity likewise throws IllegalStateException when the fragment is
                // detached.
                bindEmailOrForgotPwdFragment.requireActivity().finish();
                return;
        }
    }

}
