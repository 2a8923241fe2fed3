package com.elritix.data.network.model

/**
 * The user's VIP details as the server sends them. The first commit names its fields only by letter, as ModelMapper reads them.
 */
class VIPInfoModel(
    val a: String = "",
    val b: String = "",
    val c: String = "",
    val d: String = "",
    val e: String = "",
    val f: String = "",
    val g: String = "",
    val h: String = "",
    val i: String = "",
)
