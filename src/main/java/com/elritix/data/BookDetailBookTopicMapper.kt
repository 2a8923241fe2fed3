/*
 * Converts each network BookTopicModel to a BookTopic through ModelMapper's toBookTopic, keeping
 * the order and size of the list, so an empty input gives an empty output.
 */
package com.elritix.data

import app.mapper.ModelMapper
import app.model.BookTopic
import com.elritix.data.network.model.BookTopicModel

class BookDetailBookTopicMapper : (List<BookTopicModel>) -> List<BookTopic> {
    override fun invoke(item: List<BookTopicModel>): List<BookTopic> {
        return item.map { with(ModelMapper) { it.toBookTopic() } }
    }
}
