/*
 * Turns a MessageModel reply into a Notice through the toMessage extension.
 */
package com.elritix.data

import app.model.Notice
import com.elritix.common.network.model.MessageModel
import mapper.toMessage

object Vote2Mapper : (MessageModel) -> Notice {
    override fun invoke(it: MessageModel): Notice = it.toMessage()
}
