package transform

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * The book page's header background made from its cover: shrunk and drawn back at full size with
 * filtering, which blurs it, then dimmed so the text over it stays readable.
 */
class CoverTransformation(context: Context) : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val small = Bitmap.createScaledBitmap(toTransform, maxOf(1, toTransform.width / 8), maxOf(1, toTransform.height / 8), true)
        val out = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        canvas.drawBitmap(small, null, Rect(0, 0, outWidth, outHeight), Paint(Paint.FILTER_BITMAP_FLAG))
        canvas.drawColor(0x66000000)
        if (small !== toTransform) small.recycle()
        return out
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) = messageDigest.update(ID.toByteArray())

    override fun equals(other: Any?) = other is CoverTransformation

    override fun hashCode() = ID.hashCode()

    private companion object {
        const val ID = "transform.CoverTransformation"
    }
}
