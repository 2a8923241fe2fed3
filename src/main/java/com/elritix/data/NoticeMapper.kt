/*
 * Function object wrapping the toMessage extension to turn a MessageModel into a Notice.
 */
package com.elritix.data

import com.elritix.common.network.model.MessageModel
import mapper.toMessage
import app.model.Notice

internal object NoticeMapper : (MessageModel) -> Notice {
    override fun invoke(it: MessageModel): Notice = it.toMessage()
}
