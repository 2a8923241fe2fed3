/*
 * RxJava Action that, when run, marks one local order complete for the SKU and channel captured at
 * construction, through the view model's purchase repository store. All three captured values are
 * checked for null first, so a missing one throws before the store is touched.
 */
package app.framework.common.ui.payment;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

public final class OrderCompletionTask implements Action {
    /**
     * Read only when run executes, so the repository is looked up at that moment, not when the
     * task is built.
     */
    public final PaymentViewModel viewModel;
    public final String skuId;
    public final String channel;

    public OrderCompletionTask(PaymentViewModel paymentViewModel, String skuId, String channel) {
        this.viewModel = paymentViewModel;
        this.skuId = skuId;
        this.channel = channel;
    }

    @Override // callbacks.BackgroundTask
    public final void run() {
        PaymentViewModel this$0 = this.viewModel;
        String skuId = this.skuId;
        String channel = this.channel;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(skuId, "$skuId");
        Intrinsics.checkNotNullParameter(channel, "$channel");
        // The SKU and channel pick the order. The call goes through the repository's core store to
        // its local provider.
        this$0.getPurchaseRepository().coreStore.localProvider.completeLocalOrder(skuId, channel);
    }
}
