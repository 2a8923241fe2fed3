/*
 * Captures one store purchase's identifiers and, when called, returns the remote provider's Single
 * of the payment result for completing that order. The cache's section number is fetched inside
 * call, so the value used is the one current when the callable runs.
 */
package com.elritix.data;

import com.elritix.data.network.model.PaymentResultModel;

import io.reactivex.SingleSource;

import java.util.concurrent.Callable;

public final class PurchaseVerifyCallable implements Callable<SingleSource<PaymentResultModel>> {
    public final PurchaseDataRepository repository;
    public final String packageName;
    public final String sku;
    public final String purchaseToken;
    public final String orderId;
    public final String payload;

    public PurchaseVerifyCallable(PurchaseDataRepository repository, String packageName, String sku, String purchaseToken, String orderId, String payload) {
        this.repository = repository;
        this.packageName = packageName;
        this.sku = sku;
        this.purchaseToken = purchaseToken;
        this.orderId = orderId;
        this.payload = payload;
    }

    @Override
    public final SingleSource<PaymentResultModel> call() {
        PurchaseDataRepository purchaseDataRepository = this.repository;
        String packageName = this.packageName;
        String sku = this.sku;
        String purchaseToken = this.purchaseToken;
        String orderId = this.orderId;
        String payload = this.payload;
        // The section goes in as the fifth argument, after orderId and before payload; no extra
        // field is sent on this path.
        int level = purchaseDataRepository.coreStore.cache.getSection();
        return purchaseDataRepository.coreStore.remoteProvider.completeGooglePlayOrder(packageName, sku, purchaseToken, orderId, level, payload);
    }
}
