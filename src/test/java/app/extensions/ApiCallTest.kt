/*
 * Checks how apiCall turns a failed call into a result's error: a status code plus either the
 * server's own message or a string resource for the kind of failure. shortcuts() builds a
 * ShortcutRepository for a given base URL and OkHttp client. Each case can therefore hit a running
 * stub server, a host that never resolves, or a socket that never replies. Two cases throw
 * HttpException straight inside apiCall, with no network at all. NetworkErrorMapper reads its
 * Moshi from a static field, which is set when the moshi property is created.
 */
package app.extensions

import android.app.Application
import app.api.WidgetApi
import app.data2.NetworkErrorMapper
import app.json.ResponseConverterFactory
import app.repository.ShortcutRepository
import app.repository.retrieveShortcut
import com.squareup.moshi.Moshi
import java.net.InetAddress
import java.net.ServerSocket
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import nl.meetmijntijd.greatrun.R
import nu.veldezo.shared.data.network.Status
import okhttp3.Dns
import okhttp3.OkHttpClient
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.backend.StubServer

/**
 * How apiCall turns failed calls into the error a screen shows: the server's error body, else a
 * message for the HTTP status, the time-out and the missing connection. (Robolectric: coroutines
 * look for Android once android-all is on the class path.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiCallTest {
    /**
     * The also block sets the mapper's Moshi as the test class is built, before any error body is
     * parsed.
     */
    private val moshi = Moshi.Builder().build().also { NetworkErrorMapper.moshi = it }

    private fun shortcuts(baseUrl: String, client: OkHttpClient = OkHttpClient()) = ShortcutRepository(
        Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(ResponseConverterFactory(moshi, 0))
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(WidgetApi::class.java)
    )

    @Test
    fun httpErrorsKeepTheServerBodyElseTheStatusMessage() = runBlocking {
        // Port 0 lets the stub server pick a free port.
        val server = StubServer.start(0)
        try {
            // No current event: the request goes out for event -1, which the server does not know.
            val result = shortcuts(server.eventBaseUrl()).retrieveShortcut(5)
            assertEquals(Status.ERROR, result.status)
            assertEquals(404, result.error!!.status)
            assertEquals("No event with id -1.", result.error!!.message)
            // The server's message is kept as it stands, so no resource is set.
            assertNull(result.error!!.messageRes)
        } finally {
            // Stopped in finally, so a failed assertion does not leave the server running.
            server.stop()
        }
        // A body that is not an error object falls back to the status: 501..600 is "server busy".
        val busy = apiCall<Unit> { throw HttpException(Response.error<Unit>(503, "<html>busy</html>".toResponseBody())) }
        assertEquals(R.string.network_error_server_busy, busy.error!!.messageRes)
        assertEquals(503, busy.error!!.status)
        // 500 with an empty body gets the generic message, so 500 lies outside the busy range.
        val plain500 = apiCall<Unit> { throw HttpException(Response.error<Unit>(500, "".toResponseBody())) }
        assertEquals(R.string.network_error_generic, plain500.error!!.messageRes)
    }

    @Test
    fun noConnectionAndTimeoutGetTheirOwnMessages() = runBlocking {
        // A DNS that throws for every name makes the call fail with UnknownHostException before
        // any connection.
        val offline = OkHttpClient.Builder().dns(object : Dns {
            override fun lookup(hostname: String): List<InetAddress> = throw UnknownHostException(hostname)
        }).build()
        val noConnection = shortcuts("http://events.invalid/", offline).retrieveShortcuts()
        assertEquals(Status.ERROR, noConnection.status)
        // No connection is reported with status 0.
        assertEquals(0, noConnection.error!!.status)
        assertEquals(R.string.network_error_no_connection, noConnection.error!!.messageRes)

        // A server that accepts the connection but never answers.
        ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { silent ->
            val slow = OkHttpClient.Builder().readTimeout(200, TimeUnit.MILLISECONDS).build()
            val timedOut = shortcuts("http://127.0.0.1:${silent.localPort}/", slow).retrieveShortcuts()
            // After the 200 ms read timeout, the result carries status -2 and the timeout message.
            assertEquals(-2, timedOut.error!!.status)
            assertEquals(R.string.network_error_timeout, timedOut.error!!.messageRes)
        }
    }
}
