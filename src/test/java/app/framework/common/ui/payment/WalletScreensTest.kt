package app.framework.common.ui.payment

import android.app.Activity
import android.view.View
import android.widget.TextView
import app.framework.common.AppDriver
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.payment.log.PaymentLogActivity
import app.framework.common.ui.payment.premium.PremiumActivity
import app.framework.common.ui.rewards.RewardsActivity
import com.noveldawn.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The wallet part's screens as the app opens them, filled from the API stand-in (nothing is ever paid). */
class WalletScreensTest : AppDriver() {
    /** Signs in with [device]'s account, as the profile screen's device login does. */
    private fun signIn(device: String) {
        RepositoryProvider.getAuthRepository().loginWithUUID(0, device).blockingGet()
        val deadline = System.currentTimeMillis() + 5_000
        while (RepositoryProvider.getStoreState() <= 0 && System.currentTimeMillis() < deadline) idle(50)
    }

    /** Signs in and checks in once (for today). */
    private fun signInAndCheckIn() {
        signIn("wallet-test")
        RepositoryProvider.getBenefitsRepository().loadLevel(null).blockingGet()
    }

    @Test
    fun lotteryLinkShowsTheCheckInWeekAndTodayChecksIn() {
        signIn("wallet-check-in")
        val rewards = follow(launchMain("noveldawn://navigation/lottery"))
        assertEquals(RewardsActivity::class.java, rewards.javaClass)
        // The stand-in's check-in week: seven days, each with the premium it gives.
        val week = waitForText(rewards, "70")
        assertTrue(week, (1..7).all { "${it * 10}\n" in week })
        rewards.findViewById<View>(R.id.day_one)!!.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.let { "+ 10" in visibleText(it) } == true }
        // The success dialog shows what the first day gave.
        val shown = visibleText(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(shown, "+ 10" in shown)
    }

    @Test
    fun payLinkListsTheServersCoinPacks() {
        val pay = follow(launchMain("noveldawn://navigation/pay"))
        // Play billing has no store here: each pack shows the server's title and price (cents).
        val shown = waitForText(pay, "\$4.99")
        assertTrue(shown, listOf("100 coins", "\$0.99", "550 coins", "\$4.99").all { it in shown })
        // Buying a pack: the server refuses the order (never paid) and the app says so.
        val views = ArrayList<View>()
        pay.window.decorView.findViewsWithText(views, "100 coins", View.FIND_VIEWS_WITH_TEXT)
        var pack: View? = views.first()
        while (pack != null && !pack.hasOnClickListeners()) pack = pack.parent as? View
        pack!!.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Not enough coins: payment was not completed" }
        assertEquals("Not enough coins: payment was not completed", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aTurnedPayScreenShowsOnePaymentPage() {
        val main = launchMain("noveldawn://navigation/pay")
        val pay = Robolectric.buildActivity(PayActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        // The phone turns: the activity is made again and the page it had comes back, once.
        pay.recreate()
        idle(1000)
        assertEquals(1, pay.get().supportFragmentManager.fragments.count { it is PaymentFragment })
        pay.pause().stop().destroy()
    }

    @Test
    fun meTabShowsThePremiumACheckInGave() {
        signInAndCheckIn()
        val main = launchMain("noveldawn://navigation?tab=user")
        val gems = main.findViewById<TextView>(R.id.nGemsValue)!!
        waitFor { gems.text.toString() == "10" }
        assertEquals("10", gems.text.toString())
    }

    /** The screen that [id]'s click on the signed-in user's me tab opens. */
    private fun openFromMeTab(id: Int): Activity {
        signInAndCheckIn()
        val main = launchMain("noveldawn://navigation?tab=user")
        main.findViewById<View>(id)!!.performClick()
        return follow(main)
    }

    @Test
    fun gemsOfTheMeTabOpenThePremiumLog() {
        val premium = openFromMeTab(R.id.clickGems)
        assertEquals(PremiumActivity::class.java, premium.javaClass)
        val shown = waitForText(premium, "Check-in")
        assertTrue(shown, "Check-in  + 10" in shown)
    }

    @Test
    fun coinsOfTheMeTabOpenTheEmptyRechargeHistory() {
        val history = openFromMeTab(R.id.clickRecharge)
        assertEquals(PaymentLogActivity::class.java, history.javaClass)
        // Nothing is ever paid: the server's answer is an empty history, not an error.
        val nothing = history.getString(R.string.there_is_nothing)
        val shown = waitForText(history, nothing)
        assertTrue(shown, nothing in shown)
    }

    @Test
    fun unlockedOfTheMeTabOpensTheEmptySubscriptionRecords() {
        val records = openFromMeTab(R.id.clickUnlocked)
        // No chapter is ever bought: the server lists no records, and the screen says so.
        val nothing = records.getString(R.string.there_is_nothing)
        val shown = waitForText(records, nothing)
        assertTrue(shown, nothing in shown)
    }
}
