package com.elritix.data

import com.elritix.common.network.model.MessageModel
import app.model.Notice
import convert.ViewFinder

internal object SetUserLangFunction : (MessageModel) -> Notice {

    /**
     * Same conversion as FollowAuthorFunction: the message becomes a Notice through ViewFinder.
     */
    override fun invoke(it: MessageModel): Notice = ViewFinder.toNotice(it)
}
