/*
 * Wraps one Kotlin function so that it can serve as an RxJava Function or Consumer, with an int
 * kind set at construction that picks a branch in each method. In apply, kind 0 returns the
 * function's result as is, and any other kind casts it to Resource. In accept, kinds 0 to 19 each
 * have their own branch and all other values use the default branch. Every branch checks that the
 * function is non-null, invokes it with the value and discards the result.
 */
package app.framework.common.ui.payment;

import app.framework.common.ui.payment.premium.PremiumListFragment;
import app.framework.common.ui.profile.ProfileFragment;
import app.framework.common.ui.reader.ReaderFragment;
import app.framework.common.ui.rewards.RewardsFragment;
import app.framework.common.ui.search.result.SearchResultFragment;
import app.framework.common.ui.settings.email.resetpwd.ResetPwdFragment;
import app.framework.common.ui.wallet.WalletFragment;
import app.framework.common.ui.web.WebReportDialog;
import app.framework.common.view.actiondialog.DialogType6;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import com.elritix.common.transform.ExceptionTransform;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import resource.Resource;

public final class LambdaFunctionConsumer implements Function, Consumer {
    /**
     * Read by both apply and accept. Example: an instance built with kind 3 casts apply results to
     * Resource and takes case 3 in accept.
     */
    public final int kind;
    /**
     * The single function behind both roles. It is invoked once per apply or accept call.
     */
    public final Function1 function;

    public LambdaFunctionConsumer(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override // callbacks.ValuePredicate
    public Object apply(Object value) {
        switch (this.kind) {
            case 0:
                // Kind 0 skips the local null check and returns the result uncast.
                return this.function.invoke(value);
            // Every kind other than 0 ends here. Example: kind 5 with a function that returns a
            // String throws ClassCastException, while kind 0 would have returned that String.
            default: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Resource) function.invoke(value);
            }
        }
    }

    @Override // callbacks.ErrorConsumer
    public void accept(Object value) {
        // Each branch behaves the same way: if the function is null, the check throws before
        // anything runs; otherwise the value is passed through once. Static values read in some
        // branches are not passed on and do not change what is invoked.
        switch (this.kind) {
            case 0: {
                Function1 function = this.function;
                PaymentFragment.Companion companion = PaymentFragment.Companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            }
            case 1: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            }
            case 2: {
                Function1 function = this.function;
                int page = PremiumListFragment.initialPage;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            }
            case 3: {
                Function1 function = this.function;
                ProfileFragment.Companion companion = ProfileFragment.Companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            }
            case 4: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            }
            case 5: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            }
            case 6: {
                Function1 function = this.function;
                ReaderFragment.Companion companion = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            }
            case 7: {
                Function1 function = this.function;
                ReaderFragment.Companion companion = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            }
            case 8: {
                Function1 function = this.function;
                ReaderFragment.Companion companion = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            }
            case 9: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            }
            case 10: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            }
            case 11: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            }
            case 12: {
                Function1 function = this.function;
                int code = RewardsFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            }
            case 13: {
                Function1 function = this.function;
                SearchResultFragment.SearchResultCompanion searchResultCompanion = SearchResultFragment.SearchResultCompanion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            }
            case 14: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            }
            case 15: {
                Function1 function = this.function;
                int flag = ResetPwdFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            }
            case 16: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            }
            case 17: {
                Function1 function = this.function;
                int flag = WalletFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            }
            case 18: {
                Function1 function = this.function;
                WebReportDialog.Companion companion = WebReportDialog.Companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            }
            case 19: {
                Function1 function = this.function;
                int zero = DialogType6.ZERO;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            }
            // Reached by any kind above 19 or below 0. It gives the same null-check-then-invoke
            // result as the numbered cases.
            default: {
                Function1 function = this.function;
                ExceptionTransform exceptionTransform = ExceptionTransform.INSTANCE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            }
        }
    }
}
