package com.elritix.data

import com.elritix.common.network.model.MessageModel
import app.model.Notice
import mapper.toMessage

internal object SetUserLangFunction : (MessageModel) -> Notice {

    /**
     * Same conversion as FollowAuthorFunction: the message becomes a Notice through toMessage.
     */
    override fun invoke(it: MessageModel): Notice = it.toMessage()
}
