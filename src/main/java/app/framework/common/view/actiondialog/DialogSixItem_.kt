/*
 * Describes one DialogSixItem row for Epoxy. Chained setters store a title, book, sensor data,
 * in-library flag and click listener, and bind copies all of them onto a view built in code, then
 * calls the view's bind. The dialogSixItem extension at the end creates such a model, runs the
 * caller's initializer on it and adds it to the controller in one step.
 */
package app.framework.common.view.actiondialog

import android.view.View
import android.view.ViewGroup
import app.framework.common.ui.home.ItemSensorData
import app.model.Book
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel

/** The Epoxy model of one [DialogSixItem] row: what the row shows and whom it tells of clicks. */
class DialogSixItem_ : EpoxyModel<DialogSixItem>() {
    private var title: String = ""
    /**
     * book and sensorData are lateinit, so both must be set before bind runs. equals and hashCode
     * also read book.
     */
    private lateinit var book: Book
    private lateinit var sensorData: ItemSensorData
    private var inLib = false
    private var listener: ((View, Book, ItemSensorData) -> Unit)? = null

    fun title(title: String) = apply { this.title = title }
    fun book(book: Book) = apply { this.book = book }
    fun sensorData(sensorData: ItemSensorData) = apply { this.sensorData = sensorData }
    fun inLib(inLib: Boolean) = apply { this.inLib = inLib }
    fun listener(listener: (View, Book, ItemSensorData) -> Unit) = apply { this.listener = listener }

    /**
     * Equality covers title, book and inLib only. A change to just sensorData or the listener does
     * not make Epoxy rebind a row it already shows.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DialogSixItem_ || !super.equals(other)) return false
        return title == other.title && book == other.book && inLib == other.inLib
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + book.hashCode()
        result = 31 * result + inLib.hashCode()
        return result
    }

    /**
     * No layout resource is used, because buildView creates the view in code.
     */
    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: ViewGroup): View = DialogSixItem(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(view: DialogSixItem) {
        view.title = title
        view.book = book
        view.sensorData = sensorData
        view.inLib = inLib
        view.listener = listener
        view.bind()
    }
}

/** Adds a [DialogSixItem_] set up by [modelInitializer] to the controller. */
inline fun EpoxyController.dialogSixItem(modelInitializer: DialogSixItem_.() -> Unit) {
    add(DialogSixItem_().apply(modelInitializer))
}
