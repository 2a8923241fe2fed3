/*
 * Binds a cover card in the end-page top picks. endPageBook.selected controls the card's look:
 * when true, the elevation is 10 and the background is the accent color; when false, the elevation
 * is 0 and the background is white. A tap on the root is handled by an ActivityCenterClickListener
 * built from this model and 15.
 */
package app.framework.common.ui.reader.end.epoxy_model

import androidx.core.content.ContextCompat
import app.framework.common.ui.activitycenter.ActivityCenterClickListener
import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import app.ui.binding.CoverCardBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.bumptech.glide.request.RequestOptions
import com.noveldawn.app.R
import imageloader.GlideApp
import app.model.EndPageBook
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

@EpoxyModelClass
abstract class EndBookRecommendTopItem : ViewBindingEpoxyModelWithHolder<CoverCardBinding>() {

    @EpoxyAttribute
    @set:JvmName("assignEndPageBook")
    lateinit var endPageBook: EndPageBook

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    @set:JvmName("assignListener")
    lateinit var listener: (() -> Unit)

    override fun CoverCardBinding.bind() {
        GlideApp.with(cover)
            .load(endPageBook.cover?.vert)
            .transition(DrawableTransitionOptions.withCrossFade())
            .apply(
                RequestOptions().placeholder(R.drawable.place_holder_cover)
                    .error(R.drawable.default_cover)
            )
            .into(cover)
        card.cardElevation = if (endPageBook.selected) 10f else 0f
        card.setCardBackgroundColor(
            if (endPageBook.selected) ContextCompat.getColor(card.context, R.color.colorAccent)
            else ContextCompat.getColor(card.context, R.color.white)
        )
        root.setOnClickListener(ActivityCenterClickListener(this@EndBookRecommendTopItem, 15))
    }
}
