package app.framework.common.ui.payment.dialog

import app.framework.common.ui.payment.epoxy_models.PaymentChannelTitleItemBuilder
import app.framework.common.ui.payment.epoxy_models.PaymentCarouselNoSnapModelBuilder
import app.framework.common.ui.payment.epoxy_models.PaymentSkuListTitleDialogItemBuilder
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel

// The dialog adds these models as their builder types return them; each builder is its model.

internal fun EpoxyController.add(title: PaymentChannelTitleItemBuilder) = add(title as EpoxyModel<*>)

internal fun EpoxyController.add(carousel: PaymentCarouselNoSnapModelBuilder) = add(carousel as EpoxyModel<*>)

internal fun EpoxyController.add(skuTitle: PaymentSkuListTitleDialogItemBuilder) = add(skuTitle as EpoxyModel<*>)
