/*
 * Runs a search screen with a text box, a suggestion list inside rvContainer and a container that
 * shows either the hint fragment or the result fragment. Each changed, non-empty query goes to
 * submitBookQuery, and the view model's resultsSubject answers with a keyword and list pair that
 * fills the suggestions. Submitting from the keyboard, a clicked item, a history event or a
 * deep-link keyword goes through showSearchResult, which adds SearchResultFragment or posts
 * SearchEvent to the one already present. The text handler and onHistoryEvent share searchMode and
 * currentKeyword, and EventBus registration lasts from onResume to onPause.
 */
package app.framework.common.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.BaseActivity
import app.framework.common.CommonUtils
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.bookdetail.index.ViewClickDispatcher
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.framework.common.ui.comment.dialog.DialogClickDispatcher
import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import app.framework.common.ui.home.tag.TagListCallback
import app.framework.common.ui.payment.NavigationConsumer
import app.framework.common.ui.reading_preference.ReadingPreferenceConsumer
import app.framework.common.ui.search.hint.SearchHintFragment
import app.framework.common.ui.search.hint.newInstance
import app.framework.common.ui.search.result.SearchResultFragment
import app.framework.common.ui.search.result.SearchViewModel
import app.ui.binding.SearchBooksBinding
import com.jakewharton.rxbinding3.widget.editorActions
import com.jakewharton.rxbinding3.widget.textChanges
import com.noveldawn.app.R
import group.deny.app.util.InputMethodUtil
import io.reactivex.internal.functions.Functions
import viewutils.findChildAt

class SearchActivity : BaseActivity(), EpoxyOnItemClickListener {
    enum class SearchEvent {
        KEYWORD;

        /**
         * An enum constant is a single instance, so every setKeyword call overwrites the same
         * keyword and returns that same object for posting.
         */
        var keyword = ""
            private set

        fun setKeyword(keyword: CharSequence): SearchEvent {
            this.keyword = keyword.toString()
            return this
        }
    }

    enum class HistoryEvent {
        EVENT;

        var keyword = ""
            private set

        fun setKeyword(keyword: CharSequence): HistoryEvent {
            this.keyword = keyword.toString()
            return this
        }
    }

    /**
     * Trimmed text of the last handled query; a change that trims to the same text, such as "ha"
     * becoming "ha ", starts no new lookup.
     */
    private var currentKeyword = ""

