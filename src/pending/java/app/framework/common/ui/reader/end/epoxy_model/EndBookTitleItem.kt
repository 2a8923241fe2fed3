package app.framework.common.ui.reader.end.epoxy_model

import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import app.ui.binding.SingleTextBinding2
import com.airbnb.epoxy.EpoxyModelClass

/** The end page's title row above the recommendations; it has no properties of its own. */
@EpoxyModelClass
abstract class EndBookTitleItem : ViewBindingEpoxyModelWithHolder<SingleTextBinding2>() {
    override fun SingleTextBinding2.bind() {}
}
