package app.framework.common.ui.payment.epoxy_models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

/**
 * Builder type of PaymentChannelTitleItem_: its chained setters return it.
 */
public interface DelayedScrollTask2 {
    DelayedScrollTask2 setOnlyOneChannel(boolean onlyOneChannel);

    DelayedScrollTask2 withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

    void addTo(EpoxyController controller);
}
