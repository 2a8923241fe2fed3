/*
 * Turns one Recommend into a row of Epoxy book cards, one per entry in its data list, and forwards
 * card taps and visibility events to listeners the host sets. setData stores the recommendation
 * and rebuilds. setBookIds replaces the ids already in the library and rebuilds only once data
 * exists, so the two may be called in either order. Clicks leave through an
 * EpoxyOnItemClickListener with a numeric code, and visibility changes go to two optional lambdas.
 * While a listener is null, its events are dropped.
 */
package app.framework.common.ui.library.dialog

import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import com.airbnb.epoxy.EpoxyController
import com.noveldawn.app.R
import app.model.Recommend

class RecommendDialogController : EpoxyController() {

    private var data: Recommend? = null

    fun setData(recommend: Recommend) {
        this.data = recommend
        requestModelBuild()
    }

    private val bookIds = mutableListOf<Int>()

    /**
     * The ids are copied into the owned list, so later changes to the caller's list do not alter
     * the inLib flags.
     */
    fun setBookIds(bookIds: List<Int>) {
        this.bookIds.clear()
        this.bookIds.addAll(bookIds)
        if (data != null) {
            requestModelBuild()
        }
    }

    override fun buildModels() {
        data?.let { data ->
            data.data.forEachIndexed { index, book ->
                val id = book.id
                recommendDialogSixItem {
                    // The index is part of the id so a book listed twice still gets distinct model
                    // ids, e.g. "recommendDialogSixItem 42 0" and "recommendDialogSixItem 42 3".
                    id("recommendDialogSixItem $id $index")
                    title(data.name)
                    book(book)
                    recommend(data)
                    // Recomputed from bookIds on every build, which is how a setBookIds call
                    // refreshes each card's add button.
                    inLib(bookIds.contains(id))
                    sensorData(
                        ItemSensorData(
                            id.toString(),
                            index,
                            index,
                            0,
                            data.id.toString(),
                        )
                    )
                    // The add button is recognised by its view id; every other click, such as one
                    // on the card root, takes the open-book branch.
                    listener { view, _book, _recommend, sensorData ->
                        if (view.id == R.id.btn_add_library) {
                            // 12: add the book to the library
                            onItemClicked(12, _book)
                        } else {
                            // 1: open the book
                            onItemClicked(
                                1, Pair(_book, _recommend),
                                sensorData = sensorData
                            )
                        }
                    }
                    visibleChangeListener { visible, sensorData ->
                        onItemVisibleChangeListener(visible, sensorData)
                    }
                    // Only the recommend id and the visibility are passed on; the middle argument
                    // is ignored.
                    fullVisibleChangeListener { visible, _, recommendId ->
                        onItemFullVisibleChangeListener(recommendId, visible)
                    }
                }
            }
        }
    }

    private var epoxyOnItemClickListener: EpoxyOnItemClickListener? = null

    fun setOnEpoxyItemClickedListener(epoxyOnItemClickListener: EpoxyOnItemClickListener?) {
        this.epoxyOnItemClickListener = epoxyOnItemClickListener
    }

    /**
     * Wraps the external listener so the model lambdas need no null check; nothing happens when
     * none is set.
     */
    private fun onItemClicked(
        code: Int, data: Any? = null, type: String? = null, sensorData: ItemSensorData? = null
    ) {
        epoxyOnItemClickListener?.onClick(code, data, type, sensorData)
    }

    private var bookItemVisibleChangeListener: ((itemVisible: Boolean, sensorData: ItemSensorData) -> Unit)? =
        null

    fun setOnBookItemVisibleChangeListener(listener: ((itemVisible: Boolean, sensorData: ItemSensorData) -> Unit)?) {
        bookItemVisibleChangeListener = listener
    }

    private fun onItemVisibleChangeListener(
        itemVisible: Boolean,
        sensorData: ItemSensorData
    ) {
        bookItemVisibleChangeListener?.invoke(itemVisible, sensorData)
    }

    private var bookItemFullVisibleChangeListener: ((String, Boolean, Int?) -> Unit)? =
        null

    fun setOnBookItemFullVisibleChangeListener(listener: ((String, Boolean, Int?) -> Unit)?) {
        bookItemFullVisibleChangeListener = listener
    }

    private fun onItemFullVisibleChangeListener(recommendId: String, itemVisible: Boolean) {
        // The third argument is always 0 from this controller.
        bookItemFullVisibleChangeListener?.invoke(recommendId, itemVisible, 0)
    }
}
