/*
 * Click handler that restarts the view model's load. It detaches any pending product-list request
 * from the model's disposables, calls reload, then reports the click to analytics.
 */
package app.framework.common.ui.payment.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

public final class DirectPaymentClickListener implements View.OnClickListener {
    public final DirectPaymentFragment fragment;

    public DirectPaymentClickListener(DirectPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PaymentDialogViewModel model = fragment.getViewModel();
        AtomicReference requestDisposable = model.getProductListDisposable();
        // A null reference means no request is pending, so nothing is removed before reloading.
        if (requestDisposable != null) {
            model.getDisposables().remove((Disposable) requestDisposable);
        }
        model.reload();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
