package group.deny.reader.config

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

/**
 * One reading theme: the page and text colours the reader draws with. [id] is the name the
 * settings store ("default.light", "theme.1".."theme.5", "night_theme").
 */
class ReaderTheme(
    val id: String,
    val isNight: Boolean,
    val backgroundColor: Int,
    val textColor: Int,
    val titleColor: Int,
    val infoColor: Int,
) {
    /** The page background; [panel] asks for the menu panels' background, drawn a shade darker. */
    fun makeBackground(context: Context, panel: Boolean): Drawable =
        ColorDrawable(if (panel) blend(backgroundColor, if (isNight) 0xFF000000.toInt() else 0xFF808080.toInt()) else backgroundColor)

    private fun blend(color: Int, with: Int): Int {
        val mix = { shift: Int -> (((color shr shift) and 0xFF) * 15 + ((with shr shift) and 0xFF)) / 16 shl shift }
        return (0xFF shl 24) or mix(16) or mix(8) or mix(0)
    }
}
