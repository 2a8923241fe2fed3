package com.elritix.data

import com.elritix.data.network.model.PaymentResultModel
import mapper.ModelMapper
import model.PaymentResult

/**
 * Delegates straight to ModelMapper.toPaymentResult with no extra handling.
 */
private val googlePlaySubscriptionMapper: (PaymentResultModel) -> PaymentResult = { model ->
    ModelMapper.toPaymentResult(model)
}
