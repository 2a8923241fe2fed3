package com.elritix.data

import mapper.toMessage
import app.model.Notice
import com.elritix.common.network.model.MessageModel

internal object BookDataRepositoryDeleteCloudHistory1 : (MessageModel) -> Notice {
    /**
     * Converts the network message reply into a Notice through toMessage.
     */
    override fun invoke(message: MessageModel) = message.toMessage()
}
