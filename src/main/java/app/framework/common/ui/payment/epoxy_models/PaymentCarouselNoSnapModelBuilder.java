/*
 * Sets up a carousel of nested models. The interface has no addTo, so the payment dialog adds the
 * carousel by casting the builder to EpoxyModel (see TitleItemAdd).
 */
package app.framework.common.ui.payment.epoxy_models;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyModel;

import java.util.List;

/**
 * Return type of the chainable setters of PaymentCarouselNoSnapModel.
 */
public interface PaymentCarouselNoSnapModelBuilder {
  PaymentCarouselNoSnapModelBuilder setDefaultPaddingDp();

  PaymentCarouselNoSnapModelBuilder setItemDecoration(RecyclerView.ItemDecoration itemDecoration);

  PaymentCarouselNoSnapModelBuilder setModels(List<? extends EpoxyModel<?>> models);
}
