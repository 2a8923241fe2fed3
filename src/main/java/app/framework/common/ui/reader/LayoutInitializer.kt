/*
 * Builds the reader's PageLayout from saved reading preferences. It resolves the theme from the
 * stored theme id and takes either the already loaded config or a newly created one as the source
 * of defaults. It then copies each stored font size, margin, spacing value and flag onto a new
 * OptionConfig for that theme. Language and typeface are resolved separately, and the finished
 * config is wrapped with a new TextPaints.
 */
package app.framework.common.ui.reader

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.noveldawn.app.R
import group.deny.reader.config.OptionConfig
import group.deny.reader.config.OptionLoader
import pagelayout.PageLayout
import paint.TextPaints
import java.util.Locale

internal class LayoutInitializer(private val fragment: ReaderFragment) : () -> PageLayout {
    override fun invoke(): PageLayout {
        val context = fragment.requireContext()
        // When no theme id is stored, the default "default.light" is used, which keeps the
        // non-null assertion from failing.
        val defaultTheme = OptionLoader.findTheme(
            OptionLoader.preferences(context).getString("theme_id", "default.light")!!
        )
        // Used only as a source of fallback values: the loaded config when one exists, otherwise a
        // config created for the resolved theme.
        val defaultConfig = OptionLoader.config ?: OptionLoader.createConfig(defaultTheme)
        // The values below are written onto this new config, so the defaults object is only read
        // in this method.
        val config = OptionConfig(defaultTheme)
        // Each key falls back to the matching field of the defaults, so a key that was never saved
        // keeps the default layout value.
        config.primaryFontSize = OptionLoader.preferences(context)
            .getInt("primary_font_size", defaultConfig.primaryFontSize)
        config.secondaryFontSize = OptionLoader.preferences(context)
            .getInt("secondary_font_size", defaultConfig.secondaryFontSize)
        config.marginTop = OptionLoader.preferences(context)
            .getInt("margin_top", defaultConfig.marginTop)
        config.marginStart = OptionLoader.preferences(context)
            .getInt("margin_start", defaultConfig.marginStart)
        config.marginEnd = OptionLoader.preferences(context)
            .getInt("margin_end", defaultConfig.marginEnd)
        config.marginBottom = OptionLoader.preferences(context)
            .getInt("margin_bottom", defaultConfig.marginBottom)
        config.lineSpaceExtra = OptionLoader.preferences(context)
            .getInt("line_space_extra", defaultConfig.lineSpaceExtra)
        config.paragraphSpaceExtra = OptionLoader.preferences(context)
            .getInt("paragraph_space_extra", defaultConfig.paragraphSpaceExtra)
        config.headerMarginTop = OptionLoader.preferences(context)
            .getInt("header_margin_top", defaultConfig.headerMarginTop)
        config.headerMarginBottom = OptionLoader.preferences(context)
            .getInt("header_margin_bottom", defaultConfig.headerMarginBottom)
        config.marginTopExtra = OptionLoader.preferences(context)
            .getInt("margin_top_extra", defaultConfig.marginTopExtra)
        config.indent = OptionLoader.preferences(context)
            .getBoolean("indent", defaultConfig.indent)
        config.justify = OptionLoader.preferences(context)
            .getBoolean("justify", defaultConfig.justify)
        // The Elvis operator turns a null result into an empty string.
        config.restoreTheme = OptionLoader.preferences(context)
            .getString("restoreTheme", defaultConfig.restoreTheme)
            ?: ""
        // The stored code is lowercased with an English locale before it is compared with each
        // enum value, so a mixed-case stored code matches a lowercase value. A missing key or an
        // unknown code falls back to the default language.
        config.lang = OptionLoader.preferences(context)
            .getString("lang", null)
            ?.let { lang ->
                OptionConfig.LANG.values()
                    .firstOrNull { it.value == lang.lowercase(Locale.ENGLISH) }
            }
            ?: defaultConfig.lang
        // The typeface comes from the view model's font type, not from a preference key. Any type
        // other than LATO or LIBRE gets the platform default.
        config.typeface = when (fragment.viewModel.fontType) {
            TextFontType.LATO -> ResourcesCompat.getFont(fragment.requireContext(), R.font.lato_font)
            TextFontType.LIBRE -> ResourcesCompat.getFont(
                fragment.requireContext(),
                R.font.librebaskerville_font
            )
            else -> Typeface.DEFAULT
        }
        // Each call creates its own TextPaints for the new layout.
        return PageLayout(TextPaints(), config)
    }
}
