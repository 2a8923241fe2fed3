/*
 * Shows the user's reading history as a selectable list, with a select mode for deleting entries
 * in bulk. When the view is created, the toolbar, list and empty/error state helper are set up,
 * along with Rx subscriptions on the adapter's selected-count subject, the view model's history
 * list and its boolean events. A history list from the view model is mapped to BookListItem2 rows
 * and diffed into the adapter. The selected count then drives the select-all checkbox and the
 * delete button. Every subscription goes into the fragment's disposables, which are disposed in
 * onDestroyView.
 */
package app.framework.common.ui.history

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.ActionConsumer
import app.framework.common.BaseFragment
import app.framework.common.CallbackWrapper
import app.framework.common.CommonUtils
import app.framework.common.ads.AdCallbackDispatcher
import app.framework.common.ui.bookdetail.BookDetailConsumer
import app.framework.common.ui.bookdetail.MultiLambdaAdapter
import app.framework.common.ui.bookdetail.ViewClickDispatcher
import app.framework.common.ui.comment.CommentMultiListener
import app.framework.common.widgets.DefaultStateHelper
import app.ui.binding.HistoryBinding
import com.noveldawn.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.model.BookListItem2
import org.json.JSONObject
import io.reactivex.android.schedulers.AndroidSchedulers
import app.support.AppHelper
import widget.SpacingItemDecoration
import app.work.WorkScheduler

class HistoryFragment: BaseFragment<HistoryBinding>(), ScreenAutoTracker {
    lateinit var stateHelper: DefaultStateHelper
    /**
     * The dialog is created once per fragment; its deleteListener is set in onViewCreated, before
     * any click can show it.
     */
    private val deleteDialog: HistoryDeleteDialog = HistoryDeleteDialog()
    val adapter: HistorySelectAdapter by lazy {
        HistorySelectAdapter()
    }
    val viewModel: HistoryViewModel by viewModels {
        HistoryViewModel.HistoryViewModelFactory()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        HistoryBinding.bind(inflater.inflate(R.layout.history_frag, null, false))

    /**
     * Entering or leaving select mode always clears the current selection. Toggling therefore
     * never carries stale selections into the new mode.
     */
    fun setSelectMode(selected: Boolean) {
        val visibility = if (selected) {
            View.VISIBLE
        } else {
            View.GONE
        }

        mBinding.selectGroup.visibility = visibility
        adapter.apply {
            isEditMode = selected
            clearSelection()
        }
    }

    override fun onDestroyView() {
        // Subscriptions touch mBinding, so they are disposed before super tears the view down.
        disposables.dispose()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Each resume sends a small synthetic upward nested scroll (dy = -24) through the list. It
        // then posts the task to run 300 ms later on the animation timeline.
        val animationTask = HistoryDispatchTask(this, 0)
        mBinding.historyList.run {
            startNestedScroll(View.SCROLL_AXIS_VERTICAL)
            dispatchNestedScroll(0, -24, 0, 0, null)
            stopNestedScroll()

            postOnAnimationDelayed(animationTask, 300)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val menu = mBinding.toolbar
        menu.inflateMenu(R.menu.history_manager_menu)
        // Both toolbar items start hidden. Item 0 is shown only once the loaded history is
        // non-empty, and item 1 is hidden again when a boolean event arrives.
        menu.menu[0].isVisible = false
        menu.menu[1].isVisible = false
        menu.setOnMenuItemClickListener(CommentMultiListener(this, 2))

        val historyList = mBinding.historyList
        historyList.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            itemAnimator = null
            adapter = this@HistoryFragment.adapter
        }.addItemDecoration(
            SpacingItemDecoration(SpacingItemDecoration.SpacingParams().apply {
                edgeLeft = 20
                edgeRight = 20
                edgeTop = 14
                edgeBottom = 14
                spacingHorizontal = 14
                spacingVertical = 14
            })
        )
        historyList.addOnItemTouchListener(HistoryItemClickListener(this))

        // The helper is bound to the view lifecycle, not the fragment's, so it follows view
        // re-creation. Its error state offers a retry that asks the view model to request the
        // history again.
        stateHelper = DefaultStateHelper(mBinding.historyListState).apply {
            attachLifecycle(viewLifecycleOwner)

            setEmptyState(
                R.drawable.img_list_empty_state,
                getString(R.string.there_is_nothing)
            )

            setErrorState(getString(R.string.something_went_wrong), {
                viewModel.requestHistory()
            })
        }

        mBinding.toolbar.setNavigationOnClickListener(ViewClickDispatcher(this, 6))
        deleteDialog.deleteListener = DeleteConfirmListener(this)

        addDisposable(
            adapter.selectedCount.subject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    AdCallbackDispatcher( { selectedCount ->
                        val selectAllCheckbox = mBinding.selectAllCheckbox
                        // The select-all box is checked when every row is selected, or when the
                        // list is empty. For example, 3 rows with 3 selected gives checked, 3 rows
                        // with 2 selected gives unchecked, and 0 rows gives checked.
                        selectAllCheckbox.setChecked(
                            selectedCount != null && selectedCount == adapter.data.size
                                    || adapter.data.size == 0
                        )

                        // With a zero count, the delete control shows the plain "delete" label,
                        // turns gray and is disabled. Any other count shows the formatted count
                        // label, dark text, and is enabled.
                        val selectedCountZero = selectedCount == 0
                        mBinding.historyDeleteCheckbox.apply {
                            val deleteText = when {
                                !selectedCountZero -> {
                                    String.format(
                                        this@HistoryFragment.resources.getString(R.string.library_select_delete_count),
                                        selectedCount
                                    )
                                }
                                else -> {
                                    this@HistoryFragment.resources.getString(R.string.delete)
                                }
                            }
                            this.setText(deleteText)

                            when {
                                !selectedCountZero -> {
                                    setTextColor(Color.parseColor("#FF333333"))
                                    setButtonDrawable(R.drawable.ic_download_list_delete)
                                    setEnabled(true)
                                }
                                else -> {
                                    setTextColor(Color.parseColor("#FFCCCCCC"))
                                    setButtonDrawable(R.drawable.ic_download_list_delete_gray)
                                    setEnabled(false)
                                }
                            }
                        }

                    }, 14
                )
            )
        )

        addDisposable(
            viewModel.historyListSubject.hide().observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    CallbackWrapper({ books: List<app.model.BookAndExtension> ->
                        val list = books.mapTo(ArrayList(books.size)) {
                            val book = it.component1()
                            val extension = it.component2()

                            // chapterPosition is stored 0-based and shown 1-based, so position 0
                            // becomes chapter 1. A book without a vertical cover gets an empty
                            // cover string.
                            BookListItem2(
                                book.id,
                                book.name,
                                extension.chapterId,
                                extension.chapterTitle,
                                extension.chapterPosition + 1,
                                extension.indexPosition,
                                extension.readTime,
                                book.cover?.vert ?: "",
                                null,
                                0,
                                0,
                            )
                        }

                        // DiffUtil is used only when rows already exist, with move detection on.
                        // The first load just sets the data.
                        if (adapter.data.isNotEmpty()) {
                            val diff = DiffUtil.calculateDiff(HistoryDiffCallback(adapter.data, list), true)
                            adapter.setNewDiffData(diff, list)
                        } else {
                            adapter.setNewData(list)
                        }

                        // The state view is decided after the adapter update, so it reflects the
                        // new list.
                        if (adapter.data.isEmpty()) {
                            stateHelper.showEmpty()
                        } else {
                            stateHelper.showContent()
                        }

                        mBinding.toolbar.menu[0].isVisible = (adapter.data.size != 0)
                    }, 16)
                )
        )

