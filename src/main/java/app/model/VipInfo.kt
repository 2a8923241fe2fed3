package app.model

/**
 * The user's VIP details. The first commit names its fields only by letter, as ModelMapper passes them on.
 */
data class VipInfo(
    val a: String,
    val b: String,
    val c: String,
    val d: String,
    val e: String,
    val f: String,
    val g: String,
    val h: String,
    val i: String,
)
