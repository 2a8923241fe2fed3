/*
 * Builds the Epoxy models for the top fans list. Entries ranked below 4 are gathered into one
 * combined card, and every other entry becomes its own row, in input order. Null data produces no
 * models.
 */
package app.framework.common.ui.bookdetail.topfans

import com.airbnb.epoxy.TypedEpoxyController
import app.model.BookReward

class TopFansController : TypedEpoxyController<List<BookReward>>() {
    override fun buildModels(data: List<BookReward>?) {
        val top3List = mutableListOf<BookReward>()
        val bookRewardList = mutableListOf<BookReward>()
        // Ranks 1-3 share one card; every later rank gets its own row.
        data?.forEachIndexed { _, bookReward ->
            if (bookReward.ranking < 4) {
                top3List.add(bookReward)
            } else {
                bookRewardList.add(bookReward)
            }
        }
        // The card's ID includes the entry count, so a change from two to three top entries gives
        // it a new ID.
        if (top3List.size > 0) {
            add(TopFansTopItemModel_().also {
                it.withId("topFansItem ${top3List.size}")
                it.setTopList(top3List)
            })
        }
        if (bookRewardList.size > 0) {
            bookRewardList.forEachIndexed { _, bookReward ->
                add(TopFansItemModel_().also {
                    // Each row's identity comes from its userId, so rows stay matched to the same
                    // user across rebuilds.
                    it.withId("topFansItem ${bookReward.userId}")
                    it.setBookReward(bookReward)
                })
            }
        }

    }
}
