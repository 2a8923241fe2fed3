/*
 * Wraps a list of Prefer entries. Equality and hash come from the list alone, so the order and
 * each entry's checked flag all count.
 */
package app.preference

class ReadingPrefers {
    val list: List<Prefer>

    override fun toString(): String {
        return "ReadingPrefers(list=$list)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ReadingPrefers) {
            return false
        }
        return list == other.list
    }

    override fun hashCode(): Int {
        return list.hashCode()
    }

    constructor(list: List<Prefer>) {
        this.list = list
    }
}
