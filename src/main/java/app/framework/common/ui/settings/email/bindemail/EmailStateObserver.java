/*
 * Reacts to each emitted EmailState by moving an email fragment between its input-email,
 * verify-code and set-password panels. The constructor's type must agree with the fragment's real
 * class, or the cast in onChanged throws ClassCastException. Each state is turned into a case
 * number through the fragment's own switch map. The matching branch slides the panels for that
 * step in and out, clears and focuses its input, and installs fresh click listeners. A null state,
 * or one the map does not send to a handled case, changes nothing.
 */
package app.framework.common.ui.settings.email.bindemail;

import android.graphics.Color;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.framework.common.ui.bookdetail.ClickHandler;
import app.framework.common.ui.bookdetail.DelegatingClickListener;
import app.framework.common.ui.bookdetail.ViewClickDispatcher;
import app.framework.common.ui.bookdetail.topfans.ViewClickListener;
import app.framework.common.ui.settings.email.EmailBaseFragment;
import app.framework.common.ui.settings.email.EmailState;
import app.framework.common.ui.settings.email.changeemail.ChangeEmailFragment;

import com.noveldawn.app.R;

import app.ui.binding.BindEmailBinding;
import app.ui.binding.EmailVerifyCodeBinding;

import kotlin.jvm.internal.Intrinsics;

import s1.ClickDispatcher;

import app.util.AppUtils;

public final class EmailStateObserver implements Observer {
    /**
     * Held as the base type; onChanged casts it to the subclass that type selects.
     */
    public final EmailBaseFragment fragment;
    /**
     * Read on every onChanged call; only 0 takes the first branch, every other value the default
     * branch.
     */
    public final int type;

    /**
     * Both arguments are stored unchecked; a null fragment fails later at the this$0 check in
     * onChanged.
     */
    public EmailStateObserver(EmailBaseFragment emailBaseFragment, int i3) {
        this.type = i3;
        this.fragment = emailBaseFragment;
    }

