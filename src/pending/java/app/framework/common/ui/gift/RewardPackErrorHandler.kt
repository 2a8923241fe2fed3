package app.framework.common.ui.gift

import a5.HashUtil
import wb.Resource
import wb.ResourceState

/**
 * Sends a failed pack reward to rewardPackSubject as an error Resource, so the subject can still
 * emit later results.
 */
class RewardPackErrorHandler(private val model: RewardViewModel) : Function1<Throwable, kotlin.Unit> {

    override fun invoke(throwable: Throwable) {
        this.model.rewardPackSubject.onNext(
            Resource(
                ResourceState.Error(
                    HashUtil.errorCode(throwable, "it", throwable),
                    androidx.recyclerview.widget.m_2.d(throwable, "desc")
                )
            )
        )
    }
}
