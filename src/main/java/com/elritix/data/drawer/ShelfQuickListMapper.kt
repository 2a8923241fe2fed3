/*
 * Maps every item of a ShelfQuickListModel, in order, to a domain ShelfQuick through toShelfQuick.
 */
package com.elritix.data.drawer

import com.elritix.data.drawer.network.model.ShelfQuickListModel
import domain.ShelfQuick
import shelf.toShelfQuick

object ShelfQuickListMapper : (ShelfQuickListModel) -> List<ShelfQuick> {
    override fun invoke(p1: ShelfQuickListModel): List<ShelfQuick> =
        p1.items.map { it.toShelfQuick() }
}
