package range

import app.support.AppHelper

/**
 * Creates CharProgression from [start] to [endInclusive] with step 1.
 */
open class CharProgression
/**
 * The internal constructor keeps creation within this module, for example through CharRange.
 */
internal constructor(start: Char, endInclusive: Char) : Iterable<Char> {

    /**
     * The first element in the progression.
     */
    val first: Char = start

    /**
     * The last element in the progression.
     */
    val last: Char = AppHelper.getLastElement(start.toInt(), endInclusive.toInt(), 1).toChar()

    /**
     * The step of the progression.
     */
    val step: Int = 1

    // Each call returns a new iterator, so the progression can be iterated repeatedly.
    override fun iterator(): CharIterator = CharProgressionIterator(first, last, step)
}
