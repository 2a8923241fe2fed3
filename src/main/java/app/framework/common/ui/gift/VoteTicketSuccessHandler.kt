/*
 * Wraps a successful VoteMonTicket result in a Resource and emits it on the view model's
 * voteSubject.
 */
package app.framework.common.ui.gift

import app.model.VoteMonTicket
import resource.Resource

class VoteTicketSuccessHandler(private val voteNum: Int, private val viewModel: RewardViewModel) : Function1<VoteMonTicket, kotlin.Unit> {
    override fun invoke(voteMonTicket: VoteMonTicket) {
        this.viewModel.voteSubject.onNext(Resource(voteMonTicket))
    }
}
