/*
 * Shows the search screen's history words, hot words and recommended books by subscribing to three
 * subjects of SearchHintViewModel and rebuilding each section on every emission. The view model
 * refreshes on each resume, while the subscriptions are made only once for each created view. Taps
 * on a word post a keyword event on EventBus for the search screen, and every tap, clear and book
 * exposure is also logged through the analytics view model.
 */
package app.framework.common.ui.search.hint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.framework.common.BaseFragment
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.SensorsAnalyticsViewModel
import app.framework.common.ui.search.SearchActivity
import org.greenrobot.eventbus.EventBus
import group.deny.app.util.InputMethodUtil
import elritix.io.component.widget.FlowLayout
import com.noveldawn.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.ui.binding.HotWordItemBinding
import app.ui.binding.ItemHistoryBinding
import app.ui.binding.SearchHintBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import app.model.Book
import org.json.JSONObject

class SearchHintFragment : BaseFragment<SearchHintBinding>(), ScreenAutoTracker {


  /**
   * Holds the last emitted hot list; a tapped word's position in the flow layout indexes into it.
   */
  @JvmField
  val hotWords = ArrayList<String>()

  /**
   * Holds the last emitted history list, in the same order as the views in the history container.
   */
  @JvmField val historyWords = ArrayList<String>()

  /**
   * Scoped to this fragment through the provider and created on first use.
   */
  val mViewModel by lazy {
    ViewModelProvider(
      this,
      SearchHintViewModel.ViewModelFactory()
    ).get(SearchHintViewModel::class.java)
  }

  /** The hint view model, under the name the click dispatchers read. */
  val viewModel get() = mViewModel

  private val saViewModel by lazy {
    ViewModelProvider(
      this,
      SensorsAnalyticsViewModel.Factory()
    ).get(SensorsAnalyticsViewModel::class.java)
  }
  /**
   * Assigned in onViewCreated before ensureSubscribe, because the recommend subscriber calls
   * setNewData on it.
   */
  lateinit var mAdapter: SearchRecommendAdapter
  /**
   * Holds the recommend group id as text, not a typed word, and stays empty until the first
   * recommend emission; it is sent as recommendId.
   */
  private var searchKeyword: String = ""
  /**
   * Its size is the guard that ensureSubscribe checks, so it must be cleared whenever the view is
   * recreated.
   */
  private val subjectSubscriptions = CompositeDisposable()

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SearchHintBinding {
    return SearchHintBinding.bind(inflater.inflate(R.layout.search_hint_frag, container, false))
  }

  override fun onResume() {
    super.onResume()
    mViewModel.refresh()
    ensureSubscribe()
  }

  override fun onPause() {
    super.onPause()
  }

