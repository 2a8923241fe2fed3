/*
 * Pairs a BookTopic, which may be null, with its list of TopicBook entries.
 */
package app.model

data class BookTopicList(
    val bookTopic:BookTopic?,
    val bookList:List<TopicBook>
)
