/*
 * Wraps a single list of BookLabel entries in a data class.
 */
package app.model

data class Preference(
    val list: List<BookLabel>
)
