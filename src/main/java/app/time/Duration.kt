/*
 * Stores a signed span of time in one Long: the value shifted left by one, with the low bit set to
 * 0 for nanoseconds or 1 for milliseconds. The init block rejects values outside each unit's
 * range, and it rejects millisecond values small enough to be held as nanoseconds. Comparison and
 * text output both get the value back with `shr 1`.
 */
package app.time

@JvmInline
public value class Duration private constructor(private val rawValue: Long) : Comparable<Duration> {

    init {
        if (isInNanos)
            (rawValue shr 1).let { range ->
                if (range < -MAX_NANOS || range > MAX_NANOS) throw AssertionError("$range ns is out of nanoseconds range")
            }
        else
            (rawValue shr 1).let { range ->
                if (range < -MAX_MILLIS || range > MAX_MILLIS) throw AssertionError("$range ms is out of milliseconds range")
                // A millisecond count between -MAX_NANOS_IN_MILLIS and MAX_NANOS_IN_MILLIS must be
                // stored in nanoseconds.
                if (range >= -MAX_NANOS_IN_MILLIS && range <= MAX_NANOS_IN_MILLIS) throw AssertionError("$range ms is denormalized")
            }
    }

    // The lowest bit of the raw value tells the unit: 0 for nanoseconds, 1 for milliseconds
    private val isInNanos: Boolean
        get() = rawValue.toInt() and 1 == 0

    public override fun compareTo(other: Duration): Int {
        // With mixed units, the nanosecond side is divided down to whole milliseconds before
        // comparing, so 5_000_000 ns counts as 5 ms.
        if (isInNanos xor other.isInNanos) {
            // one is in nanos, another is in millis
            return if (isInNanos) ((rawValue shr 1) / 1_000_000).compareTo(other.rawValue shr 1)
            else (rawValue shr 1).compareTo((other.rawValue shr 1) / 1_000_000)
        }

        // Both values share the same low bit, so the raw order matches the value order.
        return rawValue.compareTo(other.rawValue)
    }

    override fun toString(): String = when {
        rawValue == 0L -> "0s"
        isInNanos -> "${rawValue shr 1}ns"
        else -> "${rawValue shr 1}ms"
    }

    public companion object {

        private const val MAX_NANOS: Long = 4611686018426999999
        private const val MAX_MILLIS: Long = 4611686018427387903
        private const val MAX_NANOS_IN_MILLIS: Long = 4611686018426

        public val ZERO: Duration = Duration(0)
        /**
         * Long.MAX_VALUE is odd, so it reads as MAX_MILLIS milliseconds, which is inside the
         * allowed range.
         */
        public val INFINITE: Duration = Duration(Long.MAX_VALUE)
        public val NEG_INFINITE: Duration = Duration(-9223372036854775805)

    }
}
