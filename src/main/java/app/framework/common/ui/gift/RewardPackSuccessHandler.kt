/*
 * On success, ignores the Notice, emits the stored image URL on rewardPackSubject, then reloads
 * the gift packs.
 */
package app.framework.common.ui.gift

import app.model.Notice
import resource.Resource

class RewardPackSuccessHandler(private val model: RewardViewModel, private val imageUrl: String) : Function1<Notice, kotlin.Unit> {

    override fun invoke(data: Notice) {

        this.model.rewardPackSubject.onNext(
            Resource(imageUrl)
        )
        this.model.getGiftPackInfo()
    }
}
