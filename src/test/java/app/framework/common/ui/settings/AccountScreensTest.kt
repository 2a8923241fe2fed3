package app.framework.common.ui.settings

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.framework.common.injection.RepositoryProvider
import app.util.AppUtils
import app.framework.common.AppDriver
import com.noveldawn.app.R
import org.junit.Assert.assertEquals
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
        RepositoryProvider.getAuthRepository().logout().blockingAwait()
        val main = launchMain("noveldawn://navigation/home?tab=user")
        val login = openFrom(main, R.id.cl_sign_in)
        find(login, R.id.login_email).performClick()
        (find(login, R.id.edit_email) as EditText).setText("ann@example.com")
        find(login, R.id.btn_continue).performClick()
        (find(login, R.id.edit_email_code) as EditText).setText(server.data.emailCodes["ann@example.com"])
        find(login, R.id.btn_sign_in).performClick()
        repeat(100) { if (!login.isFinishing) idle(100) }
        val nick = server.data.users.values.first { it.email == "ann@example.com" }.nick
        assertShown(main, nick)
    }

    @Test
    fun meTabShowsTheSignedInUsersNickname() {
        val nick = signIn("bo@example.com")
        val main = launchMain("noveldawn://navigation/home?tab=user")
        assertShown(main, nick)
    }

    @Test
    fun profileShowsTheNicknameAndTheNicknameScreenChangesIt() {
        val nick = signIn("cy@example.com")
        val profile = openFrom(launchMain("noveldawn://navigation/home?tab=user"), R.id.cl_sign_in)
        assertShown(profile, nick)
        val nickScreen = openFrom(profile, R.id.nick_name_group)
        (find(nickScreen, R.id.ex_nick_name) as EditText).setText("Cy Reads")
        find(nickScreen, R.id.save).performClick()
        assertShown(profile, "Cy Reads")
        assertEquals("Cy Reads", server.data.users.values.first { it.email == "cy@example.com" }.nick)
    }

    @Test
    fun accountAndEmailSettingsShowTheAccountsEmail() {
        signIn("di@example.com")
        val profile = openFrom(launchMain("noveldawn://navigation/home?tab=user"), R.id.cl_sign_in)
        val account = openFrom(profile, R.id.account_group)
        assertShown(account, AppUtils.maskEmail("di@example.com"))
        // The email row leads to changing the address, which names the current one's domain.
        assertShown(openFrom(account, R.id.bind_email), "@example.com")
    }

    @Test
    fun readingPreferenceListsTheStandInsGenres() {
        signIn("ed@example.com")
        val profile = openFrom(launchMain("noveldawn://navigation/home?tab=user"), R.id.cl_sign_in)
        val preference = openFrom(profile, R.id.remind_group)
        val genre = server.data.genres.first().name
        assertShown(preference, genre)
    }

    @Test
    fun settingsOfASignedInUserOfferToSignOut() {
        signIn("fay@example.com")
        val settings = openFrom(launchMain("noveldawn://navigation/home?tab=user"), R.id.setting)
        val logOut = (find(settings, R.id.logout_button) as TextView).text.toString()
        assertShown(settings, logOut)
    }

    @Test
    fun feedbackSentFromHelpIsKeptAndListedBack() {
        signIn("gil@example.com")
        val help = openFrom(launchMain("noveldawn://navigation/home?tab=user"), R.id.help_center)
        val submit = openFrom(openFrom(help, R.id.feedback_button), R.id.feed_header_text)
        (find(submit, R.id.feed_back_edit_input) as EditText).setText("The font is too small")
        find(submit, R.id.feed_back_submit).performClick()
        repeat(100) { if (!submit.isFinishing) idle(100) }
        val mine = openFrom(help, R.id.feedback_button)
        assertShown(mine, "The font is too small")
    }

    @Test
    fun aboutShowsTheVersion() {
        val settings = openFrom(launchMain("noveldawn://navigation/home?tab=user"), R.id.setting)
        find(settings, R.id.about_button).performClick()
        assertShown(settings, "Ver 1.1.0")
    }

    private fun assertShown(activity: Activity, text: String) {
        val shown = waitForText(activity, text)
        assertTrue(shown, text in shown)
    }

    /** Signs [email] in through the app's account repository with the code the stand-in mailed; its nickname. */
    private fun signIn(email: String): String {
        RepositoryProvider.getAuthRepository().emailCodeLogin(email, server.data.sendEmailCode(email)).blockingGet()
        return server.data.users.values.first { it.email == email }.nick
    }

    /** Clicks [id] on [activity] and follows to the screen it starts. */
    private fun openFrom(activity: Activity, id: Int): Activity {
        find(activity, id).performClick()
        idle(500)
        return follow(activity)
    }

    /** The view [id] of [activity] once it is there (screens fill in as the stand-in answers). */
    private fun find(activity: Activity, id: Int): View {
        repeat(100) { activity.findViewById<View>(id)?.let { return it }; idle(100) }
        error("${activity.javaClass.simpleName} shows no ${activity.resources.getResourceEntryName(id)}")
    }
}
