package feeditem

import app.model.ReplyItem

/** A row of a feedback thread: the feedback itself, an answer from the team, or a follow-up by the user. */
sealed class FeedItem(val viewType: Int) {
    class Header(val feed: app.model.FeedItem) : FeedItem(1)

    class AdminReply(val reply: ReplyItem) : FeedItem(2)

    class UserReply(val feed: app.model.FeedItem) : FeedItem(3)
}
