package app.framework.common.ui.settings

import android.app.Activity
import android.view.View
import android.widget.EditText
import app.framework.common.AppDriver
import com.noveldawn.app.R
import org.junit.Assert.assertTrue
import org.junit.Test

/** The account screens of issue 10, opened as the app opens them and filled from the API stand-in. */
class AccountScreensTest : AppDriver() {
    @Test
    fun notificationLinkListsTheLibrarysUpdates() {
        val main = launchMain("noveldawn://navigation/notification/updates")
        val screen = follow(main)
        val latest = server.data.books.maxBy { it.updateTime }.chapters.last().title
        val shown = waitForText(screen, latest)
        assertTrue(shown, latest in shown)
    }

    @Test
    fun emailCodeLoginSignsInAndTheMeTabShowsTheNickname() {
        val main = launchMain("noveldawn://navigation/home?tab=user")
        find(main, R.id.cl_sign_in).performClick()
        val login = follow(main)
        find(login, R.id.login_email).performClick()
        (find(login, R.id.edit_email) as EditText).setText("ann@example.com")
        find(login, R.id.btn_continue).performClick()
        (find(login, R.id.edit_email_code) as EditText).setText(server.data.emailCodes["ann@example.com"])
        find(login, R.id.btn_sign_in).performClick()
        repeat(100) { if (!login.isFinishing) idle(100) }
        val nick = server.data.users.values.first { it.email == "ann@example.com" }.nick
        assertTrue(nick in waitForText(main, nick))
    }

    /** The view [id] of [activity] once it is there (screens fill in as the stand-in answers). */
    private fun find(activity: Activity, id: Int): View {
        repeat(100) { activity.findViewById<View>(id)?.let { return it }; idle(100) }
        error("${activity.javaClass.simpleName} shows no ${activity.resources.getResourceEntryName(id)}")
    }
}
