/*
 * Walks a BooleanArray from front to back without boxing; o is the index of the next element.
 */
package kotlin.jvm.internal

import java.util.NoSuchElementException

// Specialized iterators for primitive types
class a_2(@JvmField val n: BooleanArray) : BooleanIterator() {
    @JvmField
    var o = 0

    override fun nextBoolean(): Boolean {
        try {
            // With two elements the calls return n[0] and n[1]. A third call reads index 2, which
            // sets o to 3 and throws.
            return n[o++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Sets o back to n.size and reports exhaustion as NoSuchElementException, as the
            // Iterator contract requires.
            o--
            throw NoSuchElementException(e.message)
        }
    }

    override fun hasNext(): Boolean = o < n.size
}
