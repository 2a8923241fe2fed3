/*
 * Binds each ActAll event to a list row. The event status picks the time label, decides which
 * badge shows and decides whether the cover image is greyed. The expiry time is converted from
 * seconds and formatted with a pattern from string resources. Glide then loads the image and adds
 * the nested GrayscaleTransformation only for expired events.
 */
package app.framework.common.ui.activitycenter

import android.graphics.Bitmap
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noveldawn.app.R

import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import app.model.ActAll

class ActivityAdapter: BaseQuickAdapter<ActAll, BaseViewHolder>(R.layout.item_activity) {

    override fun convert(helper: BaseViewHolder, item: ActAll) {
        val context = helper.itemView.context

        // Status 2 means expired, and every other value gets the ongoing text, not only 1; setGone
        // shows the expired badge only for 2 and the ongoing badge only for 1, so other values
        // show neither badge.
        val timeRes = if (item.eventStatus == 2) R.string.actcenter_expired_time else R.string.actcenter_ongoing_time
        // expiryTime is in seconds; multiplying by a Long literal does the math in Long, so 90
        // becomes 90000 ms.
        val timestampMs = item.expiryTime * 1000L
        val timeFormat = context.getString(R.string.date_format)
        val simpleDateFormat = SimpleDateFormat(timeFormat, Locale.getDefault())
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestampMs

        val time = simpleDateFormat.format(calendar.time)

        helper
            .setText(
                R.id.item_actcenter_time,
                context.getString(timeRes, time)
            )
            .setText(
                R.id.item_actcenter_title,
                item.eventName
            )
            .setGone(
                R.id.item_actcenter_expired,
                item.eventStatus == 2
            )
            .setGone(
                R.id.item_actcenter_ongoing,
                item.eventStatus == 1
            )

        // Both branches share the placeholder and the disk cache strategy; only the expired branch
        // adds the grey transform.
        if (item.eventStatus == 2) {
            Glide.with(helper.itemView)
                .load(item.image)
                .placeholder(R.drawable.placeholder_gray)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .transform(GrayscaleTransformation())
                .into(helper.getView<ImageView>(R.id.item_actcenter_image))
        } else {
            Glide.with(helper.itemView)
                .load(item.image)
                .placeholder(R.drawable.placeholder_gray)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(helper.getView<ImageView>(R.id.item_actcenter_image))
        }
    }

    class GrayscaleTransformation : BitmapTransformation() {
        override fun updateDiskCacheKey(messageDigest: MessageDigest) {

        }

        override fun transform(
            pool: BitmapPool,
            toTransform: Bitmap,
            outWidth: Int,
            outHeight: Int
        ): Bitmap {
            val width = toTransform.width
            val height = toTransform.height

            // The result takes the source's size, not outWidth by outHeight.
            val bmpGrayscale = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

            var c = 0
            var grey = 0
            var red = 0
            var green = 0
            var blue = 0

            val bmpOriginalPixels = IntArray(width * height)
            toTransform.getPixels(bmpOriginalPixels, 0, width, 0, 0, width, height)

            var i = 0
            while (i < width) {
                var j = 0
                while (j < height) {
                    // getPixels stores rows of length width, so this index does not treat i and j
                    // as x and y; it still visits every array position exactly once, which is
                    // enough for a per-pixel change.
                    c = bmpOriginalPixels[i * height + j]
                    // A value of 0, fully transparent black, is kept; every other pixel is made
                    // opaque below.
                    if (c == 0) {
                        ++j
                        continue
                    }
                    red = c and 0x00FF0000 shr 16
                    green = c and 0x0000FF00 shr 8
                    blue = c and 0x000000FF
                    // The weights sum to 1, so grey stays within 0..255; for example, 0xFF804020
                    // gives 3.52 + 28.8 + 56.32 = 88.64, which truncates to 88 and is written as
                    // 0xFF585858.
                    grey = (blue.toFloat() * 0.11 + (green.toFloat() * 0.45 + red.toFloat() * 0.44)).toInt()
                    // fully opaque grey pixel
                    grey = -0x1000000 or (grey shl 16) or (grey shl 8) or grey
                    bmpOriginalPixels[i * height + j] = grey
                    ++j
                }
                ++i
            }

            bmpGrayscale.setPixels(bmpOriginalPixels, 0, width, 0, 0, width, height)
            return bmpGrayscale
        }

    }

}
