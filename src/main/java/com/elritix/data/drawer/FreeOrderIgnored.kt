/*
 * A FreeOrderModel consumer whose invoke ignores its argument and returns nothing.
 */
package com.elritix.data.drawer

import com.elritix.data.drawer.network.model.FreeOrderModel

internal object FreeOrderIgnored : (FreeOrderModel) -> Unit {
    override fun invoke(p1: FreeOrderModel) {
    }
}
