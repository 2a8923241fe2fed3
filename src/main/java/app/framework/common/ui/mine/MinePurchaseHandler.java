/*
 * Turns one two-slot object into three unrelated callbacks. What first and second mean depends on
 * which callback runs, so each creator must pass the pair that callback casts to. Event dispatch
 * sends one event to two listeners in turn. A banner display reports the shown item to the
 * analytics view model. A billing purchase query becomes a list of PurchaseInfo records, which
 * goes to the payment emitter's restore methods.
 */
package app.framework.common.ui.mine;

import app.framework.common.ui.home.SensorsAnalyticsViewModel;

import com.android.billingclient.api.AccountIdentifiers;
import com.android.billingclient.api.BillingResult;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import billing.PaymentEmitter;

import group.deny.platform_google.payment.GooglePlayPayment;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import listener.Event;
import listener.EventDispatcher;

import app.model.ActOperationList;

import purchase.PurchaseInfo;

import elritix.io.component.widget.BannerView;

public final class MinePurchaseHandler implements BannerView.OnBannerShowListener, EventDispatcher.Listener, PurchasesResponseListener {
    /**
     * Untyped on purpose. onEvent casts it to a listener, onBannerShow to MineFragment and
     * onQueryPurchasesResponse to a String type, so a wrong pair fails with ClassCastException
     * only once that callback fires.
     */
    public final Object first;
    /**
     * Paired with first. It is cast to a listener, an ActOperationList or a GooglePlayPayment,
     * depending on the callback.
     */
    public final Object second;

    public MinePurchaseHandler(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Passes the same event to first and then to second. If first throws, second never gets the
     * event.
     */
    @Override // listener.EventDispatcher.Listener
    public final void onEvent(Event event) {
        int flag = MineFragment.DEFAULT_FLAG;
        ((EventDispatcher.Listener) this.first).onEvent(event);
        ((EventDispatcher.Listener) this.second).onEvent(event);
    }

    @Override // elritix.io.component.widget.BannerView.OnBannerShowListener
    public final void onBannerShow(int position) {
        MineFragment this$0 = (MineFragment) this.first;
        ActOperationList it = (ActOperationList) this.second;
        int flag = MineFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "$it");
        // Reads the item at position three times for its id, title and type. A position outside
        // the list throws IndexOutOfBoundsException. Example: position 3 with an item of id 57
        // sends "57" and "3" as strings after the fixed "2".
        this$0.getSensorsViewModel().startBannerShowTimer("2", String.valueOf(it.getList().get(position).getId()), String.valueOf(position), true, it.getList().get(position).getTitle(), String.valueOf(it.getList().get(position).getType()));
    }

    @Override // com.android.billingclient.api.PurchasesResponseListener
    public final void onQueryPurchasesResponse(BillingResult result, List purchases) {
        String type = (String) this.first;
        GooglePlayPayment this$0 = (GooglePlayPayment) this.second;
        Intrinsics.checkNotNullParameter(type, "$type");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(purchases, "purchases");
        int responseCode = result.getResponseCode();
        // In the Play Billing library, 0 is BillingResponseCode.OK. Any other code is reported to
        // the emitter as an empty list, not as an error.
        if (responseCode == 0) {
            ArrayList purchased = new ArrayList();
            Iterator iterator = purchases.iterator();
            while (true) {
                // pending resets to true on every pass and turns false only when the state is not
                // PENDING, so only non-pending purchases are collected. Example: states
                // [PURCHASED, PENDING, PURCHASED] leave two items in purchased.
                boolean pending = true;
                if (!iterator.hasNext()) {
                    break;
                }
                Object item = iterator.next();
                // a pending purchase (purchaseState 4 in its JSON)
                if (((Purchase) item).getPurchaseState() != Purchase.PurchaseState.PENDING) {
                    pending = false;
                }
                if (!pending) {
                    purchased.add(item);
                }
            }
            // collectionSizeOrDefault returns the size of a Collection, so the list starts with
            // capacity for exactly the kept purchases. The 10 applies only to a non-Collection.
            ArrayList purchaseInfos = new ArrayList(CollectionsKt.collectionSizeOrDefault(purchased, 10));
            Iterator purchaseIterator = purchased.iterator();
            while (purchaseIterator.hasNext()) {
                Purchase purchase = (Purchase) purchaseIterator.next();
                // Keeps just the first SKU of each purchase. A purchase with an empty SKU list
                // throws here and aborts the whole callback.
                String sku = (String) purchase.getSkus().get(0);
                Intrinsics.checkNotNullExpressionValue(sku, "it.skus[0]");
                String token = purchase.getPurchaseToken();
                Intrinsics.checkNotNullExpressionValue(token, "it.purchaseToken");
                AccountIdentifiers identifiers = purchase.getAccountIdentifiers();
                String identifier = null;
                if (identifiers != null) {
                    identifier = identifiers.getObfuscatedAccountId();
                }
                if (identifier == null) {
                    identifier = purchase.getOrderId();
                }
                Intrinsics.checkNotNullExpressionValue(identifier, "it.accountIdentifiers?.o\u2026            ?: it.orderId");
                boolean acknowledged = purchase.isAcknowledged();
                purchaseInfos.add(new PurchaseInfo(sku, token, identifier, acknowledged));
            }
            // A type other than "inapp" or "subs" reaches neither branch, so nobody is notified. A
            // null callback also drops the list silently.
            if (Intrinsics.areEqual(type, "inapp")) {
                PaymentEmitter callback = this$0.getPurchaseCallback();
                if (callback != null) {
                    callback.onRestoreSkus(purchaseInfos);
                }
            } else if (Intrinsics.areEqual(type, "subs")) {
                PaymentEmitter callback = this$0.getPurchaseCallback();
                if (callback != null) {
                    callback.onRestoreSubsSkus(purchaseInfos);
                }
            }
        } else {
            // The failure path follows the same type dispatch, so listeners always get a list,
            // even an empty one, never null.
            if (Intrinsics.areEqual(type, "inapp")) {
                PaymentEmitter callback = this$0.getPurchaseCallback();
                if (callback != null) {
                    callback.onRestoreSkus(EmptyList.INSTANCE);
                }
            } else if (Intrinsics.areEqual(type, "subs")) {
                PaymentEmitter callback = this$0.getPurchaseCallback();
                if (callback != null) {
                    callback.onRestoreSubsSkus(EmptyList.INSTANCE);
                }
            }
        }
        purchases.toString();
    }
}
