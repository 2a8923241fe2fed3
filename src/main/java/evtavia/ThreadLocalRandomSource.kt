/*
 * Adapts Kotlin's Random API to the JVM's per-thread generator. Every method, and impl, looks up
 * ThreadLocalRandom.current() on each call, so the instance holds no state and each calling thread
 * draws from its own generator. The suppression allows extending Kotlin's internal
 * AbstractPlatformRandom.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package evtavia

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * [ThreadLocalRandom.current] に委譲するだけの実装。
 */
internal class ThreadLocalRandomSource: kotlin.random.AbstractPlatformRandom() {

    override fun nextDouble(until: Double): Double {
        return ThreadLocalRandom.current().nextDouble(until)
    }

    override fun nextInt(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    override val impl: Random
        get() = ThreadLocalRandom.current()

    override fun nextLong(until: Long): Long {
        return ThreadLocalRandom.current().nextLong(until)
    }

    override fun nextLong(from: Long, until: Long): Long {
        return ThreadLocalRandom.current().nextLong(from, until)
    }

}
