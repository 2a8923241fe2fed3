/*
 * Reports exposure of home books, recommendation blocks and banners to the sensors analytics API
 * once each has stayed visible for one second, and reports clicks and searches immediately. Each
 * exposure kind keeps a set of ids already reported and a map of pending timers keyed by id. A
 * show starts a timer, a hide disposes it, and a timer that fires sends the event and records the
 * id, so later calls for that id return early. Timer callbacks run on the main thread, and Factory
 * creates instances for ViewModelProvider.
 */
package app.framework.common.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import group.deny.app.analytics.AnalyticsHelper

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import android.os.Handler
import android.os.Looper


import org.json.JSONObject

import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

// 首页曝光统计（书籍、推荐位、运营位）
class SensorsAnalyticsViewModel : ViewModel() {
    // 已上报曝光的书籍ID，用于去重
    private val shownBookIds = HashSet<String>()

    // 已上报曝光的推荐位ID，用于去重
    private val shownRecommendIds = HashSet<String>()

    // 已上报曝光的运营位ID，用于去重
    private val shownBannerIds = HashSet<String>()

    //item 组件曝光定时器
    private val bookShowTimers = hashMapOf<String, Disposable?>()

    //更多推荐曝光定时
    private val recommendShowTimers = hashMapOf<String, Disposable?>()

    //banner曝光定时
    private val bannerShowTimers = hashMapOf<String, Disposable?>()

    //全局
    private val disposables = CompositeDisposable()

    // 曝光定时器回调在主线程执行
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Wrapping Handler.post as an Executor gives RxJava a scheduler that runs tasks on the main
     * thread, where the callbacks change the same HashSet and HashMap fields as the public
     * methods.
     */
    private val mainScheduler = Schedulers.from(Executor { mainHandler.post(it) })


