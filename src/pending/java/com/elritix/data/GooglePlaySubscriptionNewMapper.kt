package com.elritix.data

import com.elritix.data.network.model.PaymentResultModel
import mapper.ModelMapper
import model.PaymentResult

/**
 * Same mapping as googlePlaySubscriptionMapper, through ModelMapper.toPaymentResult.
 */
private val googlePlaySubscriptionNewMapper: (PaymentResultModel) -> PaymentResult = { model: PaymentResultModel ->
    ModelMapper.toPaymentResult(model)
}
