/*
 * A tab view for a genre group that inflates its layout into itself on first use. It marks itself
 * selected when selectPos equals realPos, for example when both are 2.
 */
package app.framework.common.ui.genre.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.noveldawn.app.R
import app.ui.binding.TipTextBinding
import app.model.NewGenreGroup

class GenreTopItem(context: Context) : FrameLayout(context, null, 0) {
  companion object {
    const val defaultPos = 0
  }

  private val binding: TipTextBinding by lazy {
    TipTextBinding.bind(
      LayoutInflater.from(context).inflate(R.layout.item_genre_top, this, false)
        .also { addView(it) }
    )
  }

  lateinit var group: NewGenreGroup
  var selectPos: Int = 0
  var realPos: Int = 0
  var listener: (NewGenreGroup.(Int) -> Unit)? = null

  fun bind() {
    binding.textView.text = group.title
    binding.textView.isSelected = selectPos == realPos

    // Clicks pass the group as receiver and realPos as the argument; with no listener set, a click
    // does nothing.
    setOnClickListener { listener?.invoke(group, realPos) }
  }

  /** The tab click and the tapped position, as ActivityCenterClickListener (id 4) names them. */
  val onItemClick get() = listener
  val position get() = realPos
}
