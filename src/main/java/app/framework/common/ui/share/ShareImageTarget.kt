/*
 * Receives the bitmap load started by ShareDialogFragment. On success it closes the loading dialog
 * and the share fragment, wraps the bitmap as a single photo and opens the Facebook ShareDialog.
 * On failure it closes only the loading dialog and leaves the share fragment open.
 */
package app.framework.common.ui.share

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareDialog
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ShareImageTarget(private val fragment: ShareDialogFragment) :
    CustomTarget<Bitmap>(Int.MIN_VALUE, Int.MIN_VALUE) {
    override fun onResourceReady(bitmap: Bitmap, f: Transition<in Bitmap>?) {
        fragment.loadingDialog.dismiss()
        fragment.dismiss()
        SharePhoto.Builder().apply {
            setBitmap(bitmap)
        }.build().run {
            SharePhotoContent.Builder().apply {
                addPhoto(this@run)
            }.build().run {
                ShareDialog(fragment).show(
                    this,
                    ShareDialog.Mode.AUTOMATIC
                )
            }
        }
    }

    override fun onLoadFailed(
        errorDrawable: Drawable?
    ) {
        fragment.loadingDialog.dismiss()
    }

    override fun onLoadCleared(placeholder: Drawable?) {

    }
}
