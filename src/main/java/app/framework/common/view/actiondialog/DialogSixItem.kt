/*
 * A FrameLayout row that shows one book with the dialog title, a cover loaded through Glide and an
 * add-to-library button. Callers set the public properties and then call bind. bind writes them
 * into the inflated layout and routes both the button and the whole row to the same listener.
 */
package app.framework.common.view.actiondialog

import com.bumptech.glide.load.engine.DiskCacheStrategy

import com.bumptech.glide.request.RequestOptions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.framework.common.ui.home.ItemSensorData
import imageloader.GlideApp
import app.model.Book
import app.ui.binding.BookCardBinding
import com.noveldawn.app.R

class DialogSixItem @JvmOverloads constructor(
    context: Context
) : FrameLayout(context, null, 0) {

    companion object {
        const val ITEM_TYPE = 0
    }

    /**
     * Inflation happens on first access, which is the first bind call, and attaches the layout to
     * this view once.
     */
    private val binding: BookCardBinding by lazy {
        val root = LayoutInflater.from(context).inflate(R.layout.item_user_action_dialog_book, this, false)
        addView(root)
        BookCardBinding.bind(root)
    }

    /**
     * Must be assigned, together with sensorData, before bind, which reads both.
     */
    lateinit var book: Book
    var inLib = false
    var title: String = ""

    var listener : ((View, Book, ItemSensorData) -> Unit)? = null
    lateinit var sensorData : ItemSensorData
    var visibleChangeListener : ((Boolean, ItemSensorData) -> Unit)? = null
    var fullVisibleChangeListener : ((Boolean, String) -> Unit)? = null

    fun bind() {
        binding.title.text = title
        binding.bookName.text = book.name
        // Once the book is in the library, the button reads as added and is disabled, so it cannot
        // fire again for that book.
        binding.addLibraryButton.text = context.getString(if(inLib) R.string.reader_setting_added else  R.string.reader_setting_add_library)
        binding.addLibraryButton.isEnabled = !inLib
        binding.addLibraryButton.setOnClickListener {
            listener?.invoke(it, book, sensorData)
        }
        binding.rootView.setOnClickListener {
            listener?.invoke(it, book, sensorData)
        }

        val cover = book.cover?.vert ?: ""
        GlideApp.with(binding.cover)
                .load(cover)
                .apply(
                        RequestOptions.placeholderOf(R.drawable.place_holder_cover).error(R.drawable.default_cover)
                )
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                .into(binding.cover)
    }
}
