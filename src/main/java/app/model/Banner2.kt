/*
 * Immutable data class holding one banner's fields.
 */
package app.model

data class Banner2(
    val bannerId: String,
    val cover: String,
    val type: String,
    val bookId: Int,
    val url: String,
    val desc: String,
    val popPosition: String
) {
    /**
     * Prints under the label Banner, listing all seven properties in declared order.
     */
    override fun toString(): String =
        "Banner(bannerId=$bannerId, cover=$cover, type=$type, bookId=$bookId, url=$url, desc=$desc, popPosition=$popPosition)"
}
