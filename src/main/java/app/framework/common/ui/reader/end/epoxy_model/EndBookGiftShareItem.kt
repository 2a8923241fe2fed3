/*
 * Binds the end-page action row: the send-gift, vote and share buttons each get their own click
 * listener type, built from this model and a fixed integer.
 */
package app.framework.common.ui.reader.end.epoxy_model

import app.framework.common.ui.bookdetail.DelegatingClickListener
import app.framework.common.ui.bookdetail.ViewActionClickListener
import app.framework.common.ui.bookdetail.ViewClickDispatcher
import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import app.ui.binding.EndBookActionsBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class EndBookGiftShareItem : ViewBindingEpoxyModelWithHolder<EndBookActionsBinding>() {

    /**
     * The listener is excluded from hashing, so swapping the lambda does not change the model's
     * identity.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var listener: (Int) -> Unit

    override fun EndBookActionsBinding.bind() {
        sendGiftButton.setOnClickListener(
            DelegatingClickListener(
                this@EndBookGiftShareItem,
                12
            )
        )
        voteButton.setOnClickListener(ViewClickDispatcher(this@EndBookGiftShareItem, 16))
        shareButton.setOnClickListener(ViewActionClickListener(this@EndBookGiftShareItem, 10))
    }
}
