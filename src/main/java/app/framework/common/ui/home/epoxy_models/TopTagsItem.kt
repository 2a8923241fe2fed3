/*
 * Shows a recommend's top tags as a flow of inflated tag views. The layout is inflated into this
 * frame on first access of binding, and recommend must be assigned before renderTags is called.
 */
package app.framework.common.ui.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import app.model.StoreRecommend
import app.ui.binding.FlowLayoutBinding
import com.noveldawn.app.R

class TopTagsItem(context: Context) : FrameLayout(context) {
    private val binding: FlowLayoutBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.recommend_home_toptags_new, this, false)
        addView(view)
        FlowLayoutBinding.bind(view)
    }
    lateinit var recommend: StoreRecommend
    var listener: ((action: String) -> Unit)? = null


    fun renderTags() {
        // Removes earlier children first, so repeated calls rebuild rather than append; each
        // topTags entry gets one tag view, and an empty list leaves the flow empty.
        binding.flowLayout.removeAllViews()
        recommend.topTags.forEach {
            val view = LayoutInflater.from(context).inflate(R.layout.item_home_toptag, binding.flowLayout, false)
            view.findViewById<TextView>(R.id.tv_tag)!!.text = it.tagName
            binding.flowLayout.addView(view)
        }
        binding.flowLayout.setOnItemClickListener { _, _, _ ->
        }
    }

    companion object {
        /** Read by the decompiled Java listener (AppCallbacks). */
        const val VERSION_CODE = 0
    }
}
