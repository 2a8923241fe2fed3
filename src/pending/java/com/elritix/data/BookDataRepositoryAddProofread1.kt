package com.elritix.data

import app.converter.ViewFinder
import app.model.Notice
import com.elritix.common.network.model.MessageModel

/**
 * Converts the network message reply into a Notice through ViewFinder.
 */
internal object BookDataRepositoryAddProofread1 : (MessageModel) -> Notice {
    override fun invoke(it: MessageModel) = ViewFinder.toNotice(it)
}
