package app.framework.common.ui.reader

import elritix.io.component.widget.RadioGroupLayout

class FontRadioListener(val settingView: ReaderSettingView) : RadioGroupLayout.OnCheckedListener {

    override fun onCheckedChanged(groupLayout: RadioGroupLayout, id: Int) {
        // The position in animationIdList becomes the page animation; an unknown id passes -1.
        val index = settingView.animationIdList.indexOf(id)
        settingView.settingChangeListener?.onAnimationChanged(index)
    }

    override fun onReset() {
    }
}
