package app.framework.common.ui.payment.dialog

import app.framework.common.ui.payment.epoxy_models.DelayedScrollTask2
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel

/** Adds a channel title built through its builder type (always a PaymentChannelTitleItem_ model). */
internal fun EpoxyController.add(title: DelayedScrollTask2) = add(title as EpoxyModel<*>)
