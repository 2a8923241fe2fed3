/*
 * Wraps a built ChapterSubscribeInfo in SubscriptionState.Info on the model's
 * subscribeInfoSubject; it is requestChapterSummary's success callback.
 */
package app.framework.common.ui.reader

import app.model.ChapterSubscribeInfo
import subscription.SubscriptionState

internal class SubscribeInfoSuccessHandler(
    private val model: BookReaderViewModel
): (ChapterSubscribeInfo) -> Unit {

    override fun invoke(info: ChapterSubscribeInfo) {
        model.subscribeInfoSubject.onNext(SubscriptionState.Info(info))
    }

}