    lateinit var binding: SearchBooksBinding
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    private lateinit var controller: BooksByNameController
    private lateinit var viewModel: SearchViewModel
    /** The view model, under the name the focus listener reads. */
    val mViewModel get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchBooksBinding.bind(layoutInflater.inflate(R.layout.activity_search, null, false))
        setContentView(binding.root)
        controller = BooksByNameController()
        controller.setOnEpoxyItemClickedListener(this)
        viewModel = SearchViewModel(RepositoryProvider.getSearchRepository(), RepositoryProvider.getRecommendRepository())
        binding.searchCancel.setOnClickListener(app.framework.common.ui.bookdetail.ViewClickListener(this, 15))
        binding.searchView.requestFocus()
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        binding.toolbar.setNavigationOnClickListener(DialogClickDispatcher(this, 22))
        // textChanges also emits the box's current text on subscribe, so the empty branch runs
        // once at start, hiding the suggestions and popping the back stack.
        disposables.add(
            (binding.searchView.textChanges()).subscribe( NavigationConsumer({ charSequence: CharSequence ->
                val query = charSequence.trim()
                if (query.isNotEmpty()) {
                    if (currentKeyword != query.toString()) {
                        binding.searchCancel.visibility = View.VISIBLE
                        // searchMode is 1 only while onHistoryEvent sets the text, so the history
                        // keyword opens results without a book-name lookup.
                        if (searchMode == 2) {
                            submitBookQuery(query.toString())
                        }
                        searchMode = 2
                        currentKeyword = query.toString()
                    }
                } else {
                    // Resetting to "" makes the next non-empty text count as a change even if it
                    // equals the old query.
                    currentKeyword = ""
                    binding.searchCancel.visibility = View.GONE
                    hideResults()
                    supportFragmentManager.popBackStack()
                }
            }, 14), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        )
        disposables.add(
            (
                binding.searchView.editorActions { actionId -> actionId == EditorInfo.IME_ACTION_SEARCH }).subscribe(
                ReadingPreferenceConsumer({
                    // A null text becomes "", which makes showSearchResult pop the back stack
                    // instead of searching.
                    showSearchResult(binding.searchView.text ?: "")
                    binding.searchView.clearFocus()
                }, 2), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION
            )
        )
        binding.searchView.onFocusChangeListener = SearchBoxFocusListener(this)
        val fragmentManager = supportFragmentManager
        // The lookup by tag reuses a hint fragment the manager already holds, so no second one is
        // added.
        val hintFragment = fragmentManager.findFragmentByTag("SearchHintFragment")
        val transaction = fragmentManager.beginTransaction()
        if (hintFragment != null) {
            transaction.attach(hintFragment)
        } else {
            // The hint fragment goes in without a back-stack entry, so popping the result
            // fragment's entry shows it again.
            transaction.replace(R.id.container, SearchHintFragment.newInstance(), "SearchHintFragment")
        }
        transaction.commit()
        binding.searchView.requestFocus()
        binding.searchList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = controller.adapter
            addItemDecoration(SearchItemDecoration())
        }
        // Results are taken on the main thread because the handler touches views.
        disposables.add(
            (
                (
                    viewModel.resultsSubject.hide().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())).doOnNext(
                    androidx.room.b_2({ it: Pair<String, List<app.model.Book>> ->
                        val query = binding.searchView.text?.toString()
                        // A result that arrives after the box was cleared is dropped, so stale
                        // suggestions do not reappear.
                        if (query.isNullOrEmpty()) {
                            return@b_2
                        }
                        // Suggestions show only while the user is typing; after a submit has
                        // cleared focus, late results are ignored.
                        if (binding.searchView.hasFocus()) {
                            controller.setCurData(it.first, it.second)
                            binding.rvContainer.visibility = View.VISIBLE
                        }
                    }, 0)
                )).subscribe( Functions.emptyConsumer(), TagListCallback({
                    // On an error the list is emptied but the container is still shown.
                    controller.setData(listOf())
                    binding.rvContainer.visibility = View.VISIBLE
                }, 0), Functions.EMPTY_ACTION
            )
        )
        val intentData = intent.data
        if (intentData != null) {
            // For a link such as ?keyword=foo, setText runs the text handler, which calls
            // submitBookQuery("foo"); the focus is then cleared, so those suggestions are not
            // shown.
            val keyword = intentData.getQueryParameter("keyword")
            intentData.getQueryParameter("section")
            if (keyword != null) {
                binding.searchView.setText(keyword)
                binding.searchView.setSelection(keyword.length)
                showSearchResult(keyword)
                binding.searchView.clearFocus()
            }
        }
        binding.rvContainer.setOnClickListener(ViewClickDispatcher(this, 11))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Clearing the box afterwards runs the empty-text branch of the text handler, which hides
        // the suggestions.
        binding.searchView.setText("")
    }

    fun submitBookQuery(book: String) {
        // The keyword is set with an empty list first, so the controller holds the new query
        // before any result arrives.
        controller.setCurData(book, listOf())
        viewModel.requestSearchByBookName(book)
    }

    override fun onResume() {
        super.onResume()
        // Registration only while resumed means HistoryEvent posts are handled only in the
        // foreground.
        EventBus.getDefault().register(this)
        if (binding.searchView.isFocused) {
            InputMethodUtil.setSoftInputVisible(binding.searchView, true)
        }
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Runs before children see the event and always forwards it; a release outside the box
        // while it is focused resets the input.
        if (ev.action == MotionEvent.ACTION_UP && binding.searchView.isFocused) {
            val parentView = window.decorView as ViewGroup
            val targetView = findChildAt(parentView, ev.x.toInt(), ev.y.toInt())
            if (targetView == binding.searchView) {
                if (targetView != binding.searchView) {
                    resetSearchInput()
                }
            } else {
                resetSearchInput()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun resetSearchInput() {
        // Suggestions are hidden only when the box holds text; with an empty box the text handler
        // has already hidden them.
        if (binding.searchView.isFocused) {
            binding.searchView.clearFocus()
        }
        if (!binding.searchView.text.isNullOrEmpty()) {
            hideResults()
        }
    }

    @Subscribe
    fun onHistoryEvent(event: HistoryEvent) {
        // The mode must be 1 before setText, because the text handler runs during setText and
        // reads it.
        searchMode = 1
        showSearchResult(event.keyword)
        binding.searchView.clearFocus()
        InputMethodUtil.setSoftInputVisible(binding.searchView, false)
        // The text is set after the search starts, so the box shows the history keyword without
        // starting a suggestion lookup.
        binding.searchView.setText(event.keyword)
        binding.searchView.setSelection(event.keyword.length)
        searchMode = 2
    }

    // 1 while the input text was set from a history entry, which skips the next book-name lookup; 2 otherwise
    private var searchMode = 2
    private fun showSearchResult(keyword: CharSequence) {
        val fragmentManager = supportFragmentManager
        // For a non-empty keyword, an existing result fragment gets the keyword through EventBus,
        // so a second one is never stacked.
        if (keyword.isNotEmpty()) {
            binding.searchCancel.visibility = View.VISIBLE
            hideResults()
            if (fragmentManager.findFragmentByTag("SearchResultFragment") != null) {
                EventBus.getDefault().post(SearchEvent.KEYWORD.setKeyword(keyword))
            } else {
                val transaction = fragmentManager.beginTransaction()
                transaction.replace(R.id.container, SearchResultFragment.newInstance(keyword.toString()), "SearchResultFragment")
                // The back-stack entry lets Back or an empty query return to the hint fragment.
                transaction.addToBackStack("SearchResultFragment")
                transaction.commit()
            }
        } else {
            // An empty keyword only pops the back stack, removing the result fragment if one is on
            // it.
            fragmentManager.popBackStack()
        }
    }

    /** Searches what the box holds (a tap beside the suggestions). */
    fun submitSearch() = showSearchResult(binding.searchView.text ?: "")

    private fun hideResults() {
        binding.rvContainer.visibility = View.GONE
        controller.clearData()
    }

    override fun onClick(type: Int, data: Any?, extra: String?, sensorData: ItemSensorData?) {
        when (type) {
            // Type 17 searches the clicked string and leaves the box text unchanged.
            17 -> {
                if (data !is String) {
                    return
                }
                showSearchResult(data)
                binding.searchView.clearFocus()
            }
            // Type 1 also writes the string into the box, which runs the text handler and, for a
            // new keyword, a book-name lookup.
            1 -> {
                if (data !is String) {
                    return
                }
                showSearchResult(data)
                binding.searchView.setText(data)
                binding.searchView.clearFocus()
            }
        }
    }

    /**
     * Home runs the activity's own back handling, which also clears the box, and still returns the
     * superclass's result.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            super.onOptionsItemSelected(item)
        }
        else -> super.onOptionsItemSelected(item)
    }

    companion object Navigator {

        /** The companion, under the name the dispatchers read. */

        @JvmField val navigator = this
        /**
         * The intent carries no data, so the deep-link keyword branch in onCreate is skipped.
         */
        fun start(context: Context) {
            val intent = Intent(context, SearchActivity::class.java)
            context.startActivity(intent)
        }
    }
}
