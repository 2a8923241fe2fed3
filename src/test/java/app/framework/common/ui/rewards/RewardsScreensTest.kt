package app.framework.common.ui.rewards

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkManagerImpl
import app.framework.common.AppDriver
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.activitycenter.ActivityCenterActivity
import com.noveldawn.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rewards page (the lottery link): the stand-in's missions, claiming one, and its activity-center row. */
class RewardsScreensTest : AppDriver() {
    /** Each test's Application initializes WorkManager again. */
    @After
    fun releaseWorkManager() = WorkManagerImpl.setDelegate(null)

    private fun signIn(device: String) {
        RepositoryProvider.getAuthRepository().loginWithUUID(0, device).blockingGet()
        waitFor { RepositoryProvider.getStoreState() > 0 }
    }

    private fun rewardsPage(): Pair<Activity, RecyclerView> {
        val page = follow(launchMain("noveldawn://navigation/lottery"))
        val list = page.findViewById<RecyclerView>(R.id.mission_list)!!
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        return page to list
    }

    /** The row of [list] at [position], scrolled into view. */
    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        idle(300)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** A finger's tap on [view], which must be shown, with a size, to be tapped. */
    private fun tap(view: View) {
        assertTrue("${view.resources.getResourceEntryName(view.id)}: ${view.width}x${view.height}", view.isShown && view.width > 0 && view.height > 0)
        press(view.parent as View, view, 50)
    }

    /** The check-in card's day that checks in today: the one day given a click. */
    private fun today(list: RecyclerView): View {
        val days = listOf(R.id.day_one, R.id.day_two, R.id.day_three, R.id.day_four, R.id.day_five, R.id.day_six, R.id.day_seven)
        return days.map { row(list, 0).findViewById<View>(it)!! }.single { it.hasOnClickListeners() }
    }

    @Test
    fun theServersMissionsAreListedAndAClaimedOneAddsItsRewardToThePremium() {
        signIn("rewards-claim")
        val (page, list) = rewardsPage()
        // A new reader's week starts today: Day 1 checks in (10 premium), and the page comes again: "Check in" is done.
        val day = today(list)
        assertEquals(R.id.day_one, day.id)
        tap(day)
        waitFor { row(list, 2).findViewById<RecyclerView>(R.id.recycler_view)?.getChildAt(0)?.let { "Claim" in visibleText(it) } == true }
        // The check-in card, the once group, the daily group, the activity-center row.
        val once = visibleText(row(list, 1))
        assertTrue(once, "Read for 15 minutes" in once && "0/15 min" in once)
        val daily = row(list, 2).findViewById<RecyclerView>(R.id.recycler_view)!!
        val checkIn = daily.getChildAt(0)
        assertTrue(visibleText(checkIn), "Check in\n+5 premium" in visibleText(checkIn) && "Claim" in visibleText(checkIn))
        tap(checkIn.findViewById<View>(R.id.mission_daily_button)!!)
        val shown = waitForText(page, "Finished")
        assertTrue(shown, "Finished" in shown)
        // The me tab's premium: the check-in's 10 and the claimed mission's 5.
        val gems = launchMain("noveldawn://navigation?tab=user").findViewById<TextView>(R.id.nGemsValue)!!
        waitFor { gems.text.toString() == "15" }
        assertEquals("15", gems.text.toString())
    }

    @Test
    fun afterSixDaysCheckedInTheWeeksLastDayIsTodaysCardAndChecksIn() {
        signIn("rewards-week")
        // The reader checked in on each of the six days before today (10, 20 ... 60 premium).
        val now = System.currentTimeMillis() / 1000
        server.data.users.values.single { it.settings["device"] == "rewards-week" }.settings["check_ins"] =
            (1..6).joinToString(",") { "${now - (7 - it) * 86_400}:${it * 10}" }
        val (_, list) = rewardsPage()
        val day = today(list)
        assertEquals(R.id.day_seven, day.id)
        tap(day)
        waitFor { row(list, 0).findViewById<View>(R.id.day_seven_checked)!!.isShown }
        assertTrue(row(list, 0).findViewById<View>(R.id.day_seven_checked)!!.isShown)
    }

    @Test
    fun theActivityCenterRowShowsAndOpensTheActivityCenter() {
        signIn("rewards-center")
        val (page, list) = rewardsPage()
        val entry = row(list, list.adapter!!.itemCount - 1)
        assertTrue(entry.height > 0)
        assertEquals("Activity center\n", visibleText(entry))
        (entry as ViewGroup).getChildAt(0).performClick()
        assertEquals(ActivityCenterActivity::class.java, follow(page).javaClass)
    }
}
