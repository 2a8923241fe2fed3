package app.framework.common.ui.payment.epoxy_models;

import app.framework.common.ui.payment.SkuWrapper;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Return type of the chainable setters of PaymentSkuItemModel.
 */
public interface PaymentSkuItemModelBuilder {
  PaymentSkuItemModelBuilder setProduct(SkuWrapper value);

  PaymentSkuItemModelBuilder setRealIndex(int value);

  PaymentSkuItemModelBuilder setSelectListener(Function1<? super SkuWrapper, Unit> value);

  PaymentSkuItemModelBuilder setLimitFinishListener(Function0<Unit> value);

  PaymentSkuItemModelBuilder setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

  void addTo(EpoxyController controller);
}
