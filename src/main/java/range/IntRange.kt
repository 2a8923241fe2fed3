package range

class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1) {

    val start: Int get() = first

    /**
     * Inclusive at both ends; always false for an empty range.
     */
    operator fun contains(value: Int): Boolean = first <= value && value <= last

    /**
     * Checks if the range is empty.
     *
     * The range is empty if its start value is greater than the end value.
     */
    override fun isEmpty(): Boolean = first > last

    /**
     * Empty ranges compare equal whatever their bounds, e.g. IntRange(5, 2) equals EMPTY.
     */
    override fun equals(other: Any?): Boolean =
        other is IntRange &&
                (isEmpty() && other.isEmpty() ||
                        first == other.first && last == other.last)

    /**
     * Returns -1 for every empty range so that equal ranges hash alike.
     */
    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * first + last)

    override fun toString(): String = "$first..$last"

    companion object {
        /** An empty range of values of type Int. */
        val EMPTY: IntRange = IntRange(1, 0)
    }
}
