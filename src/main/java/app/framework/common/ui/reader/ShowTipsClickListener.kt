/*
 * Shows a tips overlay on the batch subscribe dialog's window with one target, no highlight
 * cut-out and back press captured, then tracks the click.
 */
package app.framework.common.ui.reader

import android.view.View
import android.view.ViewGroup
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import group.deny.highlight.HighlightImpl

/**
 * 绑定显示提示事件
 */
class ShowTipsClickListener(val fragment: BatchSubscribeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // The dialog and its window must exist, because a null decor view fails the ViewGroup
        // cast.
        HighlightImpl(fragment.dialog?.window?.decorView as ViewGroup)
            .addTarget(SubscribeDialogShowDedicatedTips1())
            .run {
                setEnableHighlight(false)
                setInterceptBackPressed(true)
                show()
            }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
