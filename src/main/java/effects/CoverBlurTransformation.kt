/*
 * A Glide bitmap transformation that blurs by scaling the source down to an eighth of each side
 * with filtering, then scaling that back up to the requested size. All instances compare equal and
 * share one cache key, so Glide can reuse a cached result from any of them.
 */
package effects

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/** Blurs a cover for a page backdrop by shrinking it to an eighth and stretching it back with filtering. */
class CoverBlurTransformation(private val context: Context) : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Each side is floored at 1 so sources under 8 pixels still give a valid bitmap: a 5x20
        // source becomes 1x2.
        val small = Bitmap.createScaledBitmap(
            toTransform, (toTransform.width / SCALE).coerceAtLeast(1), (toTransform.height / SCALE).coerceAtLeast(1), true
        )
        return Bitmap.createScaledBitmap(small, outWidth.coerceAtLeast(1), outHeight.coerceAtLeast(1), true)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray())
    }

    override fun equals(other: Any?) = other is CoverBlurTransformation

    override fun hashCode() = ID.hashCode()

    private companion object {
        const val SCALE = 8
        const val ID = "effects.CoverBlurTransformation"
    }
}
