package app.framework.common.ui.payment.epoxy_models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

/**
 * Builder type of PaymentChannelTitleItem_: its chained setters return it.
 */
public interface PaymentChannelTitleItemBuilder {
    PaymentChannelTitleItemBuilder setOnlyOneChannel(boolean onlyOneChannel);

    PaymentChannelTitleItemBuilder withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

    void addTo(EpoxyController controller);
}
