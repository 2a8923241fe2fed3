package app.framework.common.ui.gift

import android.app.Dialog
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkManagerImpl
import app.framework.common.AppDriver
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.bookdetail.BookDetailFragment
import app.framework.common.ui.bookdetail.BookDetailItemClickListener
import app.framework.common.ui.gift.giftwall.GiftWallActivity
import app.framework.common.ui.web.ExternalWebActivity
import com.noveldawn.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The screens the book page leads to beyond its own part: the gift dialog, the gift wall and the
 * author's web page, as the book page's clicks open them, filled from the API stand-in (where
 * the app's user never pays).
 */
class GiftScreensTest : AppDriver() {
    private val book get() = server.data.book(101)!!

    /** Each test's Application initializes WorkManager again. */
    @After
    fun releaseWorkManager() = WorkManagerImpl.setDelegate(null)

    private fun signIn(device: String) {
        RepositoryProvider.getAuthRepository().loginWithUUID(0, device).blockingGet()
        waitFor { RepositoryProvider.getStoreState() > 0 }
    }

    private fun bookPage(): Pair<FragmentActivity, BookDetailFragment> {
        val activity = follow(launchMain("noveldawn://navigation/novel/${book.id}")) as FragmentActivity
        val shown = waitForText(activity, book.name)
        assertTrue(shown, book.name in shown)
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<BookDetailFragment>().single()
    }

    /** A finger's tap on [view]: it must be shown with a size, and its parent routes the touch to it. */
    private fun tap(view: View) {
        assertTrue("$view is not shown", view.isShown && view.width > 0 && view.height > 0)
        press(view.parent as View, view, 50)
    }

    /** The book page's gift dialog, opened by its send-gift button. */
    private fun giftDialog(page: Pair<FragmentActivity, BookDetailFragment>): GiftsPackVoteFragmentDialog {
        tap(page.first.findViewById(R.id.send_gift)!!)
        return page.second.childFragmentManager.fragments.filterIsInstance<GiftsPackVoteFragmentDialog>().single()
    }

    /** The visible text of the dialog [latest] gives once it holds [text]. */
    private fun waitForDialogText(text: String, latest: () -> Dialog?): String {
        var shown = ""
        repeat(100) {
            shown = latest()?.window?.decorView?.let { visibleText(it) } ?: ""
            if (text in shown) return shown
            Thread.sleep(50)
            idle(100)
        }
        return shown
    }

    @Test
    fun giftDialogFromTheBookPageOffersCoinsWhenTheServersBalanceFallsShort() {
        signIn("gift-dialog")
        val dialog = giftDialog(bookPage())
        // The account holds no coins and no premium, less than the cheapest gift (100).
        val gifts = waitForDialogText(getString(R.string.get_coins_dia)) { dialog.dialog }
        assertTrue(gifts, getString(R.string.get_coins_dia) in gifts && "100Coins" in gifts)
        tap(dialog.dialog!!.findViewById(R.id.dialog_reward_commit)!!)
        // Sending is refused by the app itself: the payment dialog offers the server's coin packs.
        val packs = waitForDialogText("550 coins") { ShadowDialog.getLatestDialog() }
        assertTrue(packs, "550 coins" in packs)
    }

    @Test
    fun giftWallFromTheGiftDialogListsTheGiftsReadersSentTheBook() {
        signIn("gift-wall")
        val page = bookPage()
        val dialog = giftDialog(page)
        tap(dialog.dialog!!.findViewById(R.id.send_gift_info)!!)
        val wall = follow(page.first)
        assertEquals(GiftWallActivity::class.java, wall.javaClass)
        // The newest gift a seeded reader sent the book heads the wall, with its sender.
        val gift = server.data.gifts.filter { it.bookId == book.id }.maxBy { it.time }
        val shown = waitForText(wall, "sent ${gift.count} x ${gift.name}")
        assertTrue(shown, "sent ${gift.count} x ${gift.name}" in shown && server.data.users[gift.userId]!!.nick in shown)
    }

    @Test
    fun giftDialogPicksTheTappedGiftAndCloses() {
        signIn("gift-pick")
        val dialog = giftDialog(bookPage())
        waitForDialogText("500Coins") { dialog.dialog }
        val list = dialog.dialog!!.findViewById<RecyclerView>(R.id.reward_list)!!
        val gifts = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(6, gifts.size)
        val picked = { gift: View -> gift.findViewById<View>(R.id.item_reward_selected)!!.isShown }
        assertEquals(listOf(true, false, false, false, false, false), gifts.map(picked))
        tap(gifts[2].findViewById<View>(R.id.item_reward_view)!!)
        assertEquals(listOf(false, false, true, false, false, false), (0 until list.childCount).map { picked(list.getChildAt(it)) })
        tap(dialog.dialog!!.findViewById(R.id.dialog_reward_close)!!)
        assertTrue(dialog.dialog == null || !dialog.dialog!!.isShowing)
    }

    @Test
    fun authorsHomeLinkOpensInTheWebScreen() {
        val (activity, fragment) = bookPage()
        BookDetailItemClickListener(fragment).onClick(11, null, null, null)
        idle(1000)
        val web = follow(activity)
        assertEquals(ExternalWebActivity::class.java, web.javaClass)
        // Robolectric's WebView draws nothing: the page it was asked for is the server's author link.
        val link = fragment.book!!.authorHomeLink
        assertTrue(link, link.startsWith(server.data.baseUrl))
        assertEquals(link, shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }

    private fun getString(id: Int) = org.robolectric.RuntimeEnvironment.getApplication().getString(id)
}
