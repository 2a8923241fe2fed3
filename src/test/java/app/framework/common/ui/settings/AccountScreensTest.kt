package app.framework.common.ui.settings

import app.framework.common.AppDriver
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
}
