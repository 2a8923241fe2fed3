package group.deny.reader.config

import android.content.Context
import android.content.SharedPreferences

/** Holds the reader's themes and default options, and the preferences the reader settings live in. */
object OptionLoader {
    /** The defaults the application sets up at start; null until then. */
    @JvmStatic
    var config: OptionConfig? = null

    private val themes = listOf(
        ReaderTheme("default.light", false, 0xFFFFFFFF.toInt(), 0xFF22162E.toInt(), 0xFF22162E.toInt(), 0xFF999999.toInt()),
        ReaderTheme("theme.1", false, 0xFFF5F1E8.toInt(), 0xFF333333.toInt(), 0xFF222222.toInt(), 0xFF8C8577.toInt()),
        ReaderTheme("theme.2", false, 0xFFE9DFC7.toInt(), 0xFF3B3327.toInt(), 0xFF2B241A.toInt(), 0xFF8A7C62.toInt()),
        ReaderTheme("theme.3", false, 0xFFD8EAD3.toInt(), 0xFF2D3A2A.toInt(), 0xFF1F2A1D.toInt(), 0xFF6F8569.toInt()),
        ReaderTheme("theme.4", false, 0xFFDCE6F0.toInt(), 0xFF26313D.toInt(), 0xFF1A232C.toInt(), 0xFF6C7C8C.toInt()),
        ReaderTheme("theme.5", true, 0xFF2B2B2B.toInt(), 0xFFB8B8B8.toInt(), 0xFFD0D0D0.toInt(), 0xFF7A7A7A.toInt()),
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
