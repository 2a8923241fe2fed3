/*
 * Turns an ActionDetail's books into Epoxy rows and sends their clicks to one
 * EpoxyOnItemClickListener. setData stores the detail and rebuilds. setBookIds marks books already
 * in the library, but it rebuilds only once data exists, since buildModels draws nothing before
 * then.
 */
package app.framework.common.view.actiondialog

import domain.ActionDetail
import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import com.airbnb.epoxy.EpoxyController
import com.noveldawn.app.R

class DialogSixController : EpoxyController() {

    private var data: ActionDetail? = null

    /**
     * Optional; while it is null, clicks from the rows are dropped.
     */
    private var epoxyOnItemClickListener: EpoxyOnItemClickListener? = null
    private fun onItemClicked(
            type: Int,
            objectId: Any? = null,
            objectName: String? = null,
    ) {
        if (epoxyOnItemClickListener != null) {
            epoxyOnItemClickListener?.onClick(type, objectId, objectName)
        }
    }

    fun setOnEpoxyItemClickedListener(onItemClickListener: EpoxyOnItemClickListener?) {
        this.epoxyOnItemClickListener = onItemClickListener
    }

    fun setData(data: ActionDetail) {
        this.data = data
        requestModelBuild()
    }

    /**
     * A private copy of the caller's ids, cleared and refilled on each setBookIds call, so later
     * edits to the passed list have no effect.
     */
    private val bookIds = mutableListOf<Int>()

    fun setBookIds(bookIds: List<Int>) {
        this.bookIds.clear()
        this.bookIds.addAll(bookIds)
        if (data != null) {
            requestModelBuild()
        }
    }

    override fun buildModels() {
        val data = data ?: return
        data.books.forEachIndexed { idx, book ->
            dialogSixItem {
                // Book id plus position keeps ids unique even if a book repeats; for example, book
                // 7 at index 2 gives "dialogSixItem 7 2".
                id("dialogSixItem ${book.id} $idx")
                title(data.title)
                book(book)
                sensorData(ItemSensorData(
                        bookId = book.id.toString(),
                        indexInGroup = idx,
                        indexInPage = idx,
                        recommendIndex = 0,
                        recommendId = data.id.toString()
                ))
                inLib(bookIds.contains(book.id))
                // The button and the row share this listener, so the clicked view's id picks the
                // type: 12 for the add-library button, 1 for anything else.
                listener { view, book, sensorData ->
                    if (view.id == R.id.btn_add_library) {
                        onItemClicked(12, book)
                    } else {
                        onItemClicked(1, book)
                    }
                }
            }
        }
    }
}
