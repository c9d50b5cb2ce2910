/*
 * Checks which Timber calls a CrashReportingTree forwards, by reading what Robolectric's ShadowLog
 * recorded under the "FirebaseCrashlytics" tag. The test plants only this tree, logs at several
 * priorities, then compares the recorded throwables in the order they were logged. Uprooting in
 * finally keeps the tree out of later tests in the same JVM.
 */
package app.logging

import android.app.Application
import java.util.concurrent.CancellationException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CrashReportingTreeTest {
    /**
     * Keeps only each entry's throwable, in logging order, so the assertions below can index them.
     */
    private fun reported() = ShadowLog.getLogsForTag("FirebaseCrashlytics").map { it.throwable }

    @Test
    fun reportsFromInfoUpExceptForbiddenAndCancelled() {
        // Applications started by earlier tests in this JVM leave their trees planted.
        Timber.uprootAll()
        val tree = CrashReportingTree()
        Timber.plant(tree)
        try {
            Timber.d("debug is not reported")
            Timber.v(IllegalStateException("verbose is not reported"))
            Timber.i("an info message is reported as an exception")
            val failure = IllegalStateException("boom")
            Timber.e(failure)
            // A 403 HTTP failure is logged but must not appear among the reported throwables.
            Timber.w(HttpException(Response.error<Any>(403, "".toResponseBody())))
            val notFound = HttpException(Response.error<Any>(404, "".toResponseBody()))
            Timber.w(notFound)
            // A cancellation, even at error priority, must not be reported either.
            Timber.e(CancellationException("cancelled"))

            val reported = reported()
            // Of the seven calls, only the info message, the IllegalStateException and the 404
            // reach the tag.
            assertEquals(3, reported.size)
            assertEquals("an info message is reported as an exception", reported[0].message)
            assertEquals(failure, reported[1])
            assertEquals(notFound, reported[2])
        } finally {
            Timber.uproot(tree)
        }
    }
}
