/*
 * Wraps a list of BookLabel entries. Equality and hash come from the list alone, so the order and
 * each label's title and items all count.
 */
package app.preference

class Preference {
    val list: List<BookLabel>

    override fun toString(): String {
        return "Preference(list=$list)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Preference) {
            return false
        }
        return list == other.list
    }

    override fun hashCode(): Int {
        return list.hashCode()
    }

    constructor(list: List<BookLabel>) {
        this.list = list
    }
}
