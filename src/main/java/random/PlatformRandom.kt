/*
 * Adapts the java.util.Random from randomImpl to Random2; nextInt2 calls randomImpl on every use.
 */
package random

import java.util.Random

abstract class PlatformRandom : Random2() {
    abstract fun randomImpl() : Random
    override fun nextInt2() : Int = randomImpl().nextInt()
}
