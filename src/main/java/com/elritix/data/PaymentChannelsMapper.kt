/*
 * Maps each channel through ModelMapper's toPaymentChannel and carries is_first_pay over unchanged
 * into PaymentChannels.
 */
package com.elritix.data

import com.elritix.data.network.model.PaymentChannelsModel
import app.mapper.ModelMapper
import app.model.PaymentChannels

private val paymentChannelsMapper: (PaymentChannelsModel) -> PaymentChannels = { model ->
    PaymentChannels(model.data.map { channel -> with(ModelMapper) { channel.toPaymentChannel() } }, model.is_first_pay)
}
