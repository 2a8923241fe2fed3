package imageoptions

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/** The image request options the user-action dialogs apply to their banner loads. */
object ImageOptions {
    @JvmStatic
    fun defaults(): RequestOptions = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)
}
