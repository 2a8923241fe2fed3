package app.model

/** A monthly card on sale. */
data class MonthCardItem(
    val id: Int,
    val priceCoin: Int,
    val priceMoney: Int,
    val name: String,
    val recommendName: String,
    val recommendNameColor: String,
    val background: String,
    val addDaily: Int,
)
