/*
 * Converts a network MessageModel into a Notice by delegating to the shared toMessage extension.
 */
package com.elritix.data

import com.elritix.common.network.model.MessageModel
import mapper.toMessage
import app.model.Notice

object DedicatedCouponPrizeMapper : Function1<MessageModel, Notice> {
    override fun invoke(it: MessageModel): Notice = it.toMessage()
}
