/*
 * An Epoxy model that binds a section title and applies its topMargin to the row's root on every
 * bind, so recycled views never keep another row's margin.
 */
package app.framework.common.ui.genre.epoxy_models

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import app.ui.binding.ItemTitleBinding
import app.model.NewGenreGroup

abstract class GenreTitleItem : ViewBindingEpoxyModelWithHolder<ItemTitleBinding>() {
  lateinit var group: NewGenreGroup
  var topMargin = 0

  override fun ItemTitleBinding.bind() {
    // The label is needed because, inside this lambda, topMargin refers to the layout params' own
    // field.
    root.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = this@GenreTitleItem.topMargin }
    itemTitle.text = group.title
  }
}
