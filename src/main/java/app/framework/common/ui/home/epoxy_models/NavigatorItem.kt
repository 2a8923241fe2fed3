/*
 * Lays out storeNavigation as equal-width vertical entries rebuilt in code on each bind, with
 * icons loaded by Glide. Callers set storeNavigation and listener, then call bind; unbind empties
 * the row.
 */
package app.framework.common.ui.home.epoxy_models

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.model.StoreNavigation
import imageloader.GlideApp
import util.dpToPx

/** The home page's row of navigation entries, each an icon over its title; a tap reports the entry. */
class NavigatorItem(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    @JvmField
    var storeNavigation: List<StoreNavigation> = emptyList()

    var listener: ((StoreNavigation) -> Unit)? = null

    fun bind() {
        // Clearing first makes bind repeatable; otherwise a second bind would append a duplicate
        // set of entries.
        removeAllViews()
        storeNavigation.forEach { navigation ->
            val entry = LinearLayout(context).apply {
                orientation = VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                // listener is read at tap time, so one set after bind still receives the taps.
                setOnClickListener { listener?.invoke(navigation) }
            }
            val icon = ImageView(context)
            entry.addView(icon, LayoutParams(dpToPx(40), dpToPx(40)))
            GlideApp.with(icon).load(navigation.icon).into(icon)
            entry.addView(TextView(context).apply { text = navigation.title })
            // Width 0 with weight 1 splits the row evenly: four entries each take a quarter.
            addView(entry, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    fun unbind() {
        removeAllViews()
    }
}
