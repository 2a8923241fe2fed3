/*
 * Turns an AliPayModel response into its order string, returned unchanged.
 */
package com.elritix.data

import com.elritix.data.network.model.AliPayModel

internal object AlipayOrderFunction : (AliPayModel) -> String {
    override fun invoke(it: AliPayModel): String = it.order
}
