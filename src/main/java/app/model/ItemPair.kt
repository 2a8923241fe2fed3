/*
 * Pairs a required FeedItem with a ReplyItem that may be null.
 */
package app.model

/**
 * Plain class, not a data class, so equality is by reference.
 */
class ItemPair(
    val left: ReplyItem?,
    val right: FeedItem
)
