/*
 * Entry point that passes marking and text output on to the monotonic singleton.
 */
package app.time

public object TimeSource {
    public val monotonic: MonotonicTimeSource = MonotonicTimeSource
    public fun markNow(): TimeMark = monotonic.markNow()
    override fun toString(): String = monotonic.toString()
}
