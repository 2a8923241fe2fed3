package com.elritix.data

import app.model.Notice
import com.elritix.common.network.model.MessageModel
import mapping.toNotice

object Vote2Mapper : (MessageModel) -> Notice {
    override fun invoke(it: MessageModel): Notice = it.toNotice()
}
