/*
 * Shows one topic banner: bindBanner loads the banner image with Glide and sets its title, and
 * dispatchEvent relays visibility changes to visibleChangeListener. recommendBanner must be
 * assigned before bindBanner, and before events 5 or 6 when a visibility listener is set, because
 * it is lateinit.
 */
package app.framework.common.ui.home.epoxy_models

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import imageloader.GlideApp

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.model.StoreRecommendBanner
import app.ui.binding.StoreTopicItemBinding
import com.noveldawn.app.R
import java.util.Objects

class TopicStreamerItem(context: Context) : FrameLayout(context) {

    var listener: ((String, StoreRecommendBanner) -> Unit)? = null
    var visibleChangeListener: ((Boolean, StoreRecommendBanner) -> Unit)? = null
    lateinit var recommendBanner: StoreRecommendBanner
    lateinit var posId: String
    /**
     * Inflated and added to this frame on first access.
     */
    private val binding: StoreTopicItemBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.home_store_type_topic_streamer_new, this, false)
        addView(view)
        StoreTopicItemBinding.bind(view)
    }

    fun refresh() {
        Objects.toString(this.binding.root)
        System.identityHashCode(this)
    }

    /**
     * Only 5 (visible, true) and 6 (hidden, false) call a listener; other codes call none. With
     * visibleChangeListener null, the banner argument is not evaluated.
     */
    fun dispatchEvent(event: Int) {
        when (event) {
            0 -> {
                Objects.toString(this.rootView)
            }
            1, 2, 3, 4 -> Objects.toString(this.binding.root)
            5 -> {
                visibleChangeListener?.invoke(true, recommendBanner)
                Objects.toString(this.binding.root)
            }
            6 -> {
                visibleChangeListener?.invoke(false, recommendBanner)
                Objects.toString(this.binding.root)
            }
        }
    }

    fun bindBanner() {
        // The same placeholder drawable shows while loading and on failure; a loaded image
        // cross-fades in.
        GlideApp.with(binding.storeItemBookTopicCover.context).load(recommendBanner.img).error(R.drawable.ic_banner_placeholder).placeholder(R.drawable.ic_banner_placeholder)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.storeItemBookTopicCover)
        binding.storeItemBookTopicName.text = recommendBanner.title
        this.setOnClickListener {
        }
    }
}
