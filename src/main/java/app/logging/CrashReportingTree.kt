package app.logging

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.CancellationException
import retrofit2.HttpException
import timber.log.Timber

/**
 * Logging tree that reports errors to crash reporting, skipping verbose and debug messages.
 */
class CrashReportingTree : Timber.Tree() {
    /**
     * Priority values are android.util.Log levels; anything from INFO upward is reported,
     * including when no throwable was passed.
     */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority == Log.VERBOSE || priority == Log.DEBUG) {
            return
        }

        // 403 responses and cancellations are not reported
        when (t) {
            is HttpException -> {
                // Only HTTP 403 responses are suppressed; every other status code is still
                // reported.
                if (t.code() != 403) {
                    FirebaseCrashlytics.getInstance().recordException(t)
                }
            }

            is CancellationException -> {}
            else -> FirebaseCrashlytics.getInstance().recordException(t ?: Exception(message))
        }
    }
}
