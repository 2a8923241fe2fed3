package app.framework.common.ui.message

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkManagerImpl
import app.framework.common.AppDriver
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.dialog.NormalDialog
import com.noveldawn.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The messages screen the notification/updates link opens, and the other types its header's entries open. */
class NotificationScreensTest : AppDriver() {
    /** Each test's Application initializes WorkManager again. */
    @After
    fun releaseWorkManager() = WorkManagerImpl.setDelegate(null)

    /** The updates list, from its link, for the reader signed in on [device]. */
    private fun updates(device: String): Activity {
        RepositoryProvider.getAuthRepository().loginWithUUID(0, device).blockingGet()
        waitFor { RepositoryProvider.getStoreState() > 0 }
        val updates = follow(launchMain("noveldawn://navigation/notification/updates"))
        waitForText(updates, "Chapter")
        return updates
    }

    @Test
    fun theLinkOpensOneListAndEachHeaderEntryOpensItsType() {
        val updates = updates("messages")
        assertNull(shadowOf(updates).peekNextStartedActivity())
        val opened = listOf(R.id.cl_system, R.id.cl_comment, R.id.cl_follow).map { id ->
            val entry = updates.findViewById<View>(id)!!
            assertTrue("${entry.width}x${entry.height} '${visibleText(entry)}'", entry.isShown && entry.height > 0 && visibleText(entry).isNotBlank())
            press(entry.parent as View, entry, 50)
            shadowOf(updates).nextStartedActivity.getIntExtra("type", -1)
        }
        assertEquals(listOf(1, 3, 4), opened)
    }

    @Test
    fun aRowSwipedLeftShowsItsDeleteWhichAsksAndRemovesItForGood() {
        val updates = updates("messages-delete")
        val list = updates.findViewById<RecyclerView>(R.id.message_list)!!
        val row = list.getChildAt(0)
        val title = visibleText(row).lines().first()
        // A finger drags the row to the left: its delete button comes into view.
        val (x0, y) = row.right - 20f to row.top + row.height / 2f
        val time = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x0, y, 0))
        for (step in 1..10) list.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 20, MotionEvent.ACTION_MOVE, x0 - step * 15, y, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 250, MotionEvent.ACTION_UP, x0 - 150, y, 0))
        idle(500)
        val delete = row.findViewById<View>(R.id.item_layout)!!
        val at = IntArray(2).also { delete.getLocationInWindow(it) }
        assertTrue("${delete.width}x${delete.height} at ${at.toList()}", delete.height > 0 && at[0] >= 0 && at[0] + delete.width <= row.right)
        assertEquals("Delete\n", visibleText(delete))
        // The tap lands where the button shows, in the row slid open by its scroll.
        val x = delete.left - row.scrollX + delete.width / 2f
        val tapTime = SystemClock.uptimeMillis()
        row.dispatchTouchEvent(MotionEvent.obtain(tapTime, tapTime, MotionEvent.ACTION_DOWN, x, row.height / 2f, 0))
        row.dispatchTouchEvent(MotionEvent.obtain(tapTime, tapTime + 50, MotionEvent.ACTION_UP, x, row.height / 2f, 0))
        idle(1000)
        val dialog = (updates as FragmentActivity).supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<NormalDialog>().single()
        // The question reads top down: its title, the question, then Cancel and Delete at a finger's size.
        val parts = listOf(R.id.title, R.id.content, R.id.negative, R.id.positive).map { dialog.requireView().findViewById<android.widget.TextView>(it)!! }
        assertEquals(listOf("Delete notifications", "Delete this notification?", "Cancel", "Delete"), parts.map { it.text.toString() })
        assertTrue(parts.map { it.top }.toString(), parts[0].bottom <= parts[1].top && parts[1].bottom <= parts[2].top && parts[2].top == parts[3].top)
        assertTrue(parts.drop(2).all { it.isShown && it.width >= 40 && it.height >= 40 })
        dialog.requireView().findViewById<View>(R.id.positive)!!.let { press(it.parent as View, it, 50) }
        waitFor { title !in visibleText(list) }
        assertFalse(visibleText(list), title in visibleText(list))
        // The list loaded again, as the link opens it next time, leaves the deleted message out.
        val again = follow(launchMain("noveldawn://navigation/notification/updates"))
        val shown = waitForText(again, "Chapter")
        assertTrue(shown, "Chapter" in shown && title !in shown)
    }
}
