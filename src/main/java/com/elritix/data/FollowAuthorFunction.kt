package com.elritix.data

import com.elritix.common.network.model.MessageModel
import app.model.Notice
import mapper.toMessage

internal object FollowAuthorFunction : (MessageModel) -> Notice {

    /**
     * The server message becomes a Notice through toMessage, the same way as the other message
     * mappers.
     */
    override fun invoke(it: MessageModel): Notice = it.toMessage()
}
