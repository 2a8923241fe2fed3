/*
 * Walks chars from first toward last by step, working with their Int codes. It is empty when step
 * points away from last. It ends only when it lands exactly on last, so last must be reachable
 * from first in whole steps.
 */
package range

class CharProgressionIterator(first: Char, last: Char, step: Int) : CharIterator() {
    private val step: Int = step
    private val finalElement = last.toInt()
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    /**
     * When empty, next is set to the final element, so the first nextChar throws.
     */
    private var next = if (hasNext) first.toInt() else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextChar(): Char {
        val value = next
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value.toChar()
    }
}
