/*
 * Plain class that keeps three of its constructor arguments as read-only properties. Equality is
 * by reference.
 */
package app.model

class ReplyItem(admName: String, admContent: String, admCtime: String, timestamp: Long, replyImages: List<String>) {
    val content = admContent
    val timestamp = timestamp
    val replyImages = replyImages
}
