/*
 * Maps a PaymentResultModel to a PaymentResult through ModelMapper's toPaymentResult, and the
 * lambda keeps no state.
 */
package com.elritix.data

import com.elritix.data.network.model.PaymentResultModel
import app.mapper.ModelMapper
import app.model.PaymentResult

private val googlePlaySubscriptionNewMapper: (PaymentResultModel) -> PaymentResult = { model: PaymentResultModel ->
    with(ModelMapper) { model.toPaymentResult() }
}
