/*
 * Starts a Glide bitmap load of the book's vertical cover as soon as it is constructed.
 * getCoverImage returns null until the bitmap arrives, when the book or URL is missing, or after
 * Glide clears it.
 */
package group.deny.app.reader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.model.Book
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** Loads [book]'s cover image through Glide; [getCoverImage] gives it once it has arrived. */
class CoverLoader(book: Book?, context: Context) {
    /**
     * Volatile because Glide sets it from its callback, while getCoverImage may be read from
     * another thread.
     */
    @Volatile
    private var cover: Bitmap? = null

    init {
        val url = book?.cover?.vert
        if (!url.isNullOrEmpty()) {
            Glide.with(context.applicationContext).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    cover = resource
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    cover = null
                }
            })
        }
    }

    fun getCoverImage(): Bitmap? = cover
}
