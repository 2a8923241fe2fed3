/*
 * Applies each reader setting change to the live page layout, the window or the toolbar. Changes
 * to the layout are written to fragment.pageLayout.config, and each write is followed by
 * refresh(). The animation and line-spacing choices are stored in mPreferences2. Animation, text
 * size and font changes are logged to analytics, and the font choice is also passed to the view
 * model's reader settings.
 */
package app.framework.common.ui.reader

import android.graphics.Typeface
import androidx.core.content.edit
import androidx.core.content.res.ResourcesCompat
import com.noveldawn.app.R
import util.DensityUtil
import group.deny.app.analytics.AnalyticsHelper
import group.deny.app.util.InputMethodUtil
import group.deny.reader.config.OptionLoader
import app.support.AppHelper.Companion.mPreferences2

class ReaderSettingChangeListener(
    private val fragment: ReaderFragment
) : ReaderSettingView.SettingChangeListener {
    override fun onAnimationChanged(animType: Int) {
        fragment.binding().readerPageView.setAnimatorRender(animType)
        mPreferences2.edit { putInt("flip_animation", animType) }
        // Analytics gets a one-based animation number, so animType 0 is logged as "1".
        AnalyticsHelper.logEvent("anim", (animType + 1).toString())
    }

    override fun onSettingToggled(nightMode: Boolean, brightness: Int) {
        if (nightMode) {
            // Night mode passes -1 instead of the chosen brightness; outside night mode the given
            // value is applied.
            InputMethodUtil.setWindowBrightness(fragment.requireActivity().window, -1)
        } else {
            InputMethodUtil.setWindowBrightness(
                fragment.requireActivity().window,
                brightness
            )
        }
    }

    override fun onBrightnessChanged(brightness: Int) {
        // Index 0 gives 2dp of extra line space, 1 gives 10dp and any other value 6dp. The result
        // is converted to pixels before it is set.
        val margin = when (brightness) {
            0 -> 2
            1 -> 10
            else -> 6
        }
        fragment.pageLayout.config.lineSpaceExtra = DensityUtil.dp2px(margin.toFloat())
        fragment.pageLayout.config.refresh()
        // The index is saved under "line_index", not the pixel value.
        mPreferences2.edit {
            putInt("line_index", brightness)
        }
    }

    override fun onThemeChanged(themeId: String) {
        // The setting view's night flag and the config's theme are set first, because every
        // background, colour and icon below is read from config.theme.
        val resource = OptionLoader.findTheme(themeId)
        fragment.binding().readerSettingView.setNightTheme(resource.isNight)
        fragment.pageLayout.config.setTheme(resource)
        fragment.pageLayout.config.refresh()
        // The top panel and the setting view each get their own background built from the new
        // theme.
        fragment.binding().topPanel.background =
            fragment.pageLayout.config.theme.makeBackground(
                fragment.requireContext(),
                true
            )
        fragment.binding().readerSettingView.background =
            fragment.pageLayout.config.theme.makeBackground(
                fragment.requireContext(),
                true
            )
        fragment.binding().readerSettingOutline.setBackgroundResource(
            if (fragment.pageLayout.config.theme.isNight) {
                R.drawable.background_reader_outline_night
            } else R.drawable.background_reader_outline_normal
        )
        fragment.binding().toolbar.setTitleTextColor(
            fragment.pageLayout.config.getTitleColor()
        )
        fragment.binding().toolbar.setNavigationIcon(
            if (fragment.pageLayout.config.theme.isNight) {
                R.drawable.ic_arrow_back_24dp_99fff
            } else {
                R.drawable.ic_arrow_back_24dp
            }
        )
        fragment.binding().toolbar.menu.findItem(R.id.more)
            .setIcon(
                if (fragment.pageLayout.config.theme.isNight) {
                    R.drawable.ic_reader_menu_more_99fff
                } else {
                    R.drawable.ic_reader_menu_more
                }
            )
    }

    override fun onTextSizeChanged(originalTextSize: Int) {
        // The size arrives in sp and is compared in pixels; with a scale of 2, for example, 18sp
        // becomes 36px. An unchanged size returns early, with no refresh and no analytics event.
        val size: Int = DensityUtil.spToPx(originalTextSize.toFloat()).toInt()
        if (fragment.pageLayout.config.primaryFontSize == size) {
            return
        }
        fragment.pageLayout.config.primaryFontSize = size
        fragment.pageLayout.config.refresh()
        AnalyticsHelper.logEvent("font_size", "$size")
    }

    override fun onFontChanged(textFont: TextFontType) {
        when (textFont) {
            TextFontType.LATO -> {
                // Each branch sets the typeface and logs its display name. A single refresh
                // follows the when block.
                fragment.pageLayout.config.typeface =
                    ResourcesCompat.getFont(fragment.requireContext(), R.font.lato_font)
                AnalyticsHelper.logEvent("font_style", fragment.getString(R.string.lato))
            }
            TextFontType.LIBRE -> {
                fragment.pageLayout.config.typeface =
                    ResourcesCompat.getFont(fragment.requireContext(), R.font.librebaskerville_font)
                AnalyticsHelper.logEvent(
                    "font_style",
                    fragment.getString(R.string.libre_baskerville)
                )
            }
            else -> {
                fragment.pageLayout.config.typeface = Typeface.DEFAULT
                AnalyticsHelper.logEvent(
                    "font_style",
                    fragment.getString(R.string.system_default)
                )
            }
        }
        fragment.pageLayout.config.refresh()
        // The stored code is 1 for LATO, 2 for LIBRE and 0 for anything else, and it is passed to
        // setFontSize as it stands.
        val fontStyle: Int = when (textFont) {
            TextFontType.LATO -> 1
            TextFontType.LIBRE -> 2
            else -> 0
        }
        fragment.viewModel.readerSettings.setFontSize(fontStyle)
    }
}