        addDisposable(
            viewModel.booleanEvents.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(MultiLambdaAdapter({
                    adapter.clearSelection()
                    mBinding.toolbar.menu[1].isVisible = false
                    mBinding.toolbar.menu[0].isVisible = (adapter.data.size != 0)

                    setSelectMode(false)
                }, 11))
                .subscribe()
        )

        addDisposable(
            AppHelper.clicks(mBinding.selectAllGroup)
                .subscribe(BookDetailConsumer({
                    // Selecting all fills the id and position sets from the current data and
                    // pushes data.size into selectedCount. That emission then drives the checkbox
                    // and delete-button observer above. notifyDataSetChanged redraws every row's
                    // selection state.
                    if (!mBinding.selectAllCheckbox.isChecked) {
                        mBinding.selectAllCheckbox.isChecked = true
                        val adapter = adapter
                        adapter.apply {
                            selectedBookIds.addAll(data.map { it.bookId })
                            selectedPositions.addAll(0 until this.data.size)
                            selectedCount.setValue(this.data.size)
                        }
                        adapter.notifyDataSetChanged()
                    } else {
                        mBinding.selectAllCheckbox.isChecked = false
                        adapter.clearSelection()
                    }

                }, 17))
        )

        addDisposable(
            AppHelper.clicks(mBinding.historyDelete)
                .subscribe(ActionConsumer({
                    // With nothing selected, the click does nothing. Otherwise the confirm dialog
                    // opens, and DeleteConfirmListener handles the confirmation.
                    if (adapter.selectedBookIds.isNotEmpty()) {
                        deleteDialog.show(
                            parentFragmentManager,
                            getString(R.string.library_delete_history_dialog_hint)
                        )
                    }
                }, 19))
        )

        // A background pull of book history is queued on every view creation. The list itself is
        // fed through historyListSubject.
        WorkScheduler.enqueueBookHistoryPull()
    }

    /**
     * This screen name and the title property are what ScreenAutoTracker reports for this screen
     * in analytics.
     */
    override fun getScreenUrl() = "history"

    override fun getTrackProperties(): JSONObject {
        val result = JSONObject()
        // The dollar sign is escaped so the key is the literal "$title" rather than a Kotlin
        // string template.
        result.put("\$title", "history")
        return result
    }

    companion object {
        /** Read by the Java dispatchers (a decompiler marker). */
        @JvmField
        val companion = this
    }
}
