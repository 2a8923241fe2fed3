package app.framework.common.ui.payment

import app.framework.common.AppDriver
import app.framework.common.ui.rewards.RewardsActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** The wallet part's screens as the app opens them, filled from the API stand-in (nothing is ever paid). */
class WalletScreensTest : AppDriver() {
    @Test
    fun lotteryLinkShowsTheCheckInWeek() {
        val rewards = follow(launchMain("noveldawn://navigation/lottery"))
        assertEquals(RewardsActivity::class.java, rewards.javaClass)
        // The stand-in's check-in week: seven days, each with its reward (none here).
        assertEquals(7, waitForText(rewards, "0").lines().count { it == "0" })
    }
}
