/*
 * Click handler for the payment screen. It drops the view model's in-flight fetch subscription, if
 * there is one, from the view model's disposable set, then asks the view model to retry the
 * selected channel, and finally reports the click to Sensors Data auto-tracking.
 */
package app.framework.common.ui.payment;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

public final class PaymentCancelClickListener implements View.OnClickListener {
    public final PaymentFragment fragment;

    public PaymentCancelClickListener(PaymentFragment paymentFragment) {
        this.fragment = paymentFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PaymentFragment this$0 = this.fragment;
        PaymentFragment.Companion companion = PaymentFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        PaymentViewModel model = this$0.getViewModel();
        Disposable pending = model.getFetchDisposable();
        // With no fetch subscription stored, the removal step is skipped and only the retry and
        // tracking run.
        if (pending != null) {
            model.getDisposables().remove(pending);
        }
        // Runs after the old fetch is removed from the set, so the retry is not mixed with the
        // earlier subscription held there.
        model.retrySelectedChannel();
        // Runs last, so the click is recorded only after the retry request has returned.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
