/*
 * For any WechatPayModel input, produces a WechatOrder from its no-argument constructor.
 */
package com.elritix.data

import com.elritix.data.network.model.WechatPayModel
import app.model.WechatOrder

internal object WechatOrderFunction : (WechatPayModel) -> WechatOrder {

    override fun invoke(it: WechatPayModel): WechatOrder {
        return WechatOrder()
    }
}
