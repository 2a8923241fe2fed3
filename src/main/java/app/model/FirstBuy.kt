/*
 * Holds three strings, title, icon and subscript, as one immutable value.
 */
package app.model

data class FirstBuy(
    val title: String,
    val icon: String,
    val subscript: String
)
