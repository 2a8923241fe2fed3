/*
 * Shows PremiumDetail items in a multi-type list, using one of two registered providers for each
 * item depending on whether its desc text is empty.
 */
package app.framework.common.ui.payment.premium.adapter

import app.model.PremiumDetail
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter
import provider.PremiumDescProvider
import provider.PremiumProvider

class PremiumListAdapter : MultipleItemRvAdapter<PremiumDetail, BaseViewHolder>(emptyList()) {

    init {
        // Sets up the provider delegate, including the registerItemProvider call below, so the
        // view-type providers exist before any item is bound.
        this.finishInitialize()
    }

    // Items carrying a description use the description layout
    override fun getViewType(t: PremiumDetail) = if (t.desc.isNotEmpty()) 2 else 1

    override fun registerItemProvider() {
        mProviderDelegate.registerProvider(PremiumProvider())
        mProviderDelegate.registerProvider(PremiumDescProvider())
    }
}
