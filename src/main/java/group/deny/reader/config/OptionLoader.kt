package group.deny.reader.config

import android.content.Context
import android.content.SharedPreferences

/** Holds the reader's themes and default options, and the preferences the reader settings live in. */
object OptionLoader {
    /** The defaults the application sets up at start; null until then. */
    @JvmStatic
    var config: OptionConfig? = null

    // The day themes' page colours are the ones ReaderSettingView.setFontProgress gives each
    // theme's font-size bar; "night_theme" is the one night theme.
    private val themes = listOf(
        ReaderTheme("default.light", false, 0xFFFFFFFF.toInt(), 0xFF22162E.toInt(), 0xFF22162E.toInt(), 0xFF999999.toInt()),
        ReaderTheme("theme.1", false, 0xFFF1E8D7.toInt(), 0xFF333333.toInt(), 0xFF222222.toInt(), 0xFF7D766A.toInt()),
        ReaderTheme("theme.2", false, 0xFFF3D89C.toInt(), 0xFF3B3327.toInt(), 0xFF2B241A.toInt(), 0xFF6E6046.toInt()),
        ReaderTheme("theme.3", false, 0xFFF0D0DE.toInt(), 0xFF3A2A32.toInt(), 0xFF2A1D24.toInt(), 0xFF7A6070.toInt()),
        ReaderTheme("theme.4", false, 0xFFFFFFFF.toInt(), 0xFF26313D.toInt(), 0xFF1A232C.toInt(), 0xFF6C7C8C.toInt()),
        ReaderTheme("theme.5", false, 0xFFB3D4B4.toInt(), 0xFF2D3A2A.toInt(), 0xFF1F2A1D.toInt(), 0xFF4F654A.toInt()),
        ReaderTheme("night_theme", true, 0xFF111111.toInt(), 0xFF94938F.toInt(), 0xFFA8A7A3.toInt(), 0xFF5E5D5A.toInt()),
    )

    /** The theme with [id], or the default light theme for an unknown id. */
    @JvmStatic
    fun findTheme(id: String): ReaderTheme = themes.firstOrNull { it.id == id } ?: themes[0]

    @JvmStatic
    fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences("reader_options", Context.MODE_PRIVATE)

    @JvmStatic
    fun createConfig(theme: ReaderTheme): OptionConfig = OptionConfig(theme)

    @JvmStatic
    fun create(themeId: String): OptionConfig = createConfig(findTheme(themeId))
}
