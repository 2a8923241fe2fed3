/*
 * Maps a checked radio id to a theme name and tells the setting listener, then restyles the
 * setting panel: night_theme gets white font icons and selected labels, while other themes get the
 * normal icons and clear the selection.
 */
package app.framework.common.ui.reader

import com.noveldawn.app.R
import elritix.io.component.widget.RadioGroupLayout

/**
 * Applies the reader theme picked in the theme radio group.
 */
class ThemeRadioListener(val settingView: ReaderSettingView) : RadioGroupLayout.OnCheckedListener {

    override fun onCheckedChanged(groupLayout: RadioGroupLayout, id: Int) {

        // getValue throws NoSuchElementException for an id missing from themeNames, so each theme
        // button id needs an entry.
        val themeId = settingView.themeNames.getValue(id)
        // The listener is told before the panel changes, and a null listener skips only this call.
        settingView.settingChangeListener?.onThemeChanged(themeId)

        if (themeId == "night_theme") {
            settingView.fontBigIcon.setImageResource(R.drawable.ic_reader_font_big_white)
            settingView.fontSmallIcon.setImageResource(R.drawable.ic_reader_font_small_white)
        } else {
            settingView.fontBigIcon.setImageResource(R.drawable.ic_reader_font_big)
            settingView.fontSmallIcon.setImageResource(R.drawable.ic_reader_font_small)
        }

        // isSelected is true for night_theme and false otherwise, so switching away from night
        // resets each of these labels.
        settingView.progressText.isSelected = themeId == "night_theme"
        settingView.catalogText.isSelected = themeId == "night_theme"
        settingView.modeText.isSelected = themeId == "night_theme"
        settingView.displayText.isSelected = themeId == "night_theme"
        settingView.commentText.isSelected = themeId == "night_theme"

        settingView.brightnessLabel.isSelected = themeId == "night_theme"
        settingView.themeLabel.isSelected = themeId == "night_theme"
        settingView.fontLabel.isSelected = themeId == "night_theme"
        settingView.fontStyleText.isSelected = themeId == "night_theme"
        settingView.lineLabel.isSelected = themeId == "night_theme"
        settingView.animationLabel.isSelected = themeId == "night_theme"
        settingView.fontSystemText.isSelected = themeId == "night_theme"
        settingView.fontLatoText.isSelected = themeId == "night_theme"
        settingView.fontLibreText.isSelected = themeId == "night_theme"
        settingView.autoUnlockText.isSelected = themeId == "night_theme"
        settingView.paragraphCommentsText.isSelected = themeId == "night_theme"

        // setFontProgress receives the theme name after the labels are updated.
        settingView.setFontProgress(themeId)
    }

    override fun onReset() {
    }

}
