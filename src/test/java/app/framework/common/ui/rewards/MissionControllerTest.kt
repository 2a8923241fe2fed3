/*
 * Drives a MissionController directly, with no screen. The test feeds it a four-day check-in week
 * and two daily tasks. It idles the main looper so the pending model build runs, then reads the
 * built Epoxy models back from the adapter. Next it marks today checked and task 7 finished, idles
 * again, and checks that the rebuilt models carry the new statuses.
 */
package app.framework.common.ui.rewards

import android.os.Looper
import app.framework.common.ui.rewards.epoxy.MissionCheckInItemModel
import app.framework.common.ui.rewards.epoxy.MissionDailyGroupModel
import app.framework.common.ui.rewards.epoxy.MissionDailyItemModel
import app.framework.common.ui.rewards.epoxy.MissionToActiveCenterItemModel
import app.model.BenefitItem
import app.model.WelfareSign
import app.model.WelfareSignItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MissionControllerTest {
    /**
     * Each day's two numbers are ten times its index, so day(3) carries 30 and 30. Only the status
     * string changes between the two assertion rounds.
     */
    private fun day(n: Int, status: String) =
        WelfareSignItem(n, 10 * n, 10 * n, status, "", false, "2026-12-1$n")

    /**
     * Only the id and the status vary. The id is what markFinished matches, so markFinished(7)
     * should touch task 7 alone.
     */
    private fun task(id: Int, status: String) =
        BenefitItem(id, "vouchers", 5, status, "Read 10 minutes", "", "", 1, 0, "", "", "", 0, "", "", "", 1)

    @Test
    fun checkingInSignsTodayAndAFinishedTaskShowsAsReceived() {
        val controller = MissionController()
        controller.setDailyTitle("Daily")
        // Days 1 and 2 are "signed" and days 3 and 4 are still "sign". The first unsigned day is
        // at index 2, which is the todayPosition the first assertion expects.
        val sign = WelfareSign(listOf(day(1, "signed"), day(2, "signed"), day(3, "sign"), day(4, "sign")), "", "30", "40", "2026-12-13")
        controller.setCheckIn(sign)
        controller.setDailyList(listOf(task(7, "receive"), task(8, "go")))
        // Model builds are posted rather than run at once, so the adapter is empty until the
        // looper runs them.
        shadowOf(Looper.getMainLooper()).idle()

        // Check-in card first, the daily group next, the activity-centre entry always last.
        val models = controller.adapter.copyOfModels
        assertEquals(2, (models[0] as MissionCheckInItemModel).todayPosition)
        assertEquals(MissionToActiveCenterItemModel::class.java, models.last().javaClass)

        controller.markChecked()
        controller.markFinished(7)
        shadowOf(Looper.getMainLooper()).idle()

        // Two days already signed plus today's check-in gives 3.
        assertEquals(3, controller.checkedDays)
        val after = controller.adapter.copyOfModels
        // Index 2 is the day that was "sign" before markChecked.
        assertEquals("signed", (after[0] as MissionCheckInItemModel).sign.welfareList[2].status)
        // Both daily rows keep their order. Task 7 goes from "receive" to "already_received", and
        // task 8 stays "go".
        val daily = (after[1] as MissionDailyGroupModel).models.map { (it as MissionDailyItemModel).daily.statusCode }
        assertEquals(listOf("already_received", "go"), daily)
    }
}
