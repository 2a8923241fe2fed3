/*
 * Turns a PaymentResultModel into a PaymentResult through ModelMapper, with no other state or
 * steps.
 */
package com.elritix.data

import com.elritix.data.network.model.PaymentResultModel
import app.mapper.ModelMapper
import app.model.PaymentResult

private val googlePlaySubscriptionMapper: (PaymentResultModel) -> PaymentResult = { model ->
    with(ModelMapper) { model.toPaymentResult() }
}
