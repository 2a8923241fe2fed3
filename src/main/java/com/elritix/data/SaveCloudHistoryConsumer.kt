package com.elritix.data

import com.elritix.common.network.model.MessageModel

/**
 * Called with the save reply and returns Unit, so it fits a side-effect callback.
 */
class SaveCloudHistoryConsumer(private val books: List<String>) : (MessageModel) -> Unit {

    override fun invoke(model: MessageModel) {
        // Nothing is done for each book.
        for (b in books) {
        }
    }
}
