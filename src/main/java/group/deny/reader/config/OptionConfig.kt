package group.deny.reader.config

import android.graphics.Typeface
import util.DensityUtil

/**
 * The reader's layout options: font sizes and margins in pixels, spacing, indent and justification,
 * and the theme. Views that lay pages out listen for changes through [ConfigListener].
 */
class OptionConfig(theme: ReaderTheme) {
    var theme: ReaderTheme = theme
        private set
    // Sizes are pixels at the screen's density, as the application's own defaults
    // (MatrixApplication: DensityUtil.dp2px(16f) for the text): the header and footer line is
    // small text below the chapter's.
    var primaryFontSize = DensityUtil.dp2px(16f)
    var secondaryFontSize = DensityUtil.spToPx(12f).toInt()
    var marginTop = DensityUtil.dp2px(12f)
    var marginStart = DensityUtil.dp2px(18f)
    var marginEnd = DensityUtil.dp2px(18f)
    var marginBottom = DensityUtil.dp2px(12f)
    var lineSpaceExtra = DensityUtil.dp2px(6f)
    var paragraphSpaceExtra = DensityUtil.dp2px(12f)
    var headerMarginTop = DensityUtil.dp2px(16f)
    var headerMarginBottom = DensityUtil.dp2px(20f)
    var marginTopExtra = 0
    var indent = true
    var justify = true
    var fontBold = false
    var restoreTheme = ""
    var lang = LANG.EN
    var typeface: Typeface? = Typeface.DEFAULT

    private val listeners = LinkedHashSet<ConfigListener>()

    enum class LANG(val value: String) { EN("en"), ZH("zh"), ES("es"), RU("ru"), TH("th") }

    interface ConfigListener {
        fun onConfigChanged(optionsChanged: Boolean, contentChanged: Boolean, fontChanged: Boolean)
    }

    fun addListener(listener: ConfigListener) {
        listeners.add(listener)
    }

    fun setTheme(theme: ReaderTheme) {
        this.theme = theme
    }

    fun setFontSize(px: Int) {
        primaryFontSize = px
    }

    fun setLineSpacing(px: Int) {
        lineSpaceExtra = px
    }

    fun setBold(bold: Boolean) {
        fontBold = bold
    }

    fun setNightMode(night: Boolean) {
        if (theme.isNight != night) theme = OptionLoader.findTheme(if (night) "night_theme" else "default.light")
    }

    /** Tells every listener that options, content layout and fonts may all have changed. */
    fun refresh() {
        for (listener in listeners.toList()) listener.onConfigChanged(true, true, true)
    }

    fun isNightMode() = theme.isNight
    fun themeId() = theme.id
    /** The text colour of the night theme. */
    fun nightTextColor() = OptionLoader.findTheme("night_theme").textColor
    fun paddingLeft() = marginStart
    fun paddingRight() = marginEnd
    fun verticalPadding() = marginTop
    fun topInset() = marginTopExtra
    fun paddingBottom() = marginBottom
    fun titleTopMargin() = headerMarginTop
    fun titleBottomMargin() = headerMarginBottom
    fun paragraphSpacing() = paragraphSpaceExtra
    fun lineSpacing() = lineSpaceExtra
    fun isIndentEnabled() = indent
    fun isJustified() = justify
    /** Restored themes (a non-empty [restoreTheme]) keep the theme's own text colours. */
    fun useThemeColor() = restoreTheme.isEmpty()
    fun textColor() = theme.textColor
    fun getTitleColor() = theme.titleColor
    fun iconColor() = theme.infoColor
}
