/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer so it can be passed where a Consumer
 * is expected, such as a subscribe callback. One class serves many call sites. The constructor
 * stores the function and an int variant, and accept switches on that variant. In every branch the
 * shown code does the same two steps: it null-checks the function and then invokes it with the
 * emitted value. The variant therefore changes no observable result here.
 */
package app.framework.common.ui.reading_preference;

import kotlin.jvm.functions.Function1;

import app.framework.common.ui.search.SearchActivity;
import app.framework.common.ui.search.result.SearchResultFragment;
import app.framework.common.ui.settings.email.bindemail.BindEmailOrForgotPwdFragment;
import app.framework.common.ui.settings.email.resetpwd.ResetPwdFragment;
import app.framework.common.ui.subscribe.record.SubscribeRecordFragment;
import app.framework.common.ui.wallet.WalletFragment;
import app.framework.common.ui.web.WebReportDialog;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

// Forwards each emitted value to the wrapped function; the variant selects the screen it belongs to.
public final class ReadingPreferenceConsumer implements Consumer {
    /**
     * Branch selector fixed at construction. Values 0 through 12 have their own cases, and any
     * other value, negative or larger, falls to the default case.
     */
    public final int variant;
    /**
     * Function called once per accept. It is final, so the same instance receives every value this
     * consumer sees.
     */
    public final Function1 tmp0;

    @Override
    public final void accept(Object obj) {
        // Each case checks that the function is non-null, throwing from the Kotlin runtime if it
        // is not. It then invokes the function and discards the return value, because
        // Consumer.accept returns nothing.
        switch (this.variant) {
            case 0:
                ReadingPreferenceFragment.Companion companion = ReadingPreferenceFragment.companion;
                Intrinsics.checkNotNullParameter(this.tmp0, "$tmp0");
                this.tmp0.invoke(obj);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.tmp0, "$tmp0");
                this.tmp0.invoke(obj);
                return;
            case 2:
                SearchActivity.Navigator navigator = SearchActivity.navigator;
                Intrinsics.checkNotNullParameter(this.tmp0, "$tmp0");
                this.tmp0.invoke(obj);
                return;
            case 3:
                SearchResultFragment.SearchResultCompanion searchResultCompanion = SearchResultFragment.companion;
                Intrinsics.checkNotNullParameter(this.tmp0, "$tmp0");
                this.tmp0.invoke(obj);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(this.tmp0, "$tmp0");
                this.tmp0.invoke(obj);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(this.tmp0, "$tmp0");
                this.tmp0.invoke(obj);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(this.tmp0, "$tmp0");
                this.tmp0.invoke(obj);
                return;
            case 7:
                Intrinsics.checkNotNullParameter(this.tmp0, "$tmp0");
                this.tmp0.invoke(obj);
                return;
            case 8:
                BindEmailOrForgotPwdFragment.Companion bindEmailCompanion = BindEmailOrForgotPwdFragment.companion;
                Intrinsics.checkNotNullParameter(this.tmp0, "$tmp0");
                this.tmp0.invoke(obj);
                return;
            case 9:
                Intrinsics.checkNotNullParameter(this.tmp0, "$tmp0");
                this.tmp0.invoke(obj);
                return;
            case 10:
                int resetIndex = ResetPwdFragment.DEFAULT_STATE_INDEX;
                Intrinsics.checkNotNullParameter(this.tmp0, "$tmp0");
                this.tmp0.invoke(obj);
                return;
            case 11:
                int subscribeIndex = SubscribeRecordFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this.tmp0, "$tmp0");
                this.tmp0.invoke(obj);
                return;
            case 12:
                int walletIndex = WalletFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this.tmp0, "$tmp0");
                this.tmp0.invoke(obj);
                return;
            // Reached for variant 13 and above and for negative values, with the same effect as
            // the numbered cases.
            default:
                WebReportDialog.Companion webReportCompanion = WebReportDialog.Companion;
                Intrinsics.checkNotNullParameter(this.tmp0, "$tmp0");
                this.tmp0.invoke(obj);
                return;
        }
    }

    /**
     * The function comes first and the variant second. For example, new
     * ReadingPreferenceConsumer(f, 3) runs case 3 and forwards each value to f.
     */
    public ReadingPreferenceConsumer(Function1 function1, int variant) {
        this.variant = variant;
        this.tmp0 = function1;
    }
}
