package app.framework.common.ui.ranking;

import ad.l_2;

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

import nc.g_2;

import w2.h_2;

/**
 * One consumer class shared by many screens; type chooses how target is read, so target and type
 * must be passed as a matching pair.
 */
public final class ConsumerAdapter implements g_2 {
    public final int type;
    public final Object target;

    /**
     * Argument order is target first, then type; the type is fixed for the life of the instance.
     */
    public ConsumerAdapter(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void accept(Object value) {
        int type = this.type;
        Object obj = this.target;
        // Types 0 to 21 all cast target to l_2 and invoke it with the value, discarding any
        // result; a target of another class throws ClassCastException.
        switch (type) {
            case 0:
                l_2 callback = (l_2) obj;
                RankingFragment.Companion companion = RankingFragment.Companion;
                h_2.i(callback, "$tmp0");
                callback.invoke(value);
                return;
            case 1:
                l_2 callback2 = (l_2) obj;
                Regex regex = CommentsListDialog.spamRegex;
                h_2.i(callback2, "$tmp0");
                callback2.invoke(value);
                return;
            case 2:
                l_2 callback3 = (l_2) obj;
                h_2.i(callback3, "$tmp0");
                callback3.invoke(value);
                return;
            case 3:
                l_2 callback4 = (l_2) obj;
                EndFragment.Companion companion2 = EndFragment.Companion;
                h_2.i(callback4, "$tmp0");
                callback4.invoke(value);
                return;
            case 4:
                l_2 callback5 = (l_2) obj;
                h_2.i(callback5, "$tmp0");
                callback5.invoke(value);
                return;
            case 5:
                l_2 callback6 = (l_2) obj;
                h_2.i(callback6, "$tmp0");
                callback6.invoke(value);
                return;
            case 6:
                l_2 callback7 = (l_2) obj;
                int DEFAULT_CODE = RewardsFragment.DEFAULT_CODE;
                h_2.i(callback7, "$tmp0");
                callback7.invoke(value);
                return;
            case 7:
                l_2 callback8 = (l_2) obj;
                h_2.i(callback8, "$tmp0");
                callback8.invoke(value);
                return;
            case 8:
                l_2 callback9 = (l_2) obj;
                h_2.i(callback9, "$tmp0");
                callback9.invoke(value);
                return;
            case 9:
                l_2 callback10 = (l_2) obj;
                int defaultPosition = AccountSettingFragment.DEFAULT_POSITION;
                h_2.i(callback10, "$tmp0");
                callback10.invoke(value);
                return;
            case 10:
                l_2 callback11 = (l_2) obj;
                h_2.i(callback11, "$tmp0");
                callback11.invoke(value);
                return;
            case 11:
                l_2 callback12 = (l_2) obj;
                int initialCode = ChangeEmailFragment.INITIAL_CODE;
                h_2.i(callback12, "$tmp0");
                callback12.invoke(value);
                return;
            case 12:
                l_2 callback13 = (l_2) obj;
                h_2.i(callback13, "$tmp0");
                callback13.invoke(value);
                return;
            case 13:
                l_2 callback14 = (l_2) obj;
                int defaultStateIndex = ResetPwdFragment.DEFAULT_STATE_INDEX;
                h_2.i(callback14, "$tmp0");
                callback14.invoke(value);
                return;
            case 14:
                l_2 callback15 = (l_2) obj;
                h_2.i(callback15, "$tmp0");
                callback15.invoke(value);
                return;
            case 15:
                l_2 callback16 = (l_2) obj;
                SplashFragment.Companion companion3 = SplashFragment.Companion;
                h_2.i(callback16, "$tmp0");
                callback16.invoke(value);
                return;
            case 16:
                l_2 callback17 = (l_2) obj;
                WebReportDialog.Companion companion4 = WebReportDialog.Companion;
                h_2.i(callback17, "$tmp0");
                callback17.invoke(value);
                return;
            case 17:
                l_2 callback18 = (l_2) obj;
                h_2.i(callback18, "$tmp0");
                callback18.invoke(value);
                return;
            case 18:
                l_2 callback19 = (l_2) obj;
                h_2.i(callback19, "$tmp0");
                callback19.invoke(value);
                return;
            case 19:
                l_2 callback20 = (l_2) obj;
                h_2.i(callback20, "$tmp0");
                callback20.invoke(value);
                return;
            case 20:
                l_2 callback21 = (l_2) obj;
                h_2.i(callback21, "$tmp0");
                callback21.invoke(value);
                return;
            case 21:
                l_2 callback22 = (l_2) obj;
                h_2.i(callback22, "$tmp0");
                callback22.invoke(value);
                return;
            // Every type outside 0 to 21, negatives included, lands here and needs target to be a
            // BindEmailOrForgotPwdFragment; the value is ignored.
            default:
                BindEmailOrForgotPwdFragment bindEmailOrForgotPwdFragment = (BindEmailOrForgotPwdFragment) obj;
                BindEmailOrForgotPwdFragment.Companion companion5 = BindEmailOrForgotPwdFragment.Companion;
                h_2.i(bindEmailOrForgotPwdFragment, "this$0");
                // requireContext and requireActivity throw IllegalStateException if the fragment
                // is no longer attached when the value arrives.
                ToastUtils.show(bindEmailOrForgotPwdFragment.requireContext(), bindEmailOrForgotPwdFragment.getString(R.string.email_bind_success));
                // Finishing the activity closes the whole screen after the bind-success message,
                // not just this fragment.
                bindEmailOrForgotPwdFragment.requireActivity().finish();
                return;
        }
    }

}
