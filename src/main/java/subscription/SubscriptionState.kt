package subscription

import app.model.ChapterSubscribeInfo

/** The outcome of a chapter subscription-info request, as the reader's subscribe dialog handles it. */
sealed class SubscriptionState {
    class Info(val info: ChapterSubscribeInfo) : SubscriptionState()
    class Failure(val code: Int, val message: String) : SubscriptionState()
}
