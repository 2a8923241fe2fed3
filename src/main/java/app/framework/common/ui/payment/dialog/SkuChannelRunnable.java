package app.framework.common.ui.payment.dialog;

import io.reactivex.functions.Action;

/**
 * Completes the local order of skuId in channel when run. Both values are fixed when the action is built.
 */
public final class SkuChannelRunnable implements Action {
    public final PaymentDialogViewModel viewModel;
    public final String skuId;
    public final String channel;

    public SkuChannelRunnable(PaymentDialogViewModel viewModel, String skuId, String channel) {
        this.viewModel = viewModel;
        this.skuId = skuId;
        this.channel = channel;
    }

    @Override
    public final void run() {
        viewModel.getPurchaseRepository().coreStore.localProvider.completeLocalOrder(skuId, channel);
    }
}
