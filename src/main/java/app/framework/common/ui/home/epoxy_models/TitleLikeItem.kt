/*
 * Epoxy model for a section title whose only binding sets the name text to the fixed string
 * resource you_may_also_like.
 */
package app.framework.common.ui.home.epoxy_models

import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import app.ui.binding.StoreItemTitleBinding
import com.airbnb.epoxy.EpoxyModelClass
import com.noveldawn.app.R

@EpoxyModelClass
abstract class TitleLikeItem : ViewBindingEpoxyModelWithHolder<StoreItemTitleBinding>() {
    override fun StoreItemTitleBinding.bind() {
        name.text = root.context.getString(R.string.you_may_also_like)
    }
}
