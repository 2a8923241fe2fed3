/*
 * Copies a new-book check result, including vote, reward and monthly-ticket figures, into NewBook
 * unchanged.
 */
package com.elritix.data

import com.elritix.data.network.model.CheckNewBookModel
import app.model.NewBook

/**
 * Mapper to transform [CheckNewBookModel] to [NewBook].
 */
internal object NewBookMapper : (CheckNewBookModel) -> NewBook {
    /**
     * Unlike IsNewBookMapper, newBookLimitTime is passed through raw and never compared with the
     * clock, so expiry is left to whoever reads NewBook.
     */
    override fun invoke(it: CheckNewBookModel) = NewBook(
        isNewBook = it.isNewBook,
        newBookLimitTime = it.newBookLimitTime,
        voteNumber = it.voteNumber,
        fuzzyVoteNumber = it.fuzzyVoteNumber,
        rewardNum = it.rewardNum,
        fuzzyRewardNum = it.fuzzyRewardNum,
        bookMonthTicket = it.bookMonthTicket
    )
}
