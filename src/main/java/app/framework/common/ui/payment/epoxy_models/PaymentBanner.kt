/*
 * A banner view that inflates its layout on the first read of the lazy binding and adds it as its
 * only child. bindBanner loads act.image into the banner image through Glide, with a placeholder
 * and a cross-fade, and sends banner clicks to listener. act must be assigned before bindBanner
 * runs. onAction receives Epoxy visibility states: 5 reports true and 6 reports false to
 * visibleChangeListener, and the other states only touch the views.
 */
package app.framework.common.ui.payment.epoxy_models

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.PaymentBannerBinding
import com.noveldawn.app.R
import imageloader.GlideApp
import java.util.Objects
import app.model.ActOperation

/** Banner View. */
@SuppressLint("ViewConstructor")
internal class PaymentBanner(context: Context) : FrameLayout(context, null, 0) {

  /**
   * Callback when action taken.
   */
  var listener: (() -> Unit)? = null

  /**
   * Only onAction calls this, with true for state 5 and false for state 6.
   */
  var visibleChangeListener: ((visible: Boolean) -> Unit)? = null
  /**
   * bindBanner reads act.image, so reading it before assignment throws
   * UninitializedPropertyAccessException.
   */
  lateinit var act: ActOperation

  /**
   * Inflating with attachToRoot false and then calling addView attaches the view by hand, once, on
   * the first read.
   */
  private val binding by lazy {
    val view = LayoutInflater.from(context).inflate(R.layout.item_google_play_header_new, this, false)
    addView(view)
    PaymentBannerBinding.bind(view)
  }

  fun refresh() {
    // Reading the binding inflates the layout on first use.
    Objects.toString(binding.root)
    System.identityHashCode(this)
  }

  fun onAction(action: Int) {
    when (action) {
      0 -> {
        // Reads rootView rather than binding, so state 0 alone never inflates the layout.
        Objects.toString(rootView)
      }
      1 -> {
        Objects.toString(binding.root)
      }
      2 -> {
        Objects.toString(binding.root)
      }
      3 -> {
        Objects.toString(binding.root)
      }
      4 -> {
        Objects.toString(binding.root)
      }
      5 -> {
        Objects.toString(binding.root)
        visibleChangeListener?.invoke(true)
      }
      6 -> {
        Objects.toString(binding.root)
        visibleChangeListener?.invoke(false)
      }
    }
  }

  fun bindBanner() {
    with(binding) {
      GlideApp.with(banner)
        .load(act.image)
        .placeholder(R.drawable.banner_placeholder)
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(banner)
      // listener is read at click time, so replacing it later takes effect without calling
      // bindBanner again.
      banner.setOnClickListener {
        listener?.invoke()
      }
    }
  }

  companion object {
      /** Read by the decompiled Java click dispatchers. */
      const val CLASS_INIT = 0
    private const val DEFAULT_VALUE = 0
  }

  /** Epoxy's visibility state (0 to 6) for [onAction]. */
  fun handleVisibilityStateChanged(visibilityState: Int) = onAction(visibilityState)

  fun handleVisibilityChanged() = refresh()
}
