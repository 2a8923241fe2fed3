/*
 * Pairs a title with a list of Item entries. Two labels are equal when the titles match and the
 * lists hold equal items in the same order, and the hash follows the same values.
 */
package app.preference

class BookLabel {
    val item: List<Item>

    val title: String

    override fun toString(): String {
        return "BookLabel(item=$item, title=$title)"
    }

    override fun hashCode(): Int {
        var result = item.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BookLabel) {
            return false
        }
        return item == other.item && title == other.title
    }

    constructor(item: List<Item>, title: String) {
        this.item = item
        this.title = title
    }
}
