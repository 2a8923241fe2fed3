package app.framework.common.ui.reader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

/**
 * Delivers the loaded bitmap straight to the cover view. h is empty, so clearing leaves the
 * previous cover shown.
 */
class CoverBitmapTarget(private val fragment: ReaderFragment, width: Int, height: Int) : z2.c_2<Bitmap>(width,
    height
) {
    override fun a(resource: Bitmap, transition: a3.f_2<in Bitmap>?) {
        fragment.mBinding.coverView.setCoverBitmap(resource)
    }

    override fun h(placeholder: Drawable?) {}
}
