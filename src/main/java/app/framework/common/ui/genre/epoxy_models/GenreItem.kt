/*
 * A genre card view that inflates its layout into itself on first use. In bind, it shows the
 * genre's image and name, picks a background color from realPos and sends clicks to listener with
 * the genre as receiver.
 */
package app.framework.common.ui.genre.epoxy_models

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import imageloader.GlideApp

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.noveldawn.app.R
import app.ui.binding.GenreItemBinding
import app.model.NewGenreItem

class GenreItem(context: Context) : FrameLayout(context, null, 0) {
  companion object {
    private val colors = arrayListOf(
      Color.parseColor("#462F2C"),
      Color.parseColor("#3F6863"),
      Color.parseColor("#39566B"),
      Color.parseColor("#592652")
    )
  }

  private val binding: GenreItemBinding by lazy {
    GenreItemBinding.bind(
      LayoutInflater.from(context).inflate(R.layout.item_genre, this, false)
        .also { addView(it) }
    )
  }

  lateinit var genre: NewGenreItem
  var realPos: Int = 0
  var listener: (NewGenreItem.() -> Unit)? = null

  /**
   * genre must be set before this call, or the lateinit read throws.
   */
  fun bind() {
    GlideApp.with(binding.genreImg)
      .load(genre.group_img)
      .error(R.drawable.default_cover)
      .transition(DrawableTransitionOptions.withCrossFade())
      .into(binding.genreImg)

    binding.genreTitle.text = genre.group_name

    // Colors cycle by realPos modulo four, so realPos 5 gets the second color.
    val color = colors[realPos % colors.size]
    binding.bgGenreItem.setBackgroundColor(color)
    setOnClickListener { listener?.invoke(genre) }
  }
}
