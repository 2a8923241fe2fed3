/*
 * A function object holding a ChapterEndAdDrawable; invoking it throws NullPointerException.
 */
package app.framework.common.ui.reader

import android.graphics.drawable.Drawable

internal class ChapterEndAdDrawableDecorationImage(
    private val outer: ChapterEndAdDrawable
) : () -> Drawable {

    override fun invoke(): Drawable {
        throw NullPointerException()
    }
}
