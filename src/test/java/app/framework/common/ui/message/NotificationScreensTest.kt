package app.framework.common.ui.message

import android.view.View
import androidx.work.impl.WorkManagerImpl
import app.framework.common.AppDriver
import app.framework.common.injection.RepositoryProvider
import com.noveldawn.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The messages screen the notification/updates link opens, and the other types its header's entries open. */
class NotificationScreensTest : AppDriver() {
    /** Each test's Application initializes WorkManager again. */
    @After
    fun releaseWorkManager() = WorkManagerImpl.setDelegate(null)

    @Test
    fun theLinkOpensOneListAndEachHeaderEntryOpensItsType() {
        RepositoryProvider.getAuthRepository().loginWithUUID(0, "messages").blockingGet()
        waitFor { RepositoryProvider.getStoreState() > 0 }
        val updates = follow(launchMain("noveldawn://navigation/notification/updates"))
        waitForText(updates, "Chapter")
        assertNull(shadowOf(updates).peekNextStartedActivity())
        val opened = listOf(R.id.cl_system, R.id.cl_comment, R.id.cl_follow).map { entry ->
            updates.findViewById<View>(entry)!!.performClick()
            idle(500)
            shadowOf(updates).nextStartedActivity.getIntExtra("type", -1)
        }
        assertEquals(listOf(1, 3, 4), opened)
    }
}
