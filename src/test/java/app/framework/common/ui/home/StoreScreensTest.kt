package app.framework.common.ui.home

import android.app.Activity
import app.framework.common.AppDriver
import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import group.deny.google.FCMService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The store's screens, each opened by the link (or click) the app uses and filled from the API stand-in. */
class StoreScreensTest : AppDriver() {
    private fun open(link: String): Activity = follow(launchMain("noveldawn://navigation/$link"))

    private fun assertShows(activity: Activity, text: String) =
        waitForText(activity, text).let { assertTrue("$text not in:\n$it", text in it) }

    @Test
    fun rankingListsTheRankedBooks() = assertShows(open("ranking/rating"), "Salt and Starlight")

    @Test
    fun pushMessagePostsItsNotification() {
        val service = Robolectric.setupService(FCMService::class.java)
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1"); putString("gcm.n.title", "A new chapter"); putString("gcm.n.body", "Salt and Starlight")
        }))
        val posted = shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals("A new chapter", posted.single().extras.getCharSequence(Notification.EXTRA_TITLE).toString())
    }
}
