package app.model

/**
 * A benefits card of the user's card lists. The first commit names its fields only by letter, as ModelMapper passes them on.
 */
data class BenefitsCard(
    val a: String,
    val b: String,
    val c: String,
    val d: String,
    val e: String,
    val f: String,
    val g: String,
    val h: String,
    val i: String,
    val j: String,
    val k: String,
    val l: String,
    val m: String,
    val n: String,
    val o: String,
    val p: String,
    val q: String,
    val r: String,
    val s: String,
)