  private fun ensureSubscribe() {
    // Once per view: a resume keeps the view's subscriptions, which take the refresh it starts.
    if (subjectSubscriptions.size() > 0) return
    // The list is copied before any views are built, so a later tap index matches the word.
    val history = mViewModel.historySubject.hide()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe {
        with(historyWords) { clear(); addAll(it) }
        // Old chips are removed first, so a new emission replaces the section instead of adding to
        // it.
        mBinding.historyContainer.removeAllViews()
        if (it.isEmpty()) {
          mBinding.historyContainer.visibility = View.GONE
          mBinding.historyTitle.visibility = View.GONE
          mBinding.clearAllButton.visibility = View.GONE
        } else {
          mBinding.historyTitle.visibility = View.VISIBLE
          mBinding.historyContainer.visibility = View.VISIBLE
          mBinding.clearAllButton.visibility = View.VISIBLE
          // The map runs only for its side effect: each word is inflated and added in order.
          it.map { item ->
            val tagItem = ItemHistoryBinding.bind(
              layoutInflater.inflate(R.layout.item_history_search, null, false)
            )
            val text = item
            // A word longer than 20 characters keeps its first 20 followed by "...", so 25
            // characters show as 23; taps still use the full word.
            tagItem.itemHistoryWord.text = if (text.length > 20) {
              text.replaceRange(20, text.length, "...")
            } else {
              text
            }
            // Logs a "清空" event with this word, then removes only this entry.
            tagItem.itemHistoryClear.setOnClickListener {

              saViewModel.startOrCancelSearchStarTimer(
                false,
                screenUrl,
                "清空",
                word = item
              )
              mViewModel.clearHistoryItem(item)
            }
            mBinding.historyContainer.addView(tagItem.root)
          }
        }
      }
    val hot = mViewModel.hotSubject.hide()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe { strings ->
        with(hotWords) { clear(); addAll(strings) }
        mBinding.hotContainer.removeAllViews()
        if (strings.isEmpty()) {
          mBinding.hotContainer.visibility = View.GONE
          mBinding.hotTitle.visibility = View.GONE
        } else {
          mBinding.hotTitle.visibility = View.VISIBLE
          mBinding.hotContainer.visibility = View.VISIBLE
          strings.mapIndexed { index, item ->
            val binding =
              HotWordItemBinding.bind(layoutInflater.inflate(R.layout.item_hot_search, null, false))
            // Only the first two hot words, at indexes 0 and 1, get the highlighted background,
            // the red text and a visible icon.
            if (index < 2) {
              binding.root.setBackgroundResource(R.drawable.bg_solid_ffe6e6_14)
              binding.word.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_F55757))
              binding.icon.visibility = View.VISIBLE
            } else {
              binding.root.setBackgroundResource(R.drawable.bg_item_hot_search)
              binding.word.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_6e6e6e))
              binding.icon.visibility = View.GONE
            }
            val text = item
            binding.word.text = if (text.length > 20) {
              text.replaceRange(20, text.length, "...")
            } else {
              text
            }
            mBinding.hotContainer.addView(binding.root)
          }
        }
      }

    val recommend = mViewModel.recommendSubject.hide()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe {
        // The title is hidden when there are no books, but its text and the adapter data are still
        // updated.
        mBinding.recommendTitle.visibility = if (it.books.isNotEmpty()) View.VISIBLE else View.GONE
        mBinding.recommendTitle.text = it.name
        // Updated before the loop so that each exposure event carries the new group id.
        searchKeyword = it.id.toString()
        mAdapter.setNewData(it.books)
        // Each book logs one exposure, with its list index used as both page index and group
        // index.
        it.books.forEachIndexed { index, item ->
          // 推荐书籍曝光
          saViewModel.startOrCancelBookShowTimer(
            true,
            screenUrl, ItemSensorData(
              bookId = item.id.toString(),
              indexInPage = index,
              indexInGroup = index,
              recommendId = searchKeyword
            )
          )
          // Runs inside the loop, so it is called once per book with the same arguments.
          saViewModel.startRecommendShowTimer(true, searchKeyword, screenUrl, 0)
        }
      }
    // Adding the subscriptions here makes later calls return early until onViewCreated clears the
    // set.
    subjectSubscriptions.addAll(history, hot, recommend)
    addDisposables(history, hot, recommend)
  }

  override fun getScreenUrl(): String = "search_explore"

  /**
   * The screen title sent with tracking is screenUrl, "search_explore".
   */
  override fun getTrackProperties(): JSONObject? = JSONObject().put("\$title", screenUrl)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    mAdapter = SearchRecommendAdapter()
    // The tapped row's Book logs a book click and a recommend click, both with the same position
    // and group id, then opens the book's detail screen by id.
    mAdapter.setOnItemClickListener { adapter, _, position ->
      (adapter.data[position] as Book).apply {
        saViewModel.startOrCancelBookClickTimer(
          true,
          screenUrl,
          ItemSensorData(
            bookId = id.toString(),
            indexInPage = position,
            indexInGroup = position,
            recommendId = searchKeyword
          )
        )

        saViewModel.startOrCancelRecommendClickTimer(
          true,
          id.toString(),
          screenUrl,
          searchKeyword,
          position
        )
        BookDetailActivity.start(requireContext(), id.toString())
      }
    }
    mBinding.recommendList.adapter = mAdapter
    mBinding.recommendList.addItemDecoration(SearchHintItemDecoration())
    // Any touch on the root hides the keyboard, and returning false leaves the touch unconsumed.
    mBinding.root.setOnTouchListener { _, _ ->
      InputMethodUtil.hideSoftInput(mBinding.root)
      false
    }
    mBinding.hotContainer.setItemClickListener(::onItemClickListener)
    mBinding.historyContainer.setItemClickListener { flowItemBar, position, fromFlowLayout ->
      onHistoryItemClickListener(flowItemBar, position, fromFlowLayout)
    }

    // Logs a "清空" event with the word "全部", then clears the whole history.
    mBinding.clearAllButton.setOnClickListener {
      saViewModel.startOrCancelSearchStarTimer(
        false,
        screenUrl,
        "清空",
        word = "全部"
      )
      mViewModel.clear()
    }
    // The last view's subscriptions went with it.
    subjectSubscriptions.clear()
    ensureSubscribe()
  }

  /**
   * 历史记点击监听
   */
  private fun onHistoryItemClickListener(
    flowItemBar: ViewGroup?,
    pos: Int,
    fromFlowLayout: Boolean
  ) {
    // The position is valid only while the container's children match historyWords, which the
    // history subscriber keeps in step.
    val item = historyWords[pos]
    // The first call passes false for the "搜索栏" event on this screen, and the second passes true
    // for "search_result" with the word.
    saViewModel.startOrCancelSearchStarTimer(
      false,
      screenUrl,
      "搜索栏",
      word = item
    )
    saViewModel.startOrCancelSearchStarTimer(

      true,
      "search_result",
      trendsWord = item
    )

    // The search screen puts the word in its box and shows its results.
    EventBus.getDefault().post(SearchActivity.HistoryEvent.EVENT.setKeyword(item))
  }

  /**
   * 标签点击事件
   */
  private fun onItemClickListener(
    viewGroup: ViewGroup?,
    position: Int,
    fromFlowLayout: Boolean
  ) {
    // The position indexes hotWords, which the hot subscriber fills in the same order as the
    // chips.
    val key = hotWords[position]
    // Logs the word against "search_featured_list" before the search screen is told to run it.
    saViewModel.startOrCancelSearchTimer(
      true,
      "search_featured_list",
      key
    )
    EventBus.getDefault().post(SearchActivity.HistoryEvent.EVENT.setKeyword(key))
  }

  /** The recommend group id, under the name the Java item-click listener reads. */
  fun getSearchKeyword() = searchKeyword

  /**
   * Left empty so that newInstance can be declared as an extension on it.
   */
  companion object
}

fun SearchHintFragment.Companion.newInstance() = SearchHintFragment()

/** Taps on a word reach [listener] with the container, the word's index and true (from the flow layout). */
private fun FlowLayout.setItemClickListener(listener: (ViewGroup?, Int, Boolean) -> Unit) =
  setOnItemClickListener { parent, _, position -> listener(parent as? ViewGroup, position, true) }