    /**
     * Runs once per emitted state and works directly on the fragment's view bindings, so states
     * must only arrive while those bindings are set. Panel animations come from the fragment's
     * slide helpers; this method only picks which panel goes in and which goes out.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // type 0 drives BindEmailOrForgotPwdFragment, any other value ChangeEmailFragment
        switch (this.type) {
            case 0:
                // Cast fails with ClassCastException if type 0 was paired with another fragment
                // class.
                BindEmailOrForgotPwdFragment bindEmailOrForgotPwdFragment = (BindEmailOrForgotPwdFragment) this.fragment;
                EmailState emailState = (EmailState) obj;
                BindEmailOrForgotPwdFragment.Companion companion = BindEmailOrForgotPwdFragment.companion;
                Intrinsics.checkNotNullParameter(bindEmailOrForgotPwdFragment, "this$0");
                // Null becomes -1; otherwise the enum ordinal indexes the fragment's switch map.
                // Results 1, 2 and 3 are handled below; any other value falls through every check
                // and returns at the bare return further down.
                int i16 = emailState == null ? -1 : BindEmailOrForgotPwdFragment.EmailStateSwitchMap.$SwitchMap$app$framework$common$ui$settings$email$EmailState[emailState.ordinal()];
                // The nesting reads inside out: case 3 is innermost, case 2 follows the inner
                // block, and case 1 comes last after the outer block.
                if (i16 != 1) {
                    if (i16 != 2) {
                        if (i16 == 3) {
                            // Case 3: the password panel slides in from the right and the code
                            // panel out to the left, while the email panel is set GONE with no
                            // animation.
                            ConstraintLayout constraintLayout = bindEmailOrForgotPwdFragment.getSetPwdRoot().rootView;
                            Intrinsics.checkNotNullExpressionValue(constraintLayout, "mSetPwdRoot.root");
                            bindEmailOrForgotPwdFragment.slideInFromRight(constraintLayout);
                            ConstraintLayout constraintLayout2 = bindEmailOrForgotPwdFragment.getVerifyCodeRoot().rootView;
                            Intrinsics.checkNotNullExpressionValue(constraintLayout2, "mVerifyCodeRoot.root");
                            bindEmailOrForgotPwdFragment.slideOutToLeft(constraintLayout2);
                            ConstraintLayout constraintLayout3 = bindEmailOrForgotPwdFragment.getInputEmailRoot().rootView;
                            Intrinsics.checkNotNullExpressionValue(constraintLayout3, "mInputEmailRoot.root");
                            constraintLayout3.setVisibility(8);
                            // Clickability of the complete button is restored every time this step
                            // is entered.
                            bindEmailOrForgotPwdFragment.getSetPwdRoot().completeButton.setClickable(true);
                            // Only codeType "bind" shows the description and the set-password
                            // title; any other value, null included, hides the description and
                            // uses the new-password title.
                            if (Intrinsics.areEqual(bindEmailOrForgotPwdFragment.codeType, "bind")) {
                                View view = bindEmailOrForgotPwdFragment.getSetPwdRoot().setPasswordDescription;
                                Intrinsics.checkNotNullExpressionValue(view, "mSetPwdRoot.setPwdDes");
                                view.setVisibility(0);
                                bindEmailOrForgotPwdFragment.getSetPwdRoot().setPasswordTitle.setText(bindEmailOrForgotPwdFragment.getString(R.string.email_set_pwd));
                            } else {
                                View view2 = bindEmailOrForgotPwdFragment.getSetPwdRoot().setPasswordDescription;
                                Intrinsics.checkNotNullExpressionValue(view2, "mSetPwdRoot.setPwdDes");
                                view2.setVisibility(8);
                                bindEmailOrForgotPwdFragment.getSetPwdRoot().setPasswordTitle.setText(bindEmailOrForgotPwdFragment.getString(R.string.email_set_new_pwd));
                            }
                            // The password field is focused and emptied on entry; a null Editable
                            // is skipped.
                            bindEmailOrForgotPwdFragment.getSetPwdRoot().passwordInput.requestFocus();
                            Editable text = bindEmailOrForgotPwdFragment.getSetPwdRoot().passwordInput.getText();
                            if (text != null) {
                                text.clear();
                            }
                            // Masking is forced back on each time, and the toggle icon is reset to
                            // ic_email_input_hide_pwd with it, so an earlier reveal does not carry
                            // over.
                            bindEmailOrForgotPwdFragment.getSetPwdRoot().passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                            bindEmailOrForgotPwdFragment.getSetPwdRoot().passwordSwitch.setImageResource(R.drawable.ic_email_input_hide_pwd);
                            // setOnClickListener keeps one listener per view, so reinstalling on
                            // each entry replaces rather than stacks handlers.
                            bindEmailOrForgotPwdFragment.getSetPwdRoot().passwordSwitch.setOnClickListener(new ClickDispatcher(bindEmailOrForgotPwdFragment, 22));
                            bindEmailOrForgotPwdFragment.getSetPwdRoot().completeButton.setOnClickListener(new ClickHandler(bindEmailOrForgotPwdFragment, 20));
                            return;
                        }
                        // Case number was none of 1, 2 or 3.
                        return;
                    }
                    // Case 2: the code panel slides in from the right and the email panel out to
                    // the left.
                    ConstraintLayout constraintLayout4 = bindEmailOrForgotPwdFragment.getVerifyCodeRoot().rootView;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout4, "mVerifyCodeRoot.root");
                    bindEmailOrForgotPwdFragment.slideInFromRight(constraintLayout4);
                    ConstraintLayout constraintLayout5 = bindEmailOrForgotPwdFragment.getInputEmailRoot().rootView;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout5, "mInputEmailRoot.root");
                    bindEmailOrForgotPwdFragment.slideOutToLeft(constraintLayout5);
                    View view3 = bindEmailOrForgotPwdFragment.getSetPwdRoot().rootView;
                    Intrinsics.checkNotNullExpressionValue(view3, "mSetPwdRoot.root");
                    // The password panel is set GONE without animation, so if it was showing it
                    // disappears at once.
                    view3.setVisibility(8);
                    bindEmailOrForgotPwdFragment.getVerifyCodeRoot().continueButton.setClickable(true);
                    bindEmailOrForgotPwdFragment.getVerifyCodeRoot().codeField.requestFocus();
                    // The code field is focused and emptied; a null Editable is skipped.
                    Editable text2 = bindEmailOrForgotPwdFragment.getVerifyCodeRoot().codeField.getText();
                    if (text2 != null) {
                        text2.clear();
                    }
                    // Highlight and text paint get the same color literal, as in the
                    // ChangeEmailFragment branch.
                    bindEmailOrForgotPwdFragment.getVerifyCodeRoot().codeField.setHighlightPaintColor(Color.parseColor("#FFFF6666"));
                    bindEmailOrForgotPwdFragment.getVerifyCodeRoot().codeField.setTextPaintColor(Color.parseColor("#FFFF6666"));
                    // The description shows the address after AppUtils.maskEmail, not the raw
                    // email field.
                    bindEmailOrForgotPwdFragment.getVerifyCodeRoot().description.setText(bindEmailOrForgotPwdFragment.getString(R.string.email_verify_code_des, AppUtils.maskEmail(bindEmailOrForgotPwdFragment.email)));
                    bindEmailOrForgotPwdFragment.getVerifyCodeRoot().continueButton.setOnClickListener(new app.framework.common.ui.bookdetail.index.ViewClickDispatcher(bindEmailOrForgotPwdFragment, 15));
                    return;
                }
                // Case 1: the email input step.
                ConstraintLayout constraintLayout6 = bindEmailOrForgotPwdFragment.getInputEmailRoot().rootView;
                Intrinsics.checkNotNullExpressionValue(constraintLayout6, "mInputEmailRoot.root");
                // The slide runs only when the email panel is GONE (8); if it is VISIBLE or
                // INVISIBLE no animation runs and only the texts and listeners below are
                // refreshed.
                if (constraintLayout6.getVisibility() == 8) {
                    ConstraintLayout constraintLayout7 = bindEmailOrForgotPwdFragment.getInputEmailRoot().rootView;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout7, "mInputEmailRoot.root");
                    bindEmailOrForgotPwdFragment.slideInFromLeft(constraintLayout7);
                    View view4 = bindEmailOrForgotPwdFragment.getVerifyCodeRoot().rootView;
                    Intrinsics.checkNotNullExpressionValue(view4, "mVerifyCodeRoot.root");
                    // Slides out the code panel if it is VISIBLE (0), otherwise the password
                    // panel, even when neither is showing.
                    ConstraintLayout root = view4.getVisibility() == 0 ? bindEmailOrForgotPwdFragment.getVerifyCodeRoot().rootView : bindEmailOrForgotPwdFragment.getSetPwdRoot().rootView;
                    Intrinsics.checkNotNullExpressionValue(root, "if (mVerifyCodeRoot.root…oot else mSetPwdRoot.root");
                    bindEmailOrForgotPwdFragment.slideOutToRight(root);
                }
                // "bind" selects the bind description; any other codeType, null included, selects
                // the reset-password description.
                if (Intrinsics.areEqual(bindEmailOrForgotPwdFragment.codeType, "bind")) {
                    bindEmailOrForgotPwdFragment.getInputEmailRoot().bindEmailDes.setText(bindEmailOrForgotPwdFragment.getString(R.string.email_enter_your_email_des));
                } else {
                    bindEmailOrForgotPwdFragment.getInputEmailRoot().bindEmailDes.setText(bindEmailOrForgotPwdFragment.getString(R.string.email_enter_your_email_des_reset_pwd));
                }
                bindEmailOrForgotPwdFragment.getInputEmailRoot().clearText.setOnClickListener(new DelegatingClickListener(bindEmailOrForgotPwdFragment, 14));
                View button = bindEmailOrForgotPwdFragment.getInputEmailRoot().btnSendCode;
                CharSequence text3 = bindEmailOrForgotPwdFragment.getInputEmailRoot().editEmail.getText();
                // Send-code is enabled only if the email field holds at least one character; null
                // or empty text disables it. No address format is checked here.
                button.setEnabled(text3 != null && text3.length() > 0);
                bindEmailOrForgotPwdFragment.getInputEmailRoot().btnSendCode.setOnClickListener(new ViewClickDispatcher(bindEmailOrForgotPwdFragment, 19));
                return;
            default:
                // Throws ClassCastException if a non-zero type was paired with another fragment
                // class.
                ChangeEmailFragment changeEmailFragment = (ChangeEmailFragment) this.fragment;
                EmailState emailState2 = (EmailState) obj;
                int i17 = ChangeEmailFragment.INITIAL_CODE;
                Intrinsics.checkNotNullParameter(changeEmailFragment, "this$0");
                // Same mapping as the first branch, with null giving -1, but here only results 1
                // and 2 are handled.
                int i18 = emailState2 == null ? -1 : ChangeEmailFragment.EmailStateSwitchMap.$SwitchMap$app$framework$common$ui$settings$email$EmailState[emailState2.ordinal()];
                if (i18 != 1) {
                    if (i18 == 2) {
                        // Each read of mVerifyCodeRoot or mInputEmailRoot in this branch is
                        // null-checked and throws UninitializedPropertyAccessException if the
                        // binding was never assigned.
                        EmailVerifyCodeBinding emailVerifyCodeBinding = changeEmailFragment.mVerifyCodeRoot;
                        if (emailVerifyCodeBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                            throw null;
                        }
                        // Case 2: the code panel slides in from the right and the email panel out
                        // to the left; no third panel is touched here.
                        ConstraintLayout constraintLayout8 = emailVerifyCodeBinding.rootView;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout8, "mVerifyCodeRoot.root");
                        changeEmailFragment.slideInFromRight(constraintLayout8);
                        BindEmailBinding bindEmailBinding = changeEmailFragment.mInputEmailRoot;
                        if (bindEmailBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                            throw null;
                        }
                        ConstraintLayout constraintLayout9 = bindEmailBinding.rootView;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout9, "mInputEmailRoot.root");
                        changeEmailFragment.slideOutToLeft(constraintLayout9);
                        EmailVerifyCodeBinding emailVerifyCodeBinding2 = changeEmailFragment.mVerifyCodeRoot;
                        if (emailVerifyCodeBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                            throw null;
                        }
                        // Focus, clickability, cleared text and paint colors are reset on every
                        // entry, in the same way as the bind branch.
                        emailVerifyCodeBinding2.codeField.requestFocus();
                        EmailVerifyCodeBinding emailVerifyCodeBinding3 = changeEmailFragment.mVerifyCodeRoot;
                        if (emailVerifyCodeBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                            throw null;
                        }
                        emailVerifyCodeBinding3.continueButton.setClickable(true);
                        EmailVerifyCodeBinding emailVerifyCodeBinding4 = changeEmailFragment.mVerifyCodeRoot;
                        if (emailVerifyCodeBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                            throw null;
                        }
                        Editable text4 = emailVerifyCodeBinding4.codeField.getText();
                        if (text4 != null) {
                            text4.clear();
                        }
                        EmailVerifyCodeBinding emailVerifyCodeBinding5 = changeEmailFragment.mVerifyCodeRoot;
                        if (emailVerifyCodeBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                            throw null;
                        }
                        emailVerifyCodeBinding5.codeField.setHighlightPaintColor(Color.parseColor("#FFFF6666"));
                        EmailVerifyCodeBinding emailVerifyCodeBinding6 = changeEmailFragment.mVerifyCodeRoot;
                        if (emailVerifyCodeBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                            throw null;
                        }
                        emailVerifyCodeBinding6.codeField.setTextPaintColor(Color.parseColor("#FFFF6666"));
                        EmailVerifyCodeBinding emailVerifyCodeBinding7 = changeEmailFragment.mVerifyCodeRoot;
                        if (emailVerifyCodeBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                            throw null;
                        }
                        // Shows the masked address from AppUtils.maskEmail, not the raw email
                        // field.
                        emailVerifyCodeBinding7.description.setText(changeEmailFragment.getString(R.string.email_verify_code_des, AppUtils.maskEmail(changeEmailFragment.email)));
                        EmailVerifyCodeBinding emailVerifyCodeBinding8 = changeEmailFragment.mVerifyCodeRoot;
                        if (emailVerifyCodeBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                            throw null;
                        }
                        // Replaces any earlier continue listener, since a view holds only one.
                        emailVerifyCodeBinding8.continueButton.setOnClickListener(new ClickHandler(changeEmailFragment, 21));
                        return;
                    }
                    // Any other result, including -1 for a null state, ends here.
                    return;
                }
                // Case 1: the two-field email input step.
                BindEmailBinding bindEmailBinding2 = changeEmailFragment.mInputEmailRoot;
                if (bindEmailBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                    throw null;
                }
                ConstraintLayout constraintLayout10 = bindEmailBinding2.rootView;
                Intrinsics.checkNotNullExpressionValue(constraintLayout10, "mInputEmailRoot.root");
                // Only when the email panel is GONE does it slide in from the left while the code
                // panel slides out to the right; otherwise no animation runs.
                if (constraintLayout10.getVisibility() == 8) {
                    BindEmailBinding bindEmailBinding3 = changeEmailFragment.mInputEmailRoot;
                    if (bindEmailBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                        throw null;
                    }
                    ConstraintLayout constraintLayout11 = bindEmailBinding3.rootView;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout11, "mInputEmailRoot.root");
                    changeEmailFragment.slideInFromLeft(constraintLayout11);
                    EmailVerifyCodeBinding emailVerifyCodeBinding9 = changeEmailFragment.mVerifyCodeRoot;
                    if (emailVerifyCodeBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                        throw null;
                    }
                    ConstraintLayout constraintLayout12 = emailVerifyCodeBinding9.rootView;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout12, "mVerifyCodeRoot.root");
                    changeEmailFragment.slideOutToRight(constraintLayout12);
                }
                BindEmailBinding bindEmailBinding4 = changeEmailFragment.mInputEmailRoot;
                if (bindEmailBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                    throw null;
                }
                // Focus goes to the current-email field, not the new-email field.
                bindEmailBinding4.editCurrentEmail.requestFocus();
                BindEmailBinding bindEmailBinding5 = changeEmailFragment.mInputEmailRoot;
                if (bindEmailBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                    throw null;
                }
                // Clickability is restored first; the enabled flag set just below still decides
                // whether clicks are delivered.
                bindEmailBinding5.btnSendCode.setClickable(true);
                BindEmailBinding bindEmailBinding6 = changeEmailFragment.mInputEmailRoot;
                // A null binding here skips the whole block and reaches the throw at the end of
                // the branch.
                if (bindEmailBinding6 != null) {
                    View sendCodeButton = bindEmailBinding6.btnSendCode;
                    // Send-code is enabled only when both the new-email and current-email texts
                    // have length above zero. String.valueOf turns a null Editable into the
                    // four-character string "null", so a null text counts as non-empty.
                    boolean enabled = false;
                    if (String.valueOf(bindEmailBinding6.editNewEmail.getText()).length() > 0) {
                        BindEmailBinding bindEmailBinding9 = changeEmailFragment.mInputEmailRoot;
                        if (bindEmailBinding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                            throw null;
                        }
                        if (String.valueOf(bindEmailBinding9.editCurrentEmail.getText()).length() > 0) {
                            enabled = true;
                        }
                    }
                    sendCodeButton.setEnabled(enabled);
                    BindEmailBinding bindEmailBinding7 = changeEmailFragment.mInputEmailRoot;
                    if (bindEmailBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                        throw null;
                    }
                    bindEmailBinding7.clearEmail.setOnClickListener(new ViewClickListener(changeEmailFragment, 22));
                    BindEmailBinding bindEmailBinding8 = changeEmailFragment.mInputEmailRoot;
                    if (bindEmailBinding8 != null) {
                        // Install the send-code listener, replacing any earlier one.
                        bindEmailBinding8.btnSendCode.setOnClickListener(new ClickDispatcher(changeEmailFragment, 23));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                throw null;
        }
    }
}
