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
import org.junit.Assert.assertFalse
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.junit.Test
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ui.rewards.epoxy.MissionToActiveCenterItem
import app.framework.common.ui.discover.DiscoverFragment
import app.framework.common.ui.exclusive.ExclusiveFragment
import androidx.viewpager2.widget.ViewPager2
import app.framework.common.ui.genre.epoxy_models.GenreItem
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.home.channel.ChannelRecommendActivity
import app.framework.common.ui.home.channel.ChannelRecommendFragment
import com.noveldawn.app.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The store's screens, each opened by the link (or click) the app uses and filled from the API stand-in. */
class StoreScreensTest : AppDriver() {
    private fun open(link: String): Activity = follow(launchMain("noveldawn://navigation/$link"))

    private fun assertShows(activity: Activity, text: String) =
        waitForText(activity, text).let { assertTrue("$text not in:\n$it", text in it) }

    /** ranking/<id> opens that ranking; each tab lists its own order, and a book's name opens the book. */
    @Test
    fun rankingTabsListTheirOwnOrder() {
        val page = open("ranking/3")
        val list = page.findViewById<RecyclerView>(R.id.ranking_fragment_list)!!
        assertShows(page, server.data.books.maxBy { it.createTime }.name)
        fun order() = listedBooks(list)
        assertEquals(server.data.books.sortedByDescending { it.createTime }.map { it.name }, order())
        tap(page.findViewById(R.id.ranking_tab_list)!!, "Top Rated")
        waitFor { order() == server.data.books.sortedByDescending { it.score }.map { it.name } }
        assertEquals(server.data.books.sortedByDescending { it.score }.map { it.name }, order())
        tap(list, server.data.books.maxBy { it.score }.name)
        assertShows(follow(page) as BookDetailActivity, server.data.books.maxBy { it.score }.name)
    }

    /** The store home: a book tap opens its page, a shelf's "More" its own list, a banner its link. */
    @Test
    fun storeHomeOpensBooksShelvesAndBanners() {
        val main = launchMain()
        val book = server.data.books.maxBy { it.readNum }
        assertShows(main, book.name)
        tap(main.window.decorView, book.name)
        assertShows(follow(main) as BookDetailActivity, book.name)
        tap(main.window.decorView, "More")
        assertShows(follow(main), book.name)
        val banners = views(main.window.decorView).filter { it is elritix.io.component.widget.BannerView }.map { views(it).filterIsInstance<RecyclerView>().first() }
        val pager = banners.firstOrNull { (it.adapter?.itemCount ?: 0) > 0 } ?: error("no banner among ${banners.map { "${it.adapter?.itemCount} ${it.isShown} ${it.height}" }.toList()}")
        pager.scrollToPosition(0)
        idle(500)
        pager.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertShows(follow(main) as BookDetailActivity, server.data.books.maxBy { it.createTime }.name)
    }

    /** A tag's list, scrolled to its end, holds each of its books once and asks no further. */
    @Test
    fun tagListEndsAfterItsBooks() {
        val books = server.data.books.filter { "magic" in it.tags.split(",") }
        val page = open("tagbooks?keyword=magic")
        assertShows(page, books.first().name)
        val list = views(page.window.decorView).filterIsInstance<RecyclerView>().maxBy { it.adapter?.itemCount ?: 0 }
        assertEquals(books.map { it.name }, listedBooks(list))
    }

    /** The genres tab opens a genre's list; filtered by a status, it lists that status's books alone. */
    @Test
    fun genreFilterNarrowsTheList() {
        val main = launchMain("noveldawn://navigation/genre")
        val genre = server.data.genres.first()
        assertShows(main, genre.name)
        views(main.window.decorView).first { it is GenreItem && it.genre.group_name == genre.name }.performClick()
        val page = follow(main)
        assertShows(page, server.data.books.last { it.genreId == genre.id }.name)
        page.findViewById<View>(R.id.search_filter)!!.performClick()
        tap(page.findViewById(R.id.filter_status)!!, "Completed")
        page.findViewById<View>(R.id.filter_submit)!!.performClick()
        val books = server.data.books.filter { it.genreId == genre.id }
        waitFor { visibleText(page.window.decorView).let { shown -> books.all { it.completed == it.name in shown } } }
        val shown = visibleText(page.window.decorView)
        books.forEach { assertEquals(shown, it.completed, it.name in shown) }
    }