    /**
     * 处理 item 曝光事件
     * @param show 是否展示
     * @param page 页面
     * @param sensorData 书籍曝光数据
     */
    fun startOrCancelBookShowTimer(show: Boolean, page: String, sensorData: ItemSensorData) {
        // Example: a book shown at 0 ms and hidden at 600 ms has its timer removed and disposed,
        // so nothing is sent. Shown again and kept for 1000 ms, it sends item_show and its id
        // stays in shownBookIds until onCleared.
        val bookId = sensorData.bookId
        //已经触发过曝光的话，就不再处理
        if (shownBookIds.contains(bookId)) {
            return
        }
        if (show) {
            //已经添加了的话，就忽略
            if (bookShowTimers[bookId] != null) {
                // A second show while a timer is pending keeps the first timer, so the second is
                // counted from the first show.
                return
            }

            // 展示满 1 秒后上报曝光
            val timer = Observable.timer(1000L, TimeUnit.MILLISECONDS, mainScheduler).subscribe(
                {
                    val recommendId = sensorData.recommendId
                    val rankingType = sensorData.rankingType
                    val rankId = sensorData.rankId
                    val rankingScope = sensorData.rankingScope
                    val indexInGroup = sensorData.indexInGroup
                    val indexInPage = sensorData.indexInPage
                    // Optional fields are added only when they are non-null, so the tracker sees
                    // missing keys rather than null values; the index fields are always sent.
                    val params = JSONObject()
                    recommendId?.let {
                        params.put("recommend_id", it)
                    }

                    params.put("page", page)

                    rankingType?.let {
                        params.put("ranking_type", it)
                    }
                    params.put("book_id", bookId)
                    rankId?.let {
                        params.put("ranking_id", it)
                    }
                    rankingScope?.let {
                        params.put("ranking_scope", it)
                    }
                    params.put("index_in_group", indexInGroup)
                    params.put("index_in_page", indexInPage)
                    // When sensorsDataApi is null the event is dropped, but the id is still marked
                    // as shown.
                    AnalyticsHelper.sensorsDataApi?.track("item_show", params)
                    //添加到去重列表
                    shownBookIds.add(bookId)
                    bookShowTimers.remove(bookId)
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION
            )
            bookShowTimers[bookId] = timer
            disposables.add(timer)
        } else {
            // CompositeDisposable.remove also disposes what it removes, so this cancels the
            // pending timer.
            bookShowTimers.remove(bookId)?.also {
                disposables.remove(it)
            }
        }

    }

    /**
     * 处理更多推荐曝光事件
     * @param recommendId 推荐位ID
     * @param page 页面参数
     * @param indexInPage 索引参数
     */
    fun startRecommendShowTimer(
        show: Boolean,
        recommendId: String,
        page: String,
        indexInPage: Int
    ) {
        //已经触发过曝光的话，就不再处理
        if (shownRecommendIds.contains(recommendId)) {
            return
        }
        // This works like the book exposure timer, keyed by recommendId, with page and indexInPage
        // captured when the show call is made.
        if (show) {
            //已经添加了的话，就忽略
            if (recommendShowTimers[recommendId] != null) {
                return
            }
            // 展示满 1 秒后上报曝光
            val timer = Observable.timer(1000L, TimeUnit.MILLISECONDS, mainScheduler).subscribe(
                {
                    val params = JSONObject()
                    params.put("recommend_id", recommendId)
                    params.put("page", page)
                    params.put("index_in_page", indexInPage)
                    AnalyticsHelper.sensorsDataApi?.track("recommend_show", params)
                    //添加到去重列表
                    shownRecommendIds.add(recommendId)
                    recommendShowTimers.remove(recommendId)
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION
            )
            recommendShowTimers[recommendId] = timer
            disposables.add(timer)
        } else {
            recommendShowTimers.remove(recommendId)?.also {
                disposables.remove(it)
            }
        }

    }

    /**
     * 处理运营位曝光事件
     * @param groupId groupId
     * @param bannerPosition 顺序
     * @param bannerId 运营位ID
     */
    fun startBannerShowTimer(
        bannerType: String,
        bannerId: String,
        bannerPosition: String,
        show: Boolean,
        eventId: String,
        groupId: String
    ) {
        //已经触发过曝光的话，就不再处理
        if (shownBannerIds.contains(bannerId)) {
            return
        }
        // The timer is keyed by bannerId alone, so the same id seen again with another position or
        // group is reported only once.
        if (show) {
            //已经添加了的话，就忽略
            if (bannerShowTimers[bannerId] != null) {
                return
            }
            // 展示满 1 秒后上报曝光
            val timer = Observable.timer(1000L, TimeUnit.MILLISECONDS, mainScheduler).subscribe(
                {
                    val params = JSONObject()
                    params.put("banner_type", bannerType)
                    params.put("banner_id", bannerId)
                    params.put("banner_position", bannerPosition)
                    params.put("section", "7")
                    params.put("event_id", eventId)
                    params.put("group_id", groupId)
                    AnalyticsHelper.sensorsDataApi?.track("banner_show", params)
                    //添加到去重列表
                    shownBannerIds.add(bannerId)
                    bannerShowTimers.remove(bannerId)
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION
            )
            bannerShowTimers[bannerId] = timer
            disposables.add(timer)
        } else {
            bannerShowTimers.remove(bannerId)?.also {
                disposables.remove(it)
            }
        }

    }

    /** Reports a tap on a book (show = true); show = false reports nothing. */
    fun startOrCancelBookClickTimer(show: Boolean, page: String, sensorData: ItemSensorData) {
        // The event is sent immediately, with no timer and no dedupe, so every tap is reported.
        if (!show) return
        val params = JSONObject().put("page", page).put("book_id", sensorData.bookId)
            .put("index_in_group", sensorData.indexInGroup).put("index_in_page", sensorData.indexInPage)
        sensorData.recommendId?.let { params.put("recommend_id", it) }
        AnalyticsHelper.sensorsDataApi?.track("item_click", params)
    }

    /** Reports a tap on a book of a recommendation block (show = true). */
    fun startOrCancelRecommendClickTimer(show: Boolean, bookId: String, page: String, recommendId: String, indexInPage: Int) {
        if (show) AnalyticsHelper.sensorsDataApi?.track("recommend_click", JSONObject().put("book_id", bookId)
            .put("page", page).put("recommend_id", recommendId).put("index_in_page", indexInPage))
    }

    /**
     * Reports a search control used on [page]: source names the control, word the word it acts on,
     * trendsWord a word searched from the suggestions; show says whether a search starts.
     */
    fun startOrCancelSearchStarTimer(show: Boolean, page: String, source: String? = null, word: String? = null, trendsWord: String? = null) {
        // Unlike the other click and search methods, this sends an event whatever show is and
        // records it as is_search.
        val params = JSONObject().put("page", page).put("is_search", show)
        source?.let { params.put("source", it) }
        word?.let { params.put("word", it) }
        trendsWord?.let { params.put("trends_word", it) }
        AnalyticsHelper.sensorsDataApi?.track("search_start", params)
    }

    /** Reports a search for [keyword] started from [page] (show = true). */
    fun startOrCancelSearchTimer(show: Boolean, page: String, keyword: String) {
        if (show) AnalyticsHelper.sensorsDataApi?.track("search", JSONObject().put("page", page).put("keyword", keyword))
    }

    /**
     * Clearing the composite disposes every pending exposure timer, so no callback runs after the
     * ViewModel is cleared.
     */
    override fun onCleared() {
        disposables.clear()
        shownBookIds.clear()
        bookShowTimers.clear()
        recommendShowTimers.clear()
        shownRecommendIds.clear()
    }

    class Factory :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom accepts SensorsAnalyticsViewModel or any of its supertypes; any
            // other class throws IllegalArgumentException.
            if (modelClass.isAssignableFrom(SensorsAnalyticsViewModel::class.java)) {
                return SensorsAnalyticsViewModel() as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
