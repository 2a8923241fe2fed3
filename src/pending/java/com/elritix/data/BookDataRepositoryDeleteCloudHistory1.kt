package com.elritix.data

import app.converter.ViewFinder
import app.model.Notice
import com.elritix.common.network.model.MessageModel

internal object BookDataRepositoryDeleteCloudHistory1 : (MessageModel) -> Notice {
    /**
     * Converts the network message reply into a Notice through ViewFinder.
     */
    override fun invoke(message: MessageModel) = ViewFinder.toNotice(message)
}
