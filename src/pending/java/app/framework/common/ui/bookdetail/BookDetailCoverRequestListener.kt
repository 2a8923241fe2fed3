package app.framework.common.ui.bookdetail

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.d_2

/**
 * Mirrors each loaded drawable into ivBg as well.
 */
class BookDetailCoverRequestListener(val fragment: BookDetailFragment) :
    d_2<Drawable> {
    override fun a(resource: Drawable?): Boolean {
        fragment.requireBinding().ivBg.setImageDrawable(resource)
        return false
    }

    override fun b() {
    }
}
