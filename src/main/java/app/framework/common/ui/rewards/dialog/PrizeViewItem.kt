/*
 * An Epoxy model for the prize_item layout that loads the prize string through Glide into
 * prizeIcon on each bind. prize must be set before binding, or the lateinit access throws.
 */
package app.framework.common.ui.rewards.dialog

import imageloader.GlideApp

import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.noveldawn.app.R
import app.ui.binding.PrizeItemBinding

@EpoxyModelClass(layout = R.layout.prize_item)
abstract class PrizeViewItem : ViewBindingEpoxyModelWithHolder<PrizeItemBinding>() {
    @EpoxyAttribute
    lateinit var prize: String

    override fun PrizeItemBinding.bind() {
        GlideApp.with(prizeIcon)
            .load(prize)
            .into(prizeIcon)
    }
}
