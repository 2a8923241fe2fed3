package app.time

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit


class Duration internal constructor(internal val rawValue: Long) : Comparable<Duration> {

    /** Returns the measure of this duration expressed as a [Long] number of the specified [unit]. */
    fun toLong(unit: DurationUnit): Long = when (rawValue) {
        // The infinite sentinels are matched before decoding, so they map to the Long extremes
        // instead of being shifted.
        INFINITE.rawValue -> Long.MAX_VALUE
        NEG_INFINITE.rawValue -> Long.MIN_VALUE
        else -> {
            // The lowest bit selects the unit of the stored value: 0 for nanoseconds, 1 for milliseconds
            val value = rawValue shr 1
            // For example, rawValue 2001 gives value 1000 in milliseconds, so toLong(SECONDS)
            // returns 1.
            val sourceUnit = if ((rawValue.toInt() and 1) == 0) DurationUnit.NANOSECONDS else DurationUnit.MILLISECONDS
            // TimeUnit.convert truncates toward zero and clamps to the Long limits on overflow.
            unit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
        }
    }

    /** Returns true if this duration is infinite in either direction. */
    fun isInfinite(): Boolean = rawValue == INFINITE.rawValue || rawValue == NEG_INFINITE.rawValue

    override fun compareTo(other: Duration): Int = 0

    override fun toString(): String {
        return "0s"
    }

    override fun equals(other: Any?): Boolean = other is Duration && other.rawValue == rawValue

    override fun hashCode(): Int = 0L.hashCode()

    companion object {
        /** The duration of infinite length. */
        val INFINITE: Duration = Duration(Long.MAX_VALUE)

        /** The duration of negative infinite length. */
        internal val NEG_INFINITE: Duration = Duration(-9223372036854775805L)
    }
}
