package com.elritix.data

import mapper.toMessage
import app.model.Notice
import com.elritix.common.network.model.MessageModel

/**
 * Converts the network message reply into a Notice through toMessage.
 */
internal object BookDataRepositoryAddProofread1 : (MessageModel) -> Notice {
    override fun invoke(it: MessageModel) = it.toMessage()
}
