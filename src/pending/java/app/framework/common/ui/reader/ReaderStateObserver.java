package app.framework.common.ui.reader;

import android.graphics.Color;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import app.framework.common.BaseFragment;
import app.framework.common.ui.bookdetail.BookDetailClickListener;
import app.framework.common.ui.bookdetail.epoxy_models.DetailClickDispatcher;
import app.framework.common.ui.bookdetail.topfans.ViewClickListener;
import app.framework.common.ui.comment.dialog.DialogClickDispatcher;
import app.framework.common.ui.settings.email.EmailState;
import app.framework.common.ui.settings.email.resetpwd.ResetPwdFragment;

import app.util.AppUtils;

import databinding.BindEmailBinding2;
import app.ui.binding.EmailVerifyCodeBinding;
import app.ui.binding.SetPasswordBinding;

import com.noveldawn.app.R;

import s1.ClickDispatcher;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * One observer class serves two screens, chosen by kind. Kind 0 watches the download WorkInfo list
 * for a ReaderFragment. Any other kind watches EmailState for a ResetPwdFragment. target must
 * match that cast.
 */
public final class ReaderStateObserver implements Observer {
    public final int kind;
    public final BaseFragment target;

    public ReaderStateObserver(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.target = baseFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        BaseFragment baseFragment = this.target;
        switch (i) {
            case 0:
                ReaderFragment readerFragment = (ReaderFragment) baseFragment;
                List list = (List) obj;
                ReaderFragment.Companion companion = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(readerFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // Only the first WorkInfo is read. An empty list means there is no work, so
                // downloading is cleared.
                if (!list.isEmpty()) {
                    WorkInfo workInfo = (WorkInfo) list.get(0);
                    // Only SUCCEEDED and FAILED clear the flag. ENQUEUED, BLOCKED and CANCELLED
                    // leave it as it was.
                    if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                        readerFragment.isDownloading = false;
                    }
                    if (workInfo.getState() == WorkInfo.State.FAILED) {
                        readerFragment.isDownloading = false;
                    }
                    if (workInfo.getState() == WorkInfo.State.RUNNING) {
                        Object obj2 = workInfo.getProgress().getKeyValueMap().get("download_progress");
                        if (obj2 instanceof Float) {
                            ((Float) obj2).floatValue();
                        }
                        // Only RUNNING sets the flag.
                        readerFragment.isDownloading = true;
                        return;
                    } else {
                        return;
                    }
                } else {
                    readerFragment.isDownloading = false;
                    return;
                }
            default:
                ResetPwdFragment resetPwdFragment = (ResetPwdFragment) baseFragment;
                EmailState state = (EmailState) obj;
                int i2 = ResetPwdFragment.DEFAULT_STATE_INDEX;
                Intrinsics.checkNotNullParameter(resetPwdFragment, "this$0");
                // A null state maps to -1, and an unmapped ordinal maps to 0. Neither matches a
                // branch, so the pages stay as they are.
                int i3 = state == null ? -1 : ResetPwdFragment.EmailStateSwitchMap.$SwitchMap$app$framework$common$ui$settings$email$EmailState[state.ordinal()];
                if (i3 == 1) {
                    BindEmailBinding2 bindEmailBinding2 = resetPwdFragment.inputEmailRoot;
                    if (bindEmailBinding2 == null) {
                        // The bindings are checked again on every access and throw if not set.
                        // This observer must only fire while the fragment's views are bound.
                        Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                        throw null;
                    }
                    View inputEmailView = bindEmailBinding2.root;
                    Intrinsics.checkNotNullExpressionValue(inputEmailView, "mInputEmailRoot.root");
                    // The slide animation runs only when the email page is GONE (8). When it is
                    // already shown, only focus, buttons and listeners are reset.
                    if (inputEmailView.getVisibility() == 8) {
                        BindEmailBinding2 bindEmailBinding22 = resetPwdFragment.inputEmailRoot;
                        if (bindEmailBinding22 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                            throw null;
                        }
                        ConstraintLayout constraintLayout = bindEmailBinding22.root;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "mInputEmailRoot.root");
                        resetPwdFragment.slideOutToRight(constraintLayout);
                        EmailVerifyCodeBinding emailVerifyCodeBinding = resetPwdFragment.verifyCodeRoot;
                        if (emailVerifyCodeBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                            throw null;
                        }
                        View verifyCodeView = emailVerifyCodeBinding.rootView;
                        Intrinsics.checkNotNullExpressionValue(verifyCodeView, "mVerifyCodeRoot.root");
                        ConstraintLayout root;
                        // Picks whichever later page is VISIBLE (0): the verify-code page if
                        // shown, otherwise the set-password page.
                        if (verifyCodeView.getVisibility() == 0) {
                            EmailVerifyCodeBinding emailVerifyCodeBinding2 = resetPwdFragment.verifyCodeRoot;
                            if (emailVerifyCodeBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                                throw null;
                            }
                            root = emailVerifyCodeBinding2.rootView;
                        } else {
                            SetPasswordBinding setPasswordBinding = resetPwdFragment.setPwdRoot;
                            if (setPasswordBinding != null) {
                                root = setPasswordBinding.rootView;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mSetPwdRoot");
                                throw null;
                            }
                        }
                        Intrinsics.checkNotNullExpressionValue(root, "if (mVerifyCodeRoot.root…oot else mSetPwdRoot.root");
                        resetPwdFragment.slideInFromLeft(root);
                    }
                    BindEmailBinding2 bindEmailBinding23 = resetPwdFragment.inputEmailRoot;
                    if (bindEmailBinding23 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                        throw null;
                    }
                    bindEmailBinding23.editEmail.requestFocus();
                    BindEmailBinding2 bindEmailBinding24 = resetPwdFragment.inputEmailRoot;
                    if (bindEmailBinding24 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                        throw null;
                    }
                    // Clickable is restored first. Enabled then depends on the field, so empty or
                    // null email text leaves the send button disabled.
                    bindEmailBinding24.sendCodeButton.setClickable(true);
                    BindEmailBinding2 bindEmailBinding25 = resetPwdFragment.inputEmailRoot;
                    if (bindEmailBinding25 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                        throw null;
                    }
                    View sendCodeButton = bindEmailBinding25.sendCodeButton;
                    CharSequence emailText = bindEmailBinding25.editEmail.getText();
                    sendCodeButton.setEnabled(emailText != null && emailText.length() > 0);
                    BindEmailBinding2 bindEmailBinding26 = resetPwdFragment.inputEmailRoot;
                    if (bindEmailBinding26 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                        throw null;
                    }
                    // Listeners are attached again each time this state is entered, replacing
                    // earlier ones.
                    bindEmailBinding26.clearText.setOnClickListener(new ViewClickListener(resetPwdFragment, 23));
                    BindEmailBinding2 bindEmailBinding27 = resetPwdFragment.inputEmailRoot;
                    if (bindEmailBinding27 != null) {
                        bindEmailBinding27.sendCodeButton.setOnClickListener(new ClickDispatcher(resetPwdFragment, 24));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                        throw null;
                    }
                } else if (i3 == 2) {
                    // Verify-code step: the code page slides in from the right and the email page
                    // slides out to the left. The password page is hidden without animation.
                    EmailVerifyCodeBinding emailVerifyCodeBinding3 = resetPwdFragment.verifyCodeRoot;
                    if (emailVerifyCodeBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                        throw null;
                    }
                    ConstraintLayout constraintLayout2 = emailVerifyCodeBinding3.rootView;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout2, "mVerifyCodeRoot.root");
                    resetPwdFragment.slideInFromRight(constraintLayout2);
                    BindEmailBinding2 bindEmailBinding28 = resetPwdFragment.inputEmailRoot;
                    if (bindEmailBinding28 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                        throw null;
                    }
                    ConstraintLayout constraintLayout3 = bindEmailBinding28.root;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout3, "mInputEmailRoot.root");
                    resetPwdFragment.slideOutToLeft(constraintLayout3);
                    SetPasswordBinding setPasswordBinding2 = resetPwdFragment.setPwdRoot;
                    if (setPasswordBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mSetPwdRoot");
                        throw null;
                    }
                    ConstraintLayout constraintLayout4 = setPasswordBinding2.rootView;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout4, "mSetPwdRoot.root");
                    constraintLayout4.setVisibility(8);
                    EmailVerifyCodeBinding emailVerifyCodeBinding4 = resetPwdFragment.verifyCodeRoot;
                    if (emailVerifyCodeBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                        throw null;
                    }
                    emailVerifyCodeBinding4.continueButton.setClickable(true);
                    EmailVerifyCodeBinding emailVerifyCodeBinding5 = resetPwdFragment.verifyCodeRoot;
                    if (emailVerifyCodeBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                        throw null;
                    }
                    emailVerifyCodeBinding5.codeField.requestFocus();
                    EmailVerifyCodeBinding emailVerifyCodeBinding6 = resetPwdFragment.verifyCodeRoot;
                    if (emailVerifyCodeBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                        throw null;
                    }
                    // The code field is cleared on every entry. getText can be null, hence the
                    // check.
                    Editable text = emailVerifyCodeBinding6.codeField.getText();
                    if (text != null) {
                        text.clear();
                    }
                    EmailVerifyCodeBinding emailVerifyCodeBinding7 = resetPwdFragment.verifyCodeRoot;
                    if (emailVerifyCodeBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                        throw null;
                    }
                    // Highlight and text paint are given the same colour.
                    emailVerifyCodeBinding7.codeField.setHighlightPaintColor(Color.parseColor("#FFFF6666"));
                    EmailVerifyCodeBinding emailVerifyCodeBinding8 = resetPwdFragment.verifyCodeRoot;
                    if (emailVerifyCodeBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                        throw null;
                    }
                    emailVerifyCodeBinding8.codeField.setTextPaintColor(Color.parseColor("#FFFF6666"));
                    EmailVerifyCodeBinding emailVerifyCodeBinding9 = resetPwdFragment.verifyCodeRoot;
                    if (emailVerifyCodeBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                        throw null;
                    }
                    // The description shows the address through AppUtils.maskEmail, not the raw
                    // fragment.email.
                    emailVerifyCodeBinding9.description.setText(resetPwdFragment.getString(R.string.email_verify_code_des, AppUtils.maskEmail(resetPwdFragment.email)));
                    EmailVerifyCodeBinding emailVerifyCodeBinding10 = resetPwdFragment.verifyCodeRoot;
                    if (emailVerifyCodeBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                        throw null;
                    }
                    emailVerifyCodeBinding10.continueButton.setOnClickListener(new DetailClickDispatcher(resetPwdFragment, 18));
                } else if (i3 == 3) {
                    // Set-password step: the password page slides in, the code page slides out to
                    // the left, and the email page is hidden outright.
                    SetPasswordBinding setPasswordBinding3 = resetPwdFragment.setPwdRoot;
                    if (setPasswordBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mSetPwdRoot");
                        throw null;
                    }
                    ConstraintLayout constraintLayout5 = setPasswordBinding3.rootView;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout5, "mSetPwdRoot.root");
                    resetPwdFragment.slideInFromRight(constraintLayout5);
                    EmailVerifyCodeBinding emailVerifyCodeBinding11 = resetPwdFragment.verifyCodeRoot;
                    if (emailVerifyCodeBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                        throw null;
                    }
                    ConstraintLayout constraintLayout6 = emailVerifyCodeBinding11.rootView;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout6, "mVerifyCodeRoot.root");
                    resetPwdFragment.slideOutToLeft(constraintLayout6);
                    BindEmailBinding2 bindEmailBinding29 = resetPwdFragment.inputEmailRoot;
                    if (bindEmailBinding29 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                        throw null;
                    }
                    ConstraintLayout constraintLayout7 = bindEmailBinding29.root;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout7, "mInputEmailRoot.root");
                    constraintLayout7.setVisibility(8);
                    SetPasswordBinding setPasswordBinding4 = resetPwdFragment.setPwdRoot;
                    if (setPasswordBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mSetPwdRoot");
                        throw null;
                    }
                    setPasswordBinding4.completeButton.setClickable(true);
                    SetPasswordBinding setPasswordBinding5 = resetPwdFragment.setPwdRoot;
                    if (setPasswordBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mSetPwdRoot");
                        throw null;
                    }
                    setPasswordBinding5.passwordInput.requestFocus();
                    SetPasswordBinding setPasswordBinding6 = resetPwdFragment.setPwdRoot;
                    if (setPasswordBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mSetPwdRoot");
                        throw null;
                    }
                    // The password is cleared and masking is restored, along with the matching
                    // hidden-password icon. The page therefore always opens with input hidden.
                    Editable text2 = setPasswordBinding6.passwordInput.getText();
                    if (text2 != null) {
                        text2.clear();
                    }
                    SetPasswordBinding setPasswordBinding7 = resetPwdFragment.setPwdRoot;
                    if (setPasswordBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mSetPwdRoot");
                        throw null;
                    }
                    setPasswordBinding7.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    SetPasswordBinding setPasswordBinding8 = resetPwdFragment.setPwdRoot;
                    if (setPasswordBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mSetPwdRoot");
                        throw null;
                    }
                    setPasswordBinding8.passwordSwitch.setImageResource(R.drawable.ic_email_input_hide_pwd);
                    SetPasswordBinding setPasswordBinding9 = resetPwdFragment.setPwdRoot;
                    if (setPasswordBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mSetPwdRoot");
                        throw null;
                    }
                    setPasswordBinding9.passwordSwitch.setOnClickListener(new BookDetailClickListener(resetPwdFragment, 21));
                    SetPasswordBinding setPasswordBinding10 = resetPwdFragment.setPwdRoot;
                    if (setPasswordBinding10 != null) {
                        setPasswordBinding10.completeButton.setOnClickListener(new DialogClickDispatcher(resetPwdFragment, 28));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mSetPwdRoot");
                        throw null;
                    }
                }
                break;
        }
    }
}
