package com.elritix.data.network.model

import com.squareup.moshi.Json

/** An Alipay order: the signed order string the Alipay client is started with. */
data class AliPayModel(
    @Json(name = "order") val order: String = "",
)
