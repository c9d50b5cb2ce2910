/*
 * Makes time marks by pairing the current System.nanoTime() reading with this source and a zero
 * Duration offset.
 */
package app.time

import java.util.concurrent.TimeUnit

public abstract class AbstractLongTimeSource(unit: TimeUnit) {

    public open fun markNow(): TimeMark = LongTimeMark(System.nanoTime(), this, Duration.ZERO)

    public class LongTimeMark(
        startedAt: Long,
        source: AbstractLongTimeSource,
        offset: Duration
    ) : TimeMark()
}
