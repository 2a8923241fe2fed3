/*
 * Builds a typed holder for an account-verification screen from an inflated view tree whose root
 * is a CoordinatorLayout. The static bind looks up required child IDs in a fixed order. It hands
 * the email-input, password and verify-code subtrees to their own nested binding classes and keeps
 * a direct reference to the toolbar. If any lookup returns null, it stops and throws, naming that
 * ID. Otherwise the constructor stores each piece in a final field that callers read directly, and
 * getRoot returns the root layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AccountVerifyBinding implements ViewBinding {
    public final BindEmailBinding3 inputMail;
    public final SetPasswordBinding setPassword;
    public final Toolbar toolbar;
    public final EmailVerifyCodeBinding verifyCode;
    public final CoordinatorLayout rootView;

    public AccountVerifyBinding(CoordinatorLayout rootViewId, BindEmailBinding3 inputMailId, SetPasswordBinding setPasswordId, Toolbar toolbarId, EmailVerifyCodeBinding verifyCodeId) {
        this.rootView = rootViewId;
        this.inputMail = inputMailId;
        this.setPassword = setPasswordId;
        this.toolbar = toolbarId;
        this.verifyCode = verifyCodeId;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Each lookup sets id just before searching, so when a check fails and control drops out of
     * the nesting, id still holds the missing ID. For example, if set_pwd_root is absent, the
     * exception names set_pwd_root and the toolbar is never searched.
     */
    public static AccountVerifyBinding bind(View view) {
        int id = R.id.input_mail_root;
        View viewInputMail = ViewBindings.findChildViewById(view, id);
        if (viewInputMail != null) {
            BindEmailBinding3 inputMail = BindEmailBinding3.bind(viewInputMail);
            id = R.id.set_pwd_root;
            View viewSetPassword = ViewBindings.findChildViewById(view, id);
            if (viewSetPassword != null) {
                SetPasswordBinding setPassword = SetPasswordBinding.bind(viewSetPassword);
                id = R.id.toolbar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                if (toolbar != null) {
                    id = com.appsflyer.R.id.topPanel;
                    // The app bar must be present for bind to succeed, but it is only checked; no
                    // field keeps it.
                    AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, id);
                    if (appBarLayout != null) {
                        id = R.id.verify_code_root;
                        View viewVerifyCode = ViewBindings.findChildViewById(view, id);
                        if (viewVerifyCode != null) {
                            EmailVerifyCodeBinding verifyCode = EmailVerifyCodeBinding.bind(viewVerifyCode);
                            // The root is cast to CoordinatorLayout, so binding a tree with
                            // another root type throws ClassCastException here.
                            return new AccountVerifyBinding((CoordinatorLayout) view, inputMail, setPassword, toolbar, verifyCode);
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
