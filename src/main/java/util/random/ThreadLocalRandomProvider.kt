package util.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import util.random.base.PlatformRandomBase

class ThreadLocalRandomProvider : PlatformRandomBase() {

    /**
     * Each call uses the calling thread's generator, so no state is shared between threads.
     */
    override fun platformRandom(): Random = ThreadLocalRandom.current()

    override fun nextDouble(bound: Double) = ThreadLocalRandom.current().nextDouble(bound)
    /**
     * The bound is exclusive, and origin must be below bound or IllegalArgumentException is
     * thrown.
     */
    override fun nextInt(origin: Int, bound: Int): Int = ThreadLocalRandom.current().nextInt(origin, bound)
    override fun nextLong(bound: Long): Long = ThreadLocalRandom.current().nextLong(bound)
    override fun nextLong(origin: Long, bound: Long): Long = ThreadLocalRandom.current().nextLong(origin, bound)

}
