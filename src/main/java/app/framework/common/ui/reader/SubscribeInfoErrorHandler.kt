/*
 * Publishes a SubscriptionState.Failure with the resolved code and description on
 * subscribeInfoSubject; it is requestChapterSummary's error callback.
 */
package app.framework.common.ui.reader

import errors.resolve
import subscription.SubscriptionState

internal class SubscribeInfoErrorHandler(
    private val model: BookReaderViewModel
): (Throwable) -> Unit  {

    override fun invoke(error: Throwable) {
        model.subscribeInfoSubject.onNext(SubscriptionState.Failure(error.resolve().code, error.resolve().desc))
    }

}
