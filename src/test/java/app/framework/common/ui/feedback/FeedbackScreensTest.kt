/*
 * Checks the feedback screens against server data. Each test first signs in with its own device id
 * and waits for a non-zero store state. One test opens the submit screen from the list's header,
 * adds a picked picture through a faked activity result, and removes it with a tap. The other
 * sends a feedback with a JPEG and a follow-up through placeOrder. It then walks from the list to
 * the thread and on to the preview, whose picture URL must point at the server's feedback path.
 */
package app.framework.common.ui.feedback

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkManagerImpl
import app.framework.common.AppDriver
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.feedback.preview.PreviewActivity
import app.framework.common.ui.feedback.user.UserFeedBackActivity
import app.framework.common.ui.feedback.user.UserFeedBackAdapter
import com.noveldawn.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream

/** The user's feedback list (help's feedback button), a feedback's thread and its picture's preview, against the stand-in. */
class FeedbackScreensTest : AppDriver() {
    /** Each test's Application initializes WorkManager again. */
    @After
    fun releaseWorkManager() = WorkManagerImpl.setDelegate(null)

    /** A picture picked on the submit screen (my feedback's header), tapped, leaves its grid: only the add tile stays. */
    @Test
    fun aPickedPictureTappedLeavesTheSubmitScreen() {
        // blockingGet waits for the sign-in on the test thread before any screen is built.
        RepositoryProvider.getAuthRepository().loginWithUUID(0, "feedback-picture").blockingGet()
        waitFor { RepositoryProvider.getStoreState() > 0 }
        // Storage reading is granted before the add tile is tapped, so the picker step is not
        // stopped by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val list = Robolectric.buildActivity(UserFeedBackActivity::class.java).setup().get()
        list.findViewById<View>(R.id.feed_header_text)!!.performClick()
        val submit = follow(list)
        val grid = submit.findViewById<RecyclerView>(R.id.img_grid)!!
        // With nothing picked, the grid's first child is the add tile; pressing it starts the
        // picker for a result.
        press(grid, grid.getChildAt(0), 50)
        val picked = Intent().setData(Uri.parse("content://media/external/images/media/7"))
        // Answers the picker's request with RESULT_OK and a content URI, as if a picture had been
        // chosen.
        shadowOf(submit).receiveResult(shadowOf(submit).nextStartedActivityForResult.intent, Activity.RESULT_OK, picked)
        idle(1000)
        // Two children: the picked picture first, then the add tile. Pressing the first removes
        // the picture, leaving one child and a 0/4 count.
        assertEquals(2, grid.childCount)
        press(grid, grid.getChildAt(0), 50)
        assertEquals(1, grid.childCount)
        assertEquals("0/4", submit.findViewById<TextView>(R.id.img_grid_count)!!.text.toString())
    }

    @Test
    fun eachFeedbackIsListedOnceAndItsThreadShowsItsTextPictureAndFollowUp() {
        RepositoryProvider.getAuthRepository().loginWithUUID(0, "feedback").blockingGet()
        waitFor { RepositoryProvider.getStoreState() > 0 }
        val words = "Night mode turns the chapter list grey on grey"
        val jpeg = ByteArrayOutputStream().also { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // What the submit screen sends: the text and the picked picture.
        RepositoryProvider.getUserRepository().placeOrder(words, 0, 1, mutableListOf(jpeg.toByteArray())).blockingGet()
        val list = Robolectric.buildActivity(UserFeedBackActivity::class.java).setup().get()
        val shown = waitForText(list, words)
        // Splitting on the words gives one more part than there are occurrences: one listing gives
        // 2 parts, and 2 − 1 = 1.
        assertEquals(shown, 1, shown.split(words).size - 1)
        val rows = list.findViewById<RecyclerView>(R.id.user_feed_list)!!
        // A follow-up the user sent to it (the detail's reply button).
        RepositoryProvider.getUserRepository().placeOrder("Still grey after the update", (rows.adapter as UserFeedBackAdapter).getItem(0)!!.id, 1, mutableListOf<ByteArray>()).blockingGet()
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = follow(list)
        val thread = waitForText(detail, "Still grey")
        assertTrue(thread, words in thread && "Still grey after the update" in thread)
        val image = detail.findViewById<ImageView>(R.id.feedback_detail_image_1)!!
        assertEquals(View.VISIBLE, image.visibility)
        image.performClick()
        val preview = follow(detail)
        assertEquals(PreviewActivity::class.java, preview.javaClass)
        // The picture's pager fills the screen under the toolbar.
        assertTrue(preview.findViewById<View>(R.id.preview_page)!!.height > preview.window.decorView.height / 2)
        // The preview gets its picture URLs in the thumb extra; one picture was sent, so exactly
        // one URL is expected, under the server's feedback path.
        val photo = preview.intent.getStringArrayExtra("thumb")!!.single()
        assertTrue(photo, photo.startsWith(server.data.baseUrl + "feedback/"))
    }
}
