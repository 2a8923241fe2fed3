/*
 * Holds fixed page identifiers: the keys of the main tabs, and a table from fragment class names
 * to the page names reported for them.
 */
package app.framework.common.view.actiondialog

import app.framework.common.ui.genre.more.GenreMoreFragment
import app.framework.common.ui.home.HomeFragment
import app.framework.common.ui.library.LibraryFragment
import app.framework.common.ui.mine.MineFragment
import app.framework.common.ui.payment.PaymentFragment
import app.framework.common.ui.ranking.RankingFragment
import app.framework.common.ui.reader.ReaderFragment
import app.framework.common.ui.rewards.RewardsFragment

object PageNameMapper {
    @JvmField
    val TAB_KEYS = arrayOf("APP", "mine", "store", "ranking", "bookshelf")

    /**
     * Keys are simpleName values, so lookups must use a fragment class's simple name. The genre
     * entry is a format template, e.g. String.format with "x" gives "genre-x".
     */
    val FRAGMENT_PAGE_NAMES = mapOf(
        ReaderFragment::class.java.simpleName to "reader",
        PaymentFragment::class.java.simpleName to "pay",
        GenreMoreFragment::class.java.simpleName to "genre-%s",
        RankingFragment::class.java.simpleName to "ranking",
        RewardsFragment::class.java.simpleName to "lottery",
        LibraryFragment::class.java.simpleName to "bookshelf",
        HomeFragment::class.java.simpleName to "store",
        MineFragment::class.java.simpleName to "mine"
    )
}
