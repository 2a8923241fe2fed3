/*
 * Turns a reward-pack failure into an error Resource with the parsed code and description, and
 * emits it on the model's rewardPackSubject.
 */
package app.framework.common.ui.gift

import errors.ErrorMessageFormatter
import resource.Resource
import resource.ResourceState

class RewardPackErrorHandler(private val model: RewardViewModel) : Function1<Throwable, kotlin.Unit> {

    override fun invoke(throwable: Throwable) {
        // parseError runs twice, once per field; as a PublishSubject, only current subscribers see
        // this error.
        this.model.rewardPackSubject.onNext(
            Resource(
                ResourceState.Error(
                    ErrorMessageFormatter.parseError(throwable).code,
                    errors.ErrorMessageFormatter.parseError(throwable).desc
                )
            )
        )
    }
}
