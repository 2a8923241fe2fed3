package app.framework.common.ui.payment.epoxy_models

import android.view.View
import com.airbnb.epoxy.EpoxyModel

/** A row of the payment lists that holds only space; the payment item decorations give it its margins. */
abstract class PaymentSpacerModel : EpoxyModel<View>(), PaymentSpacerModelBuilder

/** What the payment dialog's item decoration matches spacer rows by. */
interface PaymentSpacerModelBuilder