    /** The genres tab's search icon, tapped, opens the search screen. */
    @Test
    fun genresSearchIconOpensSearch() {
        val main = launchMain("noveldawn://navigation/genre")
        assertShows(main, server.data.genres.first().name)
        val search = main.findViewById<View>(R.id.img_main_search)!!
        assertTrue(search.isShown && search.width > 0 && search.height > 0)
        press(search.parent as View, search, 50)
        assertEquals(app.framework.common.ui.search.SearchActivity::class.java, follow(main).javaClass)
    }

    /** A ranking's and a shelf's rows show each of the book's tags at a size a finger taps. */
    @Test
    fun rankingAndShelfRowsShowTheirBooksTags() {
        for ((link, book) in listOf("ranking/1" to server.data.books.first(), "more/3" to server.data.books.first { it.completed })) {
            val page = open(link)
            assertShows(page, book.name)
            book.tags.split(",").forEach { tag ->
                val chip = views(page.window.decorView).first { it is android.widget.TextView && it.text.toString() == tag }
                assertTrue("$link: $tag", chip.isShown && chip.width > 0 && chip.height >= chip.resources.displayMetrics.density * 40)
            }
        }
    }

    /** The data set's book names that [list] shows, in order, read as it is scrolled to its end. */
    private fun listedBooks(list: RecyclerView): List<String> {
        val seen = sortedMapOf<Int, String>()
        repeat(20) {
            for (child in (0 until list.childCount).map(list::getChildAt)) list.getChildAdapterPosition(child).let { if (it >= 0) seen[it] = visibleText(child) }
            list.scrollBy(0, list.height / 2)
            idle(300)
        }
        list.scrollToPosition(0)
        idle(300)
        return seen.values.flatMap { it.lines() }.filter { line -> server.data.books.any { it.name == line } }
    }

    /** Clicks the view showing [text] under [root], or the nearest parent of it that takes clicks. */
    private fun tap(root: View, text: String) {
        // A panel that was just opened may show its options a frame later.
        fun shown() = views(root).firstOrNull { it is android.widget.TextView && it.text.toString() == text && it.isShown }
        waitFor { shown() != null }
        var view: View? = shown()!!
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        idle(500)
    }

