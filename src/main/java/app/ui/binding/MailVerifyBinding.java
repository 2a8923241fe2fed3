/*
 * Binds a mail verification screen whose two input areas come from included layouts, each turned
 * into its own nested binding. bind checks four IDs in order and stops at the first missing one
 * with a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class MailVerifyBinding implements ViewBinding {
    public final CoordinatorLayout rootLayout;

    public final BindEmailBinding mailInput;
    public final Toolbar toolbar;
    public final EmailVerifyCodeBinding verifyCodeInput;

    public MailVerifyBinding(CoordinatorLayout rootLayout, BindEmailBinding mailInput, Toolbar toolbar, EmailVerifyCodeBinding verifyCodeInput) {
        this.rootLayout = rootLayout;
        this.mailInput = mailInput;
        this.toolbar = toolbar;
        this.verifyCodeInput = verifyCodeInput;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static MailVerifyBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.input_mail_root;
            // The included layout's root is found as a plain View and handed to
            // BindEmailBinding.bind, which does its own lookups and may throw before the toolbar
            // is checked.
            View inputMailRoot = ViewBindings.findChildViewById(rootView, R.id.input_mail_root);
            if (inputMailRoot == null) {
                break missingId;
            }
            BindEmailBinding mailInput = BindEmailBinding.bind(inputMailRoot);

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            // This ID comes from another package's R class, not the app's; the app bar must be
            // present but is not kept in the binding.
            id = com.appsflyer.R.id.topPanel;
            AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, com.appsflyer.R.id.topPanel);
            if (topPanel == null) {
                break missingId;
            }

            id = R.id.verify_code_root;
            View verifyCodeRoot = ViewBindings.findChildViewById(rootView, R.id.verify_code_root);
            if (verifyCodeRoot == null) {
                break missingId;
            }
            EmailVerifyCodeBinding verifyCodeInput = EmailVerifyCodeBinding.bind(verifyCodeRoot);

            // Succeeds only if rootView is a CoordinatorLayout; any other root type fails the cast
            // here.
            return new MailVerifyBinding((CoordinatorLayout) rootView, mailInput, toolbar, verifyCodeInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
