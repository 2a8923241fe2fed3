/*
 * Drives each listed screen to its toolbar back button and checks that a tap on it finishes the
 * screen. Screens reached by a link come from launchMain with the link and then follow. The others
 * are built directly from their class name with Robolectric. Both kinds go through leavesByBack.
 * WorkManager's delegate is cleared after each test, so the next test's Application sets up its
 * own.
 */
package app.framework.common.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.work.impl.WorkManagerImpl
import app.framework.common.AppDriver
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** The screens whose code gives the toolbar a back listener show its back button, and a tap on it leaves the screen. */
class ToolbarBackTest : AppDriver() {
    @After
    fun releaseWorkManager() = WorkManagerImpl.setDelegate(null)

    private fun leavesByBack(screen: Activity) {
        idle(1000)
        // FIND_VIEWS_WITH_CONTENT_DESCRIPTION matches on content description, so an icon-only
        // button labelled Back is found even though it shows no text.
        val back = ArrayList<View>().also { screen.window.decorView.findViewsWithText(it, "Back", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
        // singleOrNull gives null both when no shown view matches and when two or more do, so
        // either case ends the test here.
        val button = back.singleOrNull { it.isShown } ?: error("${screen.javaClass.simpleName}: no back button shown")
        // Sizes are in pixels; 40 by 40 is the least accepted.
        assertTrue("${screen.javaClass.simpleName}: ${button.width}x${button.height}", button.width >= 40 && button.height >= 40)
        // The press goes through the button's parent, so the touch is routed as a finger's would
        // be.
        press(button.parent as View, button, 50)
        assertTrue(screen.javaClass.simpleName, screen.isFinishing)
    }

    @Test
    fun eachScreensToolbarBackLeavesIt() {
        for (link in listOf("lottery", "pay", "ranking/1", "notification/updates", "more/3", "recommend/1", "channel/1", "discount/zone/5", "tagbooks?keyword=magic")) leavesByBack(follow(launchMain("noveldawn://navigation/$link")))
        for (screen in listOf("history.HistoryActivity", "reading_preference.ReadingPreferenceActivity", "activitycenter.ActivityCenterActivity",
            "payment.log.PaymentLogActivity", "subscribe.record.SubscribeRecordActivity", "download.manage.ChapterDownloadManageActivity",
            "profile.nickname.NickNameActivity", "help.FeedBackActivity")) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName("app.framework.common.ui.$screen") as Class<Activity>
            val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), type)
            val controller = Robolectric.buildActivity(type, intent).setup()
            leavesByBack(controller.get())
            // Takes the directly built activity through the rest of its lifecycle before the next
            // screen is built.
            controller.pause().stop().destroy()
        }
    }
}
