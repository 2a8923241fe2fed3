/*
 * Turns a list of notifications into Epoxy rows plus at most one paging footer, and tracks an edit
 * mode and a set of selected ids. Each public mutator changes this shared state and then requests
 * a model build, so the list redraws from it; resetLoadMoreState is the one exception.
 */
package app.framework.common.ui.message

import app.framework.common.ui.home.epoxy_models.LoadMoreEndedItemModel
import app.framework.common.ui.home.epoxy_models.LoadMoreFailedItemModel
import app.framework.common.ui.home.epoxy_models.LoadMoreViewItemModel

import app.model.NewMessage

import com.airbnb.epoxy.EpoxyController

import group.deny.app.util.RichTextParser

class NotificationController(private val clickLinkListener: RichTextParser.LinkClickListener) : EpoxyController() {

    private var showLoadMore = false
    private var showLoadMoreEnded = false
    private var showLoadMoreFailed = false

    /**
     * Rows keep insertion order; addData appends a page, setData replaces the whole list.
     */
    private val totalNotifications = arrayListOf<NewMessage>()
    private var isEditMode = false
    private val selectedItems = mutableSetOf<Int>() // 存储已选中通知的 id
    val totalItemCount: Int
        get() = totalNotifications.size

    /**
     * Invoked with the value a row's position click passes in; while it is null such clicks do
     * nothing.
     */
    private var singleItemDeleteListener: ((NotificationId: Int) -> Unit)? = null

    override fun buildModels() {
        // With an empty list nothing is built, not even a load-more footer.
        if (totalNotifications.isNotEmpty()) {
            for (notification in totalNotifications) {
                add(
                    NotificationItem_().apply {
                        // Epoxy needs distinct model ids, so two messages with the same id would
                        // clash here.
                        idText("notificationItem ${notification.id}")
                        message(notification)
                        editMode(isEditMode)
                        selected(selectedItems.contains(notification.id))
                        listener(clickLinkListener)
                        positionClickListener {
                            singleItemDeleteListener?.invoke(it)
                        }
                        selectionListener { id, isChecked ->
                            if (isChecked) {
                                //执行添加逻辑
                                selectedItems.add(id)
                            } else {
                                //执行移除逻辑
                                selectedItems.remove(id)
                            }
                            // Rebuilding after each toggle redraws the row with its new selected
                            // state; adding an id twice changes nothing since it is a set.
                            requestModelBuild()
                        }
                    }
                )
            }

            // The checks run in this order, so if ended and failed are both set only the ended
            // footer appears.
            if (showLoadMoreEnded) {
                add(LoadMoreEndedItemModel().apply {
                    withLoadMoreEndedId()
                })
            } else if (showLoadMoreFailed) {
                add(LoadMoreFailedItemModel().apply {
                    id("load_more_failed")
                })
            } else if (showLoadMore) {
                add(LoadMoreViewItemModel().apply {
                    id("load_more_view")
                })
            }
        }
    }

    fun getSelectedItems(): Set<Int> {
        // Returns the live set, so later toggles and exitEditMode change what a caller holds.
        return selectedItems
    }

    fun addData(data: List<NewMessage>) {
        totalNotifications.addAll(data)
        // A newly arrived page clears any footer until one of the show methods is called again.
        resetLoadMoreState()
        requestModelBuild()
    }


    fun deleteData(ids: IntArray): Int {
        val idSet = ids.toSet()
        // Ids not in the list are ignored: five rows and ids [2, 9] with only 2 present leave four
        // rows, and 4 is returned.
        totalNotifications.removeAll(totalNotifications.filter { notifications ->
            idSet.contains(notifications.id)
        })
        if (isEditMode) {
            // exitEditMode also clears the selection and rebuilds, so each branch ends with one
            // rebuild.
            exitEditMode()
        } else {
            requestModelBuild()
        }
        return totalNotifications.size
    }

    fun enterEditMode() {
        isEditMode = true
        requestModelBuild()
    }

    fun exitEditMode() {
        selectedItems.clear()  // 清空已选中的通知
        isEditMode = false
        requestModelBuild()
    }

    /**
     * Does not rebuild by itself; the change shows at the next model build.
     */
    fun resetLoadMoreState() {
        showLoadMore = false
        showLoadMoreEnded = false
        showLoadMoreFailed = false
    }

    fun setData(data: List<NewMessage>) {
        totalNotifications.clear()
        totalNotifications.addAll(data)
        if (totalNotifications.isNotEmpty()) {
            requestModelBuild()
        }
    }

    fun showLoadMore() {
        showLoadMore = true
        requestModelBuild()
    }

    fun showLoadMoreEnded() {
        showLoadMoreEnded = true
        requestModelBuild()
    }

    fun showLoadMoreFailed() {
        showLoadMoreFailed = true
        requestModelBuild()
    }

    fun setOnSingleItemDeleteListener(listener: (NotificationId: Int) -> Unit) {
        singleItemDeleteListener = listener
    }
}
