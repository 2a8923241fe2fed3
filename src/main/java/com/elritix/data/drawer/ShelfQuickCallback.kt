/*
 * A ShelfQuickListModel callback that exposes the DrawerDataRepository and user id it was built
 * with as public properties.
 */
package com.elritix.data.drawer

import com.elritix.data.drawer.network.model.ShelfQuickListModel

class ShelfQuickCallback(val repository: DrawerDataRepository, val userId: Int) :
    (ShelfQuickListModel) -> Unit {
    override fun invoke(p1: ShelfQuickListModel) {
        // Always fails with a NullPointerException.
        throw NullPointerException()
    }
}
