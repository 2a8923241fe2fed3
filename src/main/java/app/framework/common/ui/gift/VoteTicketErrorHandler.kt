/*
 * Turns a vote failure into an error Resource with the parsed code and description, and emits it
 * on the view model's voteSubject.
 */
package app.framework.common.ui.gift

import errors.ErrorMessageFormatter
import resource.Resource
import resource.ResourceState

class VoteTicketErrorHandler(private val viewModel: RewardViewModel) : Function1<Throwable, kotlin.Unit> {
    override fun invoke(throwable: Throwable) {
        // parseError is evaluated twice, once per field; as a PublishSubject, only current
        // subscribers receive this error.
        this.viewModel.voteSubject.onNext(
            Resource(
                ResourceState.Error(
                    ErrorMessageFormatter.parseError(throwable).code,
                    errors.ErrorMessageFormatter.parseError(throwable).desc
                )
            )
        )
    }
}
