package range

/**
 * A range of values of type `Char`.
 */
class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive) {

    /**
     * Checks if the range is empty.
     *
     * The range is empty if its start value is greater than the end value.
     */
    fun isEmpty(): Boolean = first > last

    /**
     * All empty ranges are equal whatever their bounds, e.g. 'b'..'a' equals EMPTY.
     */
    override fun equals(other: Any?): Boolean =
        other is CharRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)

    /**
     * Empty ranges share -1 to agree with equals; 'a'..'c' hashes to 31*97+99 = 3106.
     */
    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * first.toInt() + last.toInt())

    override fun toString(): String = "$first..$last"

    companion object {
        /** An empty range of values of type Char. */
        val EMPTY: CharRange = CharRange(1.toChar(), 0.toChar())
    }
}
