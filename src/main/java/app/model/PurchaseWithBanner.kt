/*
 * Bundles PurchaseProduct entries with a LinkBanner that may be null, so readers must check it.
 */
package app.model

import com.elritix.domain.model.PurchaseProduct

data class PurchaseWithBanner(val data: List<PurchaseProduct>, val banner: LinkBanner?)
