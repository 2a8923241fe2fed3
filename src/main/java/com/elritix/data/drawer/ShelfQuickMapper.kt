/*
 * An internal mapper that does the same item-by-item toShelfQuick conversion as
 * ShelfQuickListMapper and keeps the item order.
 */
package com.elritix.data.drawer

import com.elritix.data.drawer.network.model.ShelfQuickListModel
import domain.ShelfQuick
import shelf.toShelfQuick

internal object ShelfQuickMapper : (ShelfQuickListModel) -> List<ShelfQuick> {
    override fun invoke(it: ShelfQuickListModel): List<ShelfQuick> {
        return it.items.map {
           it.toShelfQuick()
        }
    }
}