    @Test
    fun pushMessagePostsItsNotification() {
        val service = Robolectric.setupService(FCMService::class.java)
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1"); putString("gcm.n.title", "A new chapter"); putString("gcm.n.body", "Salt and Starlight")
        }))
        val posted = shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals("A new chapter", posted.single().extras.getCharSequence(Notification.EXTRA_TITLE).toString())
    }

    /** A store list page opened by its link shows the books the stand-in answers for it. */
    @Test
    fun shelfMorePageListsTheShelfsBooks() = assertShows(open("more/3"), server.data.books.first { it.completed }.name)

    @Test
    fun recommendPageListsTheShelfsBooks() = assertShows(open("recommend/2"), server.data.books.maxBy { it.createTime }.name)

    @Test
    fun channelPageListsTheGenresBooks() = assertShows(open("channel/3"), server.data.books.first { it.genreId == 3 }.name)

    /** The channel page, made again as a change of the phone's settings makes it, holds one list, not two stacked. */
    @Test
    fun channelPageKeepsOneListWhenRecreated() {
        val screen = Robolectric.buildActivity(ChannelRecommendActivity::class.java, shadowOf(launchMain("noveldawn://navigation/channel/3")).nextStartedActivity).setup()
        assertShows(screen.get(), server.data.books.first { it.genreId == 3 }.name)
        screen.recreate()
        idle(1000)
        val lists = screen.get().supportFragmentManager.fragments.filterIsInstance<ChannelRecommendFragment>().size
        screen.pause().stop().destroy()
        assertEquals(1, lists)
    }

    @Test
    fun tagPageListsTheTagsBooks() = server.data.books.first().let { assertShows(open("tagbooks?keyword=${it.tags.substringBefore(",")}"), it.name) }

    /** The discount page lists the discounted books; pulling it down asks again, and the spinner stops once the answer is shown. */
    @Test
    fun discountPageRefreshesWhenPulledDown() {
        val page = open("discount/zone/7")
        assertShows(page, server.data.books.first { b -> b.chapters.any { it.vip } }.name)
        val refresh = page.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)!!
        // A pull ends in the listener the screen set, after a spinner animation Robolectric doesn't draw.
        val onPull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh)
        refresh.isRefreshing = true
        (onPull as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { !refresh.isRefreshing }
        assertFalse("the list was not asked for again", refresh.isRefreshing)
    }

    /** A channel tab of the store (the pager's second page) lists that channel's books. */
    @Test
    fun channelTabListsTheChannelsBooks() {
        val main = launchMain()
        waitForText(main, server.data.books.first().name)
        views(main.window.decorView).filterIsInstance<ViewPager2>().first { (it.adapter?.itemCount ?: 0) > 1 }.currentItem = 1
        val discover = main.supportFragmentManager.findFragmentByTag("MainFragment")!!.childFragmentManager.fragments.first { it is DiscoverFragment }
        val book = server.data.books.first { it.genreId == server.data.genres.first().id }.name
        val deadline = System.currentTimeMillis() + 10_000
        var shown = ""
        while (book !in shown && System.currentTimeMillis() < deadline) {
            idle(100)
            shown = discover.childFragmentManager.fragments.filterIsInstance<ExclusiveFragment>().firstOrNull()?.view?.let(::visibleText).orEmpty()
        }
        assertTrue("$book not in:\n$shown", book in shown)
    }

    /** The store's toolbar shows search, messages and language at a finger's size; a touch on each opens its screen. */
    @Test
    fun storeToolbarButtonsOpenTheirScreens() {
        val main = launchMain()
        signInDevice()
        fun touch(id: Int) = main.findViewById<android.widget.ImageView>(id)!!.let {
            val finger = it.resources.displayMetrics.density * 40
            assertTrue("${it.resources.getResourceEntryName(id)} ${it.width}x${it.height}", it.isShown && it.drawable != null && it.width >= finger && it.height >= finger)
            press(it.parent as View, it, 50)
        }
        touch(R.id.search_image)
        assertEquals(app.framework.common.ui.search.SearchActivity::class.java, follow(main).javaClass)
        touch(R.id.message_image)
        assertEquals(app.framework.common.ui.message.NotificationActivity::class.java, follow(main).javaClass)
        touch(R.id.img_main_language)
        val home = main.supportFragmentManager.findFragmentByTag("MainFragment")!!.childFragmentManager.fragments.first { it is DiscoverFragment }
        assertTrue((home.childFragmentManager.findFragmentByTag("language") as DialogFragment).requireDialog().isShowing)
    }

    @Test
    fun choosingALanguageSwitchesTheApp() {
        val main = launchMain()
        main.findViewById<View>(R.id.img_main_language)!!.performClick()
        idle(1000)
        val home = main.supportFragmentManager.findFragmentByTag("MainFragment")!!.childFragmentManager.fragments.first { it is DiscoverFragment }
        val dialog = home.childFragmentManager.findFragmentByTag("language") as DialogFragment
        val list = dialog.requireDialog().findViewById<RecyclerView>(R.id.language_select_list)!!
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle(1000)
        assertEquals("es", main.resources.configuration.locales[0].language)
    }

    @Test
    fun activityCenterListsTheEvents() {
        val rewards = open("lottery")
        val missions = rewards.findViewById<RecyclerView>(R.id.mission_list)!!
        waitFor { (missions.adapter?.itemCount ?: 0) > 0 }
        missions.scrollToPosition(missions.adapter!!.itemCount - 1)
        idle(1000)
        (views(missions).first { it is MissionToActiveCenterItem } as ViewGroup).getChildAt(0).performClick()
        assertShows(follow(rewards), server.data.books.first().name)
    }

    private fun views(root: View): Sequence<View> = sequenceOf(root) + ((root as? ViewGroup)?.children?.flatMap { views(it) } ?: emptySequence())
}
