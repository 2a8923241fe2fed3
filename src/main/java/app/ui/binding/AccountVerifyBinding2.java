/*
 * Holds typed references to an account-verification screen whose root is a CoordinatorLayout, and
 * is built through bind. bind walks a fixed list of child ids and hands the email, password and
 * verification-code subtrees to their own binding classes. It throws a NullPointerException naming
 * the first id it cannot find.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AccountVerifyBinding2 implements ViewBinding {

    public final CoordinatorLayout root;

    public final BindEmailBinding2 inputMailRoot;

    public final SetPasswordBinding setPwdRoot;

    public final Toolbar toolbar;

    public final EmailVerifyCodeBinding verifyCodeRoot;

    public AccountVerifyBinding2(CoordinatorLayout root, BindEmailBinding2 inputMailRoot,
            SetPasswordBinding setPwdRoot, Toolbar toolbar, EmailVerifyCodeBinding verifyCodeRoot) {
        this.root = root;
        this.inputMailRoot = inputMailRoot;
        this.setPwdRoot = setPwdRoot;
        this.toolbar = toolbar;
        this.verifyCodeRoot = verifyCodeRoot;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * rootView must be a CoordinatorLayout, because the success path casts it. The lookups run in
     * order and id always holds the last id tried, so a failure reports the first missing view.
     */
    public static AccountVerifyBinding2 bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.input_mail_root;
            View inputMailRoot = ViewBindings.findChildViewById(rootView, id);
            if (inputMailRoot == null) {
                break missingId;
            }
            // The nested subtree is bound right after its lookup, so any exception from that
            // nested bind surfaces before the later ids are checked.
            BindEmailBinding2 bindingInputMailRoot = BindEmailBinding2.bind(inputMailRoot);

            id = R.id.set_pwd_root;
            View setPwdRoot = ViewBindings.findChildViewById(rootView, id);
            if (setPwdRoot == null) {
                break missingId;
            }
            SetPasswordBinding bindingSetPwdRoot = SetPasswordBinding.bind(setPwdRoot);

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The app bar must be present for bind to succeed, but it is not kept in the binding.
            // Its id comes from another package's R class, not the app's own.
            id = com.appsflyer.R.id.topPanel;
            AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (topPanel == null) {
                break missingId;
            }

            id = R.id.verify_code_root;
            View verifyCodeRoot = ViewBindings.findChildViewById(rootView, id);
            if (verifyCodeRoot == null) {
                break missingId;
            }
            EmailVerifyCodeBinding bindingVerifyCodeRoot = EmailVerifyCodeBinding.bind(verifyCodeRoot);

            return new AccountVerifyBinding2((CoordinatorLayout) rootView, bindingInputMailRoot, bindingSetPwdRoot, toolbar,
                    bindingVerifyCodeRoot);
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
