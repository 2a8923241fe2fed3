package com.elritix.data.network.model

/**
 * A benefits card as the server sends it. The first commit names its fields only by letter, as ModelMapper reads them.
 */
class BenefitsCardModel(
    val a: String = "",
    val b: String = "",
    val c: String = "",
    val d: String = "",
    val e: String = "",
    val f: String = "",
    val g: String = "",
    val h: String = "",
    val i: String = "",
    val j: String = "",
    val k: String = "",
    val l: String = "",
    val m: String = "",
    val n: String = "",
    val o: String = "",
    val p: String = "",
    val q: String = "",
    val r: String = "",
    val s: String = "",
)
