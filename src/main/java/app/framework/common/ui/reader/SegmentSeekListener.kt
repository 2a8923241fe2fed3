/*
 * Relays SegmentSeekBar progress, on change and on selection alike, to the setting view's listener
 * as a text size.
 */
package app.framework.common.ui.reader

import app.framework.common.widgets.SegmentSeekBar

class SegmentSeekListener(val view: ReaderSettingView) : SegmentSeekBar.SeekListener() {
    override fun onProgressChanged(progress: Int) {
        // Progress counts from 1, so progress 1 selects textSizes[0].
        view.settingChangeListener?.onTextSizeChanged(view.textSizes[progress - 1])
    }

    override fun onProgressSelected(progress: Int) {
        view.settingChangeListener?.onTextSizeChanged(view.textSizes[progress - 1])
    }
}
