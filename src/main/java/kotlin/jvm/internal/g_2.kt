/*
 * Walks an Array<T> in index order; o is the position of the next element, and n holds the array
 * passed in.
 */
package kotlin.jvm.internal

import java.util.NoSuchElementException

class g_2<T>(array: Array<T>) : Iterator<T> {
    @JvmField
    var o = 0

    @JvmField
    val n: Array<T> = array

    override fun hasNext(): Boolean = o < n.size
    override fun next(): T {
        try {
            return n[o++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Sets o back to n.size, so hasNext stays false, and rethrows as
            // NoSuchElementException.
            o--
            throw NoSuchElementException(e.message)
        }
    }
}
