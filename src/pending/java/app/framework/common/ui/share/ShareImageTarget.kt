package app.framework.common.ui.share

import a3.f_2
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareDialog
import z2.c_2

/**
 * Takes the bitmap loaded for the Facebook button and shares it as a single photo.
 */
class ShareImageTarget(private val fragment: ShareDialogFragment) :
    c_2(Int.MIN_VALUE, Int.MIN_VALUE) {
    override fun a(o: Any, f: f_2?) {
        val bitmap = o as Bitmap
        // Both dialogs close before the share dialog opens.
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

    override fun d(
        errorDrawable: Drawable?
    ) {
        // On failure only the loading dialog closes, and the sheet stays open.
        fragment.loadingDialog.dismiss()
    }

    override fun h(placeholder: Drawable?) {

    }
}
