/*
 * Shows a loading dialog: onCreate inflates its layout, and onStart sizes the window to a fraction
 * of the screen width with the height wrapping its content.
 */
package app.framework.common.ui.share

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.noveldawn.app.R

/**
 * 自定义全屏弹窗加载框
 * @param context Context
 */
class LoadingDialog(context: Context) : Dialog(context, R.style.Theme_AppCompat_Dialog_Loading_Fullscreen) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dia_share_loading)
    }

    override fun onStart() {
        super.onStart()
        // For example, a 1080-pixel-wide screen gives 615.6, which is truncated to 615 pixels.
        val widthMatchParent = context.resources.displayMetrics.widthPixels
        val width = widthMatchParent * 0.57.toFloat() // 0到1的浮点数，0.5为宽度一半
        // 调整宽度
        window?.setLayout(width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
