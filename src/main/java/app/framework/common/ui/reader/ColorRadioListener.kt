/*
 * Turns a checked radio id into its position in lineIdList and reports it through
 * onBrightnessChanged; an id not in the list reports -1.
 */
package app.framework.common.ui.reader

import elritix.io.component.widget.RadioGroupLayout

class ColorRadioListener(val settingView: ReaderSettingView) : RadioGroupLayout.OnCheckedListener {

    override fun onCheckedChanged(groupLayout: RadioGroupLayout, id: Int) {
        val index = settingView.lineIdList.indexOf(id)
        settingView.settingChangeListener?.onBrightnessChanged(index)
    }

    override fun onReset() {
    }
}
