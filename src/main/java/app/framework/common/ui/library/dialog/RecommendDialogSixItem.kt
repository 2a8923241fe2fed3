/*
 * Card view for one recommended book: a section title, the book name, a cover loaded through Glide
 * and an add-to-library button. Properties are assigned first, and bind() then pushes them into
 * the inflated layout. book, recommend and sensorData must therefore be set before bind, or the
 * lateinit access throws. The button and the card root both report taps through the same listener
 * and pass the clicked view, so callers can tell the two apart.
 */
package app.framework.common.ui.library.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.framework.common.ui.home.ItemSensorData
import com.bumptech.glide.request.RequestOptions
import com.noveldawn.app.R
import app.ui.binding.BookCardBinding
import imageloader.GlideApp
import app.model.Book
import app.model.Recommend
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

@SuppressLint("ViewConstructor")
class RecommendDialogSixItem(context: Context) : FrameLayout(context, null, 0) {
    companion object {
        const val defaultValue: Int = 0
    }

    /**
     * Inflated on first access with attachToRoot false, then attached as a child here by addView.
     */
    private val binding: BookCardBinding by lazy {
        BookCardBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.item_user_action_dialog_book, this, false)
                .also { view ->
                    addView(view)
                })
    }
    lateinit var book: Book
    lateinit var recommend: Recommend
    var inLib = false
    lateinit var sensorData: ItemSensorData
    @JvmField
    var title = ""

    fun bind() {
        binding.title.text = title
        binding.bookName.text = book.name
        binding.addLibraryButton.apply {
            text = this@RecommendDialogSixItem.context.getString(
                if (inLib) R.string.reader_setting_added
                else R.string.reader_setting_add_library
            )
            // Once the book is in the library, the button is disabled, so it can no longer fire
            // the listener.
            isEnabled = !inLib
            setOnClickListener {
                listener?.invoke(
                    it, book, recommend, sensorData
                )
            }
        }
        binding.rootView.setOnClickListener { listener?.invoke(it, book, recommend, sensorData) }
        binding.run {
            GlideApp.with(cover)
                .load(book.cover?.vert ?: "")
                .apply(
                    RequestOptions().placeholder(R.drawable.place_holder_cover)
                        .error(R.drawable.default_cover)
                )
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(cover)
        }
    }

    /**
     * Assigned from outside after construction; while it is null, taps on the button or the card
     * do nothing.
     */
    var listener: ((View, Book, Recommend, ItemSensorData) -> Unit?)? = null
    var visibleChangeListener: ((itemVisible: Boolean, sensorData: ItemSensorData) -> Unit?)? =
        null
    var fullVisibleChangeListener: ((itemVisible: Boolean, bookId: String, recommendId: String) -> Unit?)? =
        null

}
