/*
 * Random2 exposes one nextInt2 call; its Default companion forwards it to the platform's default
 * Random2, fetched once when the companion initializes.
 */
package random

import java.io.Serializable
import platform.PlatformSupport

abstract class Random2 {
    abstract fun nextInt2(): Int

    companion object Default : Random2(), Serializable {
        private val defaultRandom: Random2 = PlatformSupport.instance.defaultRandom()

        override fun nextInt2(): Int {
            return defaultRandom.nextInt2()
        }

    }
}
