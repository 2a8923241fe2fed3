/*
 * A FrameLayout overlay for the reader's first-use guide that inflates its guide layout into
 * itself and lets callers set the tip text.
 */
package app.framework.common.ui.reader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.GuideOverlayBinding
import com.noveldawn.app.R
import util.DensityUtil

/**
 * 阅读页新手引导
 */
class GuideLayout  constructor(context: Context,attrs: AttributeSet) : FrameLayout(context,attrs) {

    /**
     * Inflated without attaching and then added with addView, so the binding wraps the inflated
     * root and is ready once the constructor finishes, before setGuideTips can run.
     */
    val binding : GuideOverlayBinding = GuideOverlayBinding.bind(
        LayoutInflater.from(context).inflate(
            R.layout.reader_guide_layout, this, false
        ).also {
            this.addView(it)
        }
    )


    init {
        // 计算40dp的偏移量，结果未使用
        val offsetX = DensityUtil.dpToPx(40f)
    }


    /**
     * 设置引导内容文案
     */
    fun setGuideTips(tips: String){
        binding.textTips.text = tips
    }

}
