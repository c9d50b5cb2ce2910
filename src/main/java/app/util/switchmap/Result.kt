/*
 * Wraps a Throwable as a Failure so it can sit in an untyped Any? slot; exceptionOrNull returns
 * the exception again, or null for any other value.
 */
package app.util.switchmap

import java.io.Serializable

class Result<out T> : Serializable {
    companion object {
        inline fun exceptionOrNull(value: Any?): Throwable? =
            when (value) {
                is Failure -> value.exception
                else -> null
            }
    }

    /**
     * Equality and hash come only from the wrapped exception.
     */
    class Failure(
        val exception: Throwable
    ) : Serializable {
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }
}
