package com.elritix.data

import com.elritix.common.network.model.MessageModel
import mapper.toMessage
import app.model.Notice

/**
 * Mapper to transform [MessageModel] to [Notice].
 */
internal object BookScoreMapper : (MessageModel) -> Notice {
    /**
     * Delegates wholly to toNotice, the same conversion the other MessageModel mappers use.
     */
    override fun invoke(it: MessageModel): Notice = it.toMessage()
}
