package app.framework.common.ui.reader

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

/**
 * Delivers the loaded bitmap straight to the cover view. onLoadCleared is empty, so clearing leaves the
 * previous cover shown.
 */
class CoverBitmapTarget(private val fragment: ReaderFragment, width: Int, height: Int) : CustomTarget<Bitmap>(width,
    height
) {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        fragment.mBinding.readerPageView.setCoverBitmap(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
