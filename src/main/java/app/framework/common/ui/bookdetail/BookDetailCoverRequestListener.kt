/*
 * Glide listener that copies a successfully loaded cover drawable into the detail fragment's
 * background image view.
 */
package app.framework.common.ui.bookdetail

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class BookDetailCoverRequestListener(val fragment: BookDetailFragment) :
    RequestListener<Drawable> {
    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        fragment.mBinding.ivBg.setImageDrawable(resource)
        // Returning false leaves the request unhandled here, so Glide still delivers the result to
        // its target as usual; failures are passed on the same way.
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        return false
    }
}
