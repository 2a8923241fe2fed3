/*
 * Yields Ints from first to last by step; for example, first 1, last 7 and step 3 give 1, 4 and 7.
 */
package range

class IntProgressionIterator(first: Int, last: Int, step: Int) : IntIterator() {
    private val step: Int = step
    private val finalElement = last
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private var next = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val value = next
        // Only an exact hit on last ends iteration; another call after that throws
        // NoSuchElementException.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value
    }
}
