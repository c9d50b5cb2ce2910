package app.logging

import android.util.Log
import java.util.concurrent.CancellationException
import retrofit2.HttpException

/**
 * Logging tree that reports errors to crash reporting, skipping verbose and debug messages.
 */
class CrashReportingTree : kh.a_2.b_2() {
    /**
     * Priority values are android.util.Log levels; anything from INFO upward is reported,
     * including when no throwable was passed.
     */
    override fun f(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority == Log.VERBOSE || priority == Log.DEBUG) {
            return
        }

        // 403 responses and cancellations are not reported
        when (t) {
            is HttpException -> {
                // Only HTTP 403 responses are suppressed; every other status code is still
                // reported.
                if (t.code() != 403) {
                    t5.d_2.a().b(t)
                }
            }

            is CancellationException -> {}
            else -> t5.d_2.a().b(t ?: Exception(message))
        }
    }
}
