package range

import app.support.AppHelper

/**
 * Ints from [start] toward [endInclusive] in steps of [step]; the base of IntRange.
 */
open class IntProgression(start: Int, endInclusive: Int, val step: Int) : Iterable<Int> {

    val first: Int = start

    val last: Int = AppHelper.getLastElement(start, endInclusive, step)

    open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    override fun iterator(): IntIterator = IntProgressionIterator(first, last, step)
}
