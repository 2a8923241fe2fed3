/*
 * Walks a FloatArray from front to back without boxing; o is the index of the next element.
 */
package kotlin.jvm.internal

import java.util.NoSuchElementException

class e_2(@JvmField val n: FloatArray) : FloatIterator() {
    @JvmField
    var o = 0

    override fun nextFloat(): Float {
        try {
            return n[o++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Sets o back to n.size, so hasNext stays false, and rethrows as
            // NoSuchElementException.
            o--
            throw NoSuchElementException(e.message)
        }
    }

    override fun hasNext(): Boolean = o < n.size
}
