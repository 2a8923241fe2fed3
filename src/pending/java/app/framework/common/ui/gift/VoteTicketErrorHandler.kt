package app.framework.common.ui.gift

import a5.HashUtil
import wb.Resource
import wb.ResourceState

/**
 * Sends a failed vote to voteSubject as an error Resource, so the subject can still emit later
 * votes.
 */
class VoteTicketErrorHandler(private val viewModel: RewardViewModel) : Function1<Throwable, kotlin.Unit> {
    override fun invoke(throwable: Throwable) {
        this.viewModel.voteSubject.onNext(
            Resource(
                ResourceState.Error(
                    HashUtil.errorCode(throwable, "it", throwable),
                    androidx.recyclerview.widget.m_2.d(throwable, "desc")
                )
            )
        )
    }
}
