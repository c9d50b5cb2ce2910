/*
 * Pairs a result with the Duration it took, and prints the duration in Duration's own text form.
 */
package app.time

public data class TimedValue<T>(val value: T, val duration: Duration) {
    override fun toString(): String = "TimedValue(value=$value, duration=$duration)"
}
