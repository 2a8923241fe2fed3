package group.deny.app.reader

import android.graphics.Canvas
import android.graphics.Rect
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import app.framework.common.ui.reader.drawable.ChapterUnlockDrawable
import pagelayout.PageLayout
import progress.ProgressDrawable

/**
 * A locked chapter shown on its end page: the unlock panel [unlockDrawable] and what the page
 * with the chapter's opening is drawn with (title and preview text, top-aligned or centred).
 */
class UnlockState(
    val chapterIndex: Int,
    val unlockDrawable: ChapterUnlockDrawable?,
    val topAligned: Boolean,
) {
    val canvas = Canvas()
    val textBounds = Rect()
    val headerDrawable = ProgressDrawable()
    val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)

    /** Lays [text] out across the text area with the current paint, centred when [centered]. */
    fun layoutText(layout: PageLayout, text: String, centered: Boolean): StaticLayout =
        StaticLayout.Builder.obtain(text, 0, text.length, paint, layout.textAreaWidth().toInt().coerceAtLeast(1))
            .setAlignment(if (centered) Layout.Alignment.ALIGN_CENTER else Layout.Alignment.ALIGN_NORMAL)
            .build()

    /** Shows the battery [level] in the header and colours it for the theme. */
    fun updateDrawables(level: Int, layout: PageLayout) {
        headerDrawable.setProgress(level)
        headerDrawable.paint.color = layout.config.iconColor()
        headerDrawable.invalidateSelf()
    }
}
