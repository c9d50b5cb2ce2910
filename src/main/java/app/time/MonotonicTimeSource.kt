/*
 * Singleton time source that takes its marks from System.nanoTime() and is built with the
 * nanosecond unit.
 */
package app.time

import java.util.concurrent.TimeUnit

public object MonotonicTimeSource : AbstractLongTimeSource(TimeUnit.NANOSECONDS) {
    override fun toString(): String = "TimeSource(System.nanoTime())"
}
