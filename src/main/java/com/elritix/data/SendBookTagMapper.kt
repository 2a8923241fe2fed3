/*
 * Converts a MessageModel reply into a Notice using the toMessage extension.
 */
package com.elritix.data

import app.model.Notice
import com.elritix.common.network.model.MessageModel
import mapper.toMessage

object SendBookTagMapper : (MessageModel) -> Notice {
    override fun invoke(it: MessageModel): Notice = it.toMessage()
}
