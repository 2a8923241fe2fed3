package app.framework.common.ui.reader

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import app.framework.common.AppDriver
import app.framework.common.injection.RepositoryProvider
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.framework.common.ui.gift.GiftsPackVoteFragmentDialog
import app.framework.common.ui.reader.dialog.comment.CommentFloatFragment
import app.framework.common.ui.reader.dialog.end.RateDialog
import app.framework.common.ui.reader.end.EndActivity
import app.framework.common.ui.reader.end.EndFragment
import app.framework.common.widgets.StatusLayout
import com.elritix.data.BookShelfDataRepository
import com.noveldawn.app.R
import group.deny.app.reader.BookPageView2
import io.reactivex.schedulers.Schedulers
import model.Page
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.server.StubComment
import util.DensityUtil
import kotlin.math.abs

/**
 * The reader as its link opens it (noveldawn://navigation/novel/read/<book>/<chapter>): a free
 * chapter's text decoded from the API stand-in, a paid one kept locked with its price and the
 * unlock dialog, the settings panel a tap opens, a bookmark, a paragraph's comments and their more
 * menu, and the end page the reader opens at its boundary, with its retry.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReaderScreensTest : AppDriver() {
    private fun openReader(book: Int, chapter: Int? = null): Pair<Activity, ReaderFragment> {
        val reader = follow(launchMain("noveldawn://navigation/novel/read/$book" + (chapter?.let { "/$it" } ?: "")))
        val fragment = (reader as ReaderActivity).supportFragmentManager.findFragmentByTag("ReaderFragment") as ReaderFragment
        waitFor { fragment.readerPageView.currentChapter != null }
        return reader to fragment
    }

    /** Each test's Application initializes WorkManager again; the last test's instance goes. */
    @After
    fun forgetWorkManager() = androidx.work.impl.WorkManagerImpl.setDelegate(null)

    private fun page(fragment: ReaderFragment) = fragment.readerPageView.currentChapter!!.let { "${it.title} ${it.pageIndex + 1}/${it.pageCount}" }

    /** A finger tap at ([x], [y]) of the page, as fractions of its size. */
    private fun tap(view: View, x: Float, y: Float = 0.5f) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, view.width * x, view.height * y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, view.width * x, view.height * y, 0))
    }

    /**
     * Taps the page at [x] and waits for the page it turns to. Robolectric draws no frames, so the
     * turn's animation (computeScroll) is stepped here as a phone's frames step it.
     */
    private fun turn(fragment: ReaderFragment, x: Float, y: Float = 0.5f): String {
        val before = page(fragment)
        tap(fragment.readerPageView, x, y)
        waitFor { fragment.readerPageView.computeScroll(); page(fragment) != before }
        return page(fragment)
    }

    @Test
    fun pagesTurnForwardAndBackAcrossChapters() {
        val (_, fragment) = openReader(103, 2)
        waitFor { fragment.readerPageView.currentChapter!!.laidOut }
        assertEquals("Chapter 2: The Index Card 2/2", turn(fragment, 0.9f))
        assertEquals("Chapter 3: Night Shift 1/2", turn(fragment, 0.9f))
        assertEquals("Chapter 2: The Index Card 2/2", turn(fragment, 0.1f))
        assertEquals("Chapter 2: The Index Card 1/2", turn(fragment, 0.1f))
    }

    @Test
    fun aTapInTheTopQuarterAboveTheMenuAreaTurnsBack() {
        val (_, fragment) = openReader(103, 2)
        waitFor { fragment.readerPageView.currentChapter!!.laidOut }
        turn(fragment, 0.9f)
        // Below a quarter of the page's width from its top, yet within the top quarter of its height.
        val view = fragment.readerPageView
        assertTrue(view.height * 0.2f > view.width / 4f)
        assertEquals("Chapter 2: The Index Card 1/2", turn(fragment, 0.5f, 0.2f))
    }

    @Test
    fun theLastPageOpensTheEndPage() {
        val (reader, fragment) = openReader(104, 5)
        tap(fragment.readerPageView, 0.9f)
        idle(1000)
        assertEquals("EndActivity", shadowOf(reader).nextStartedActivity.component!!.shortClassName.substringAfterLast('.'))
    }

    /** A finger tap on [view], where it is shown in its parent. */
    private fun press(view: View) {
        assertTrue(view.isShown)
        // A finger's size: about 40dp or more each way.
        assertTrue("${view.width}x${view.height}", view.width >= 40 && view.height >= 40)
        press(view.parent as View, view, 50)
    }

    /** The reader's settings panel on its Display tab, opened by a tap in the middle of the laid-out page. */
    private fun openDisplaySettings(fragment: ReaderFragment) = fragment.mBinding.readerSettingView.also {
        waitFor { fragment.readerPageView.currentChapter!!.laidOut }
        tap(fragment.readerPageView, 0.5f)
        idle(1000)
        press(it.displayText)
    }

    /** The colour the page view draws at its left margin, halfway down. */
    private fun marginColour(view: View): Int {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap.getPixel(2, view.height / 2)
    }

    @Test
    fun theSettingsPanelsChoicesChangeThePage() {
        val (_, fragment) = openReader(101, 2)
        val settings = openDisplaySettings(fragment)
        // A theme: the page takes its colour.
        press(settings.requireViewById(R.id.reader_setting_theme_2))
        idle(1000)
        assertEquals("theme.2", fragment.settings().themeId())
        val colour = marginColour(fragment.readerPageView)
        // The page's bitmap keeps fewer bits of each colour.
        assertTrue(Integer.toHexString(colour), listOf(16, 8, 0).all { abs((colour shr it and 0xFF) - (0xF3D89C shr it and 0xFF)) <= 8 })
        // A font style.
        press(settings.requireViewById(R.id.reader_setting_font_lato))
        assertEquals(ResourcesCompat.getFont(fragment.requireContext(), R.font.lato_font), fragment.settings().typeface)
        // A+: bigger text, so more lines.
        fun lines() = fragment.readerPageView.currentChapter!!.pages.filterIsInstance<Page.TextPage>().sumOf { it.lines.size }
        val size = fragment.settings().primaryFontSize
        val lines = lines()
        repeat(3) { press(settings.fontBigIcon) }
        idle(1000)
        assertTrue(fragment.settings().primaryFontSize > size)
        assertTrue(lines() > lines)
        // A line spacing.
        press(settings.requireViewById(R.id.reader_setting_line_3))
        assertEquals(DensityUtil.dp2px(10f), fragment.settings().lineSpacing())
        // A page animation leaves the text as it was, and pages still turn.
        val textSize = fragment.settings().primaryFontSize
        press(settings.requireViewById(R.id.reader_setting_animation_shift))
        assertEquals(textSize, fragment.settings().primaryFontSize)
        // A tap on the page above the panel closes the menus.
        tap(fragment.readerPageView, 0.5f, 0.2f)
        idle(1000)
        assertFalse(settings.isShown)
        val before = page(fragment)
        assertNotEquals(before, turn(fragment, 0.9f))
    }

    @Test
    fun theFontBarDraggedPastItsStartTakesTheSmallestSize() {
        val (reader, fragment) = openReader(101, 2)
        val settings = openDisplaySettings(fragment)
        // A finger on the font bar slides off its left end to the screen's edge and lifts there.
        val bar = settings.fontSeekBar
        val at = IntArray(2).also { bar.getLocationInWindow(it) }
        val y = at[1] + bar.height / 2f
        val time = SystemClock.uptimeMillis()
        val screen = reader.window.decorView
        screen.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at[0] + bar.width / 2f, y, 0))
        screen.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_MOVE, 0f, y, 0))
        screen.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, 0f, y, 0))
        idle(1000)
        assertEquals(1, bar.getProgress())
        assertEquals(DensityUtil.spToPx(14f).toInt(), fragment.settings().primaryFontSize)
    }

    @Test
    fun aBookOpensWhereItsReaderLeftItAndStaysOnTheShelf() {
        signInDevice()
        val shelf = RepositoryProvider.getBookShelfRepository() as BookShelfDataRepository
        shelf.addToLibrary(103).blockingAwait()
        val (_, fragment) = openReader(103, 2)
        fragment.mBinding.readerSettingView.nextButton.performClick()
        waitFor { page(fragment).startsWith("Chapter 3") }
        waitFor { RepositoryProvider.store.localProvider.databaseHolder.database.bookRecordDao().getRecord(RepositoryProvider.getStoreState(), 103)?.chapterTitle?.startsWith("Chapter 3") == true }
        val (_, again) = openReader(103)
        waitFor { page(again).startsWith("Chapter 3") }
        assertEquals("Chapter 3: Night Shift 1/2", page(again))
        val books = shelf.getBookShelfAll(103).subscribeOn(Schedulers.io()).blockingFirst()
        assertEquals(1, books.size)
    }

    @Test
    fun freeChapterShowsItsDecodedText() {
        val (_, fragment) = openReader(101, 1)
        val chapter = fragment.readerPageView.currentChapter!!
        assertEquals("Chapter 1: The Drowned Steps", chapter.title)
        assertTrue(chapter.text, chapter.text.contains("Nell climbed the drowned steps"))
    }

    @Test
    fun paidChapterStaysLocked() {
        val (_, fragment) = openReader(101, 4)
        val chapter = fragment.readerPageView.currentChapter!!
        assertEquals("Chapter 4: The Ferryman", chapter.title)
        assertNotNull(fragment.readerPageView.unlockState)
        assertFalse(chapter.text.contains("the ferryman"))
    }

    @Test
    fun theReaderOpensOnThePageAndAMiddleTapShowsAndHidesTheMenus() {
        val (reader, fragment) = openReader(101, 2)
        waitFor { fragment.readerPageView.currentChapter!!.laidOut }
        idle(1000)
        val binding = fragment.mBinding
        assertFalse(binding.topPanel.isShown)
        assertFalse(binding.readerSettingView.isShown)
        // The time and the chapter's title at the page's head and foot are smaller than its text.
        assertTrue(fragment.pageLayout.paints.infoTextHeight() < fragment.pageLayout.paints.contentPaint.textSize)
        tap(fragment.readerPageView, 0.5f)
        idle(1000)
        assertTrue(binding.topPanel.isShown && binding.topPanel.translationY == 0f)
        assertTrue(binding.readerSettingView.isShown)
        for (button in listOf(binding.readerSettingView.previousButton, binding.readerSettingView.nextButton,
            binding.readerSettingView.catalogText, binding.readerSettingView.modeText, binding.readerSettingView.displayText)) {
            assertTrue(button.width >= 40 && button.height >= 40)
        }
        val shown = waitForText(reader, "The Lantern Keeper")
        assertTrue(shown, shown.contains("The Lantern Keeper"))
        tap(fragment.readerPageView, 0.5f)
        idle(1000)
        assertFalse(binding.topPanel.isShown)
        assertFalse(binding.readerSettingView.isShown)
        // Shown again, the toolbar's back button leaves the reader.
        tap(fragment.readerPageView, 0.5f)
        idle(1000)
        val back = ArrayList<View>().also { binding.toolbar.findViewsWithText(it, "Back", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single()
        press(back)
        assertTrue(reader.isFinishing)
    }

    @Test
    fun boundaryOpensTheEndPage() {
        val (reader, fragment) = openReader(101, 1)
        fragment.boundarySubject.onNext(Unit)
        idle(1000)
        val end = follow(reader)
        assertTrue(end is EndActivity)
        assertEquals(101, end.intent.getIntExtra("book_id", 0))
        val shown = waitForText(end, "Salt and Starlight")
        assertTrue(shown, shown.contains("The Lantern Keeper") && shown.contains("Salt and Starlight"))
        // The rating dialog asks a reader who hasn't scored the book; Submit sends the stars picked.
        val rate = (end as EndActivity).supportFragmentManager.fragments.filterIsInstance<RateDialog>().single()
        assertEquals(0f, rate.binding.bookScore.getStarView().rating)
        rate.binding.bookScore.getStarView().rating = 4f
        press(rate.binding.rateSubmit)
        waitFor { server.data.users.values.any { 101 in it.scores } }
        assertEquals(listOf(4), server.data.users.values.mapNotNull { it.scores[101]?.get("story_development") })
        assertFalse(rate.dialog?.isShowing == true)
        // Send gift, share and vote are pictures a finger taps; send gift opens the gift dialog.
        val page = end.supportFragmentManager.fragments.filterIsInstance<EndFragment>().single()
        listOf(R.id.end_book_send_gift, R.id.end_book_share, R.id.end_book_vote).map { end.requireViewById<ImageView>(it) }.forEach {
            assertTrue("${it.width}x${it.height}", it.drawable != null && it.width >= 40 && it.height >= 40)
        }
        press(end.requireViewById(R.id.end_book_send_gift))
        assertTrue(page.childFragmentManager.fragments.any { it is GiftsPackVoteFragmentDialog })
        // Read now opens the picked recommendation, the data set's next book, in the reader.
        press(end.requireViewById(R.id.read_now))
        val next = shadowOf(end).nextStartedActivity
        assertEquals(ReaderActivity::class.java.name, next.component!!.className)
        assertEquals(server.data.books.first { it.id != 101 }.id.toString(), next.getStringExtra("book_id"))
    }

    @Test
    fun bookmarkAddedInTheReaderIsListed() {
        val (_, fragment) = openReader(101, 1)
        // A page is bookmarked once its chapter is laid out.
        waitFor { fragment.readerPageView.currentChapter!!.laidOut }
        tap(fragment.readerPageView, 0.5f)
        idle(500)
        fragment.mBinding.toolbar.menu.performIdentifierAction(R.id.reader_menu_more_bookmark, 0)
        idle(2000)
        fragment.mBinding.tableMark.performClick()
        var shown = ""
        waitFor { visibleText(fragment.mBinding.bookMarkView).also { shown = it }.contains("Chapter 1") }
        assertTrue(shown, shown.contains("Chapter 1: The Drowned Steps"))
    }

    @Test
    fun lockedChapterPanelUnlocksUnpaidAndLeadsToTheBatchUnlock() {
        RepositoryProvider.getAuthRepository().loginWithUUID(System.currentTimeMillis(), "reader-unlock").subscribeOn(Schedulers.io()).blockingGet()
        waitFor { RepositoryProvider.getStoreState() > 0 }
        // The reader checked in once, for 30 premium: enough for a chapter of 20.
        server.data.users.values.forEach { it.settings["check_ins"] = "1700000000:30" }
        val (reader, fragment) = openReader(102, 4)
        val view: BookPageView2 = fragment.readerPageView
        val panel = view.unlockState!!.unlockDrawable!!
        assertFalse(panel.unlockChapterButton.isEmpty)
        tap(view, panel.unlockChapterButton.centerX() / view.width, panel.unlockChapterButton.centerY() / view.height)
        idle(1000)
        waitFor { !fragment.isLoading }
        assertEquals("Chapter 4: Storm Season 1/1", page(fragment))
        assertNotNull(view.unlockState)
        assertEquals("Chapter 3: The Regatta 2/2", turn(fragment, 0.1f))
        turn(fragment, 0.9f)
        val bulk = view.unlockState!!.unlockDrawable!!.unlockBulkButton
        tap(view, bulk.centerX() / view.width, bulk.centerY() / view.height)
        idle(500)
        val shown = waitForText(follow(reader), "Next 2 chapters")
        assertTrue(shown, shown.contains("Next 1 chapters") && shown.contains("Next 2 chapters"))
    }

    @Test
    fun paidChapterUnlockShowsThePriceAndBalance() {
        val (_, fragment) = openReader(101, 4)
        val info = fragment.viewModel.readerChapterSubject.value!!.unlockInfo!!
        assertEquals(20, info.price)
        assertEquals(0, info.coinBalance)
        ReaderPageUnlockListener(fragment).onPreviousChapterUnlock(4)
        // The store's campaign dialog may open behind the reader meanwhile: wait for the unlock dialog itself.
        waitFor { ShadowDialog.getShownDialogs().any { it is SubscribeDialog } }
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<SubscribeDialog>().last()
        assertTrue(dialog.isShowing)
        assertEquals("Chapter 4: The Ferryman", dialog.chapterInfo!!.title)
        assertEquals(20, dialog.chapterInfo!!.realPrice)
        assertNotNull(fragment.readerPageView.unlockState)
        // The dialog names its price and the balance, and its button shows its word at a finger's size.
        waitFor { dialog.mBinding.unlockButton.isShown && "Balance" in visibleText(dialog.window!!.decorView) }
        val shown = visibleText(dialog.window!!.decorView)
        assertTrue(shown, "Price\n20\ncoins" in shown && "Balance" in shown)
        val unlock = dialog.mBinding.unlockButton
        assertTrue("'${unlock.text}' ${unlock.width}x${unlock.height}", unlock.isShown && unlock.text.isNotBlank() && unlock.width >= 40 && unlock.height >= 40)
        // The spinner shown while the chapter's price loads stays a small mark in the middle of the page.
        assertTrue(fragment.mBinding.readerLoadingIndicator.width <= 48)
    }

    @Test
    fun theContentsDrawerOpensOnItsChaptersAndItsTabsShowWhichIsSelected() {
        val (_, fragment) = openReader(103, 2)
        waitFor { fragment.readerPageView.currentChapter!!.laidOut }
        tap(fragment.readerPageView, 0.5f)
        idle(1000)
        press(fragment.mBinding.readerSettingView.catalogText)
        val binding = fragment.mBinding
        // Robolectric draws no frames: the drawer's slide is stepped as a phone's frames step it.
        waitFor { binding.drawerLayout.computeScroll(); binding.drawerLayout.isDrawerOpen(android.view.Gravity.START) }
        // The chapters tab is the selected one, each chapter's row tall enough for a finger.
        waitFor { binding.readerCatalog.childCount > 0 }
        assertTrue(binding.tableContent.isSelected && !binding.tableMark.isSelected)
        val rows = (0 until binding.readerCatalog.childCount).map { binding.readerCatalog.getChildAt(it) }
        assertTrue(rows.map { it.height }.toString(), rows.size == 5 && rows.all { it.isShown && it.height >= 40 })
        assertTrue(binding.readerCatalogCurrentChapter.let { it.isShown && it.height >= 40 && (it.text.isNotBlank() || it.hint.isNotBlank()) })
        // The bookmarks tab, tapped, is the selected one.
        press(binding.tableMark)
        assertTrue(binding.tableMark.isSelected && !binding.tableContent.isSelected)
        assertTrue(binding.bookMarkView.isShown)
    }

    @Test
    fun getCoinsPaymentItsRetainOfferAndTheLeaveQuestionShowTheirButtons() {
        RepositoryProvider.getAuthRepository().loginWithUUID(System.currentTimeMillis(), "reader-get-coins").subscribeOn(Schedulers.io()).blockingGet()
        waitFor { RepositoryProvider.getStoreState() > 0 }
        val (_, fragment) = openReader(101, 4)
        val view = fragment.readerPageView
        val coins = view.unlockState!!.unlockDrawable!!.getCoinsButton
        tap(view, coins.centerX() / view.width, coins.centerY() / view.height)
        fun shown(tag: String) = (fragment.childFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.takeIf { it.isShowing }
        waitFor { shown("PaymentDialogFragment")?.findViewById<View>(R.id.start_purchase)?.isShown == true }
        /** [id] of [dialog], shown wholly inside its window, with its word, at a finger's size. */
        fun button(dialog: android.app.Dialog, id: Int): View = dialog.findViewById<android.widget.TextView>(id)!!.also {
            val at = IntArray(2).also(it::getLocationInWindow)
            assertTrue("'${it.text}' ${it.width}x${it.height} at ${at.toList()}", it.isShown && it.text.isNotBlank() && it.width >= 40 && it.height >= 40 &&
                at[1] >= 0 && at[1] + it.height <= dialog.window!!.decorView.height)
        }
        // The payment: the packs, one of them marked selected, and Confirm and pay.
        val payment = shown("PaymentDialogFragment")!!
        button(payment, R.id.start_purchase)
        val packs = ArrayList<View>().also { payment.window!!.decorView.findViewsWithText(it, "coins", View.FIND_VIEWS_WITH_TEXT) }
        assertTrue(visibleText(payment.window!!.decorView), packs.size == 3)
        val selected = packs.map { (it.parent as View).findViewById<View>(R.id.sku_container_selector)!!.isSelected }
        assertEquals(listOf(true, false, false), selected)
        // Left unpaid: the retain offer, whose Give up asks first; Stay brings the offer back.
        payment.onBackPressed()
        waitFor { shown("retainDialog") != null }
        val retain = shown("retainDialog")!!
        button(retain, R.id.tv_buy)
        press(button(retain, R.id.tv_give_up))
        waitFor { shown("RetainConfirmDialog") != null }
        val leave = shown("RetainConfirmDialog")!!
        button(leave, R.id.tv_leave)
        press(button(leave, R.id.tv_stay))
        assertTrue(retain.isShowing && !leave.isShowing)
    }

    @Test
    fun paragraphCommentsListTheChaptersComments() {
        // A reader's comment on the first paragraph of chapter 1, as the app would have posted it.
        server.data.comments += StubComment(server.data.nextId(), 101, 1, 0, "Nell", "The steps scene is chilling.", 5, 0)
        val (_, fragment) = openReader(101, 1)
        ReaderEventListener(fragment).onNoteAdded(1, 0)
        idle(1000)
        val dialog = fragment.childFragmentManager.findFragmentByTag("ParagraphCommentsIconListDialog") as DialogFragment
        waitFor { visibleText(dialog.dialog!!.window!!.decorView).contains("chilling") }
        val shown = visibleText(dialog.dialog!!.window!!.decorView)
        assertTrue(shown, shown.contains("The steps scene is chilling.") && shown.contains("Nell"))
        // "Write a comment" and the close button show at a finger's size; close closes the panel.
        val window = dialog.dialog!!.window!!.decorView
        val write = window.findViewById<android.widget.TextView>(R.id.tv_input_click)!!
        assertTrue("'${write.text}' ${write.height}", write.isShown && write.text.isNotBlank() && write.height >= 40)
        press(window.findViewById<View>(R.id.ic_close)!!)
        assertFalse(dialog.dialog?.isShowing == true)
    }

    @Test
    fun endPageRetryLoadsTheBookAgain() {
        val (reader, fragment) = openReader(101, 1)
        fragment.boundarySubject.onNext(Unit)
        idle(1000)
        val end = follow(reader) as EndActivity
        waitForText(end, "Salt and Starlight")
        val page = end.supportFragmentManager.fragments.first { it is EndFragment } as EndFragment
        // Shown when the page failed; its retry asks for the page again.
        page.mStateHelper.showError()
        assertFalse(visibleText(end.window.decorView).contains("Salt and Starlight"))
        page.mBinding.bookEndStatus.getStateView(StatusLayout.State.ERROR, R.id.state_error_retry).performClick()
        val shown = waitForText(end, "Salt and Starlight")
        assertTrue(shown, shown.contains("Salt and Starlight"))
    }

    @Test
    fun paragraphCommentMoreMenuBlocksAndReports() {
        server.data.comments += StubComment(server.data.nextId(), 101, 1, 7, "Nell", "The steps scene is chilling.", 5, 0)
        val (_, fragment) = openReader(101, 1)
        ReaderEventListener(fragment).onNoteAdded(1, 0)
        idle(1000)
        val comments = fragment.childFragmentManager.findFragmentByTag("ParagraphCommentsIconListDialog") as CommentFloatFragment
        val window = comments.dialog!!.window!!.decorView
        // The more button's menu: the guide's layer over the list, holding its own delete and report items.
        fun openMenu(): View {
            waitFor { window.findViewById<View>(R.id.comment_more)?.isShown == true }
            window.findViewById<View>(R.id.comment_more)!!.performClick()
            idle(500)
            return comments.highlightGuide!!.layer
        }
        // Another reader's comment: its author may be blocked, after a confirmation.
        val menu = openMenu()
        // Its entries lie inside the window, at a finger's size.
        for (entry in listOf(R.id.tooltips_delete, R.id.tooltips_report).map { menu.findViewById<View>(it)!! }) {
            val at = IntArray(2).also { entry.getLocationInWindow(it) }
            assertTrue("${at.toList()} ${entry.width}x${entry.height}", at[0] >= 0 && at[0] + entry.width <= window.width && entry.height >= 40)
        }
        menu.findViewById<View>(R.id.tooltips_delete)!!.performClick()
        idle(500)
        val confirm = comments.childFragmentManager.fragments.last() as DialogFragment
        assertTrue(visibleText(confirm.dialog!!.window!!.decorView).contains("Block title"))
        assertFalse(menu.isAttachedToWindow)
        confirm.dismiss()
        // Reporting asks a reader who is not signed in to sign in first.
        openMenu().findViewById<View>(R.id.tooltips_report)!!.performClick()
        idle(500)
        assertEquals("LoginActivity", shadowOf(comments.requireActivity()).nextStartedActivity.component!!.shortClassName.substringAfterLast('.'))
    }

    @Test
    fun aTurnedReaderAndAnotherBooksIntentKeepOneReaderOfTheRightBook() {
        val main = launchMain("noveldawn://navigation/novel/read/103/2")
        // The reader the link starts, held by its controller so the phone can turn it.
        val controller = Robolectric.buildActivity(ReaderActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        fun reader(): ReaderFragment {
            val readers = controller.get().supportFragmentManager.fragments.filterIsInstance<ReaderFragment>()
            assertEquals(1, readers.size)
            return readers[0].also { f -> waitFor { f.view != null && f.readerPageView.currentChapter != null } }
        }
        try {
            idle(1000)
            controller.recreate()
            idle(1000)
            assertEquals("Chapter 2: The Index Card", reader().readerPageView.currentChapter!!.title)
            controller.newIntent(ReaderActivity.createIntent(main, 101, 1, "other", null))
            idle(1000)
            assertEquals("Chapter 1: The Drowned Steps", reader().readerPageView.currentChapter!!.title)
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun anIssueReportWithNoTypePickedStaysOpenAndSendsNothing() {
        val (_, fragment) = openReader(101, 1)
        // No screen of the app opens the dialog: it is shown over the reader with a selected sentence.
        val report = IssueReportDialog().apply { arguments = bundleOf("text" to "Nell climbed the drowned steps") }
        report.show(fragment.childFragmentManager, "IssueReportDialog")
        idle(1000)
        report.mBinding.reportIssueContent.setText("A word is missing here.")
        val toasts = ShadowToast.shownToastCount()
        press(report.mBinding.submitButton)
        assertTrue(report.dialog!!.isShowing)
        assertEquals(toasts, ShadowToast.shownToastCount())
    }
}
