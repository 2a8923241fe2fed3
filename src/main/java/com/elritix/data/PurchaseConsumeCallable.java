/*
 * Holds the purchase details for one order and, when called, turns them into a Single of the
 * payment result from the remote provider's order-completion call. The section number is read from
 * the cache at call time, not at construction, so a deferred call picks up whatever value is
 * current then.
 */
package com.elritix.data;

import com.elritix.data.network.model.PaymentResultModel;

import io.reactivex.SingleSource;

import java.util.concurrent.Callable;

public final class PurchaseConsumeCallable implements Callable<SingleSource<PaymentResultModel>> {
    public final PurchaseDataRepository repository;
    public final String packageName;
    public final String sku;
    public final String purchaseToken;
    public final String orderId;
    public final String payload;
    public final String extra;

    public PurchaseConsumeCallable(PurchaseDataRepository purchaseDataRepository, String packageName, String sku, String purchaseToken, String orderId, String payload, String extra) {
        this.repository = purchaseDataRepository;
        this.packageName = packageName;
        this.sku = sku;
        this.purchaseToken = purchaseToken;
        this.orderId = orderId;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final SingleSource<PaymentResultModel> call() {
        PurchaseDataRepository purchaseDataRepository = this.repository;
        String packageName = this.packageName;
        String sku = this.sku;
        String purchaseToken = this.purchaseToken;
        String orderId = this.orderId;
        String payload = this.payload;
        String extra = this.extra;
        // getSection supplies the level argument, which sits between orderId and payload in the
        // request.
        int level = purchaseDataRepository.coreStore.cache.getSection();
        // Six values come from the constructor; unlike the verify callable, this call also
        // forwards extra, as the last argument.
        return purchaseDataRepository.coreStore.remoteProvider.completeHuaWeiOrder(packageName, sku, purchaseToken, orderId, level, payload, extra);
    }
}
