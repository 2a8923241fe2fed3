/*
 * Declares the end-page title row model; its bind sets nothing, so the row shows the layout
 * exactly as it was inflated.
 */
package app.framework.common.ui.reader.end.epoxy_model

import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import app.ui.binding.SingleTextBinding2
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class EndBookTitleItem : ViewBindingEpoxyModelWithHolder<SingleTextBinding2>() {
    override fun SingleTextBinding2.bind() {
    }
}
