/*
 * Wraps a suspending call in a FlowResult: a returned value becomes SUCCESS, and any Exception
 * becomes ERROR carrying a network error chosen by exception type. unwrapData turns such a result
 * back into a nullable value and passes the error to ErrorHandler.
 */
package app.extensions

import app.data2.NetworkErrorMapper
import app.data2.Resource as FlowResult
import app.network.NetworkStatus as ErrorHandler
import com.squareup.moshi.JsonDataException
import timber.log.Timber
import nu.veldezo.shared.data.network.Status
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

suspend fun <T : Any> apiCall(
    call: suspend () -> T,
): FlowResult<T> {
    return try {
        FlowResult(Status.SUCCESS, call.invoke())
    } catch (ex: Exception) {
        Timber.d(ex)

        // HTTP failures first try the server's error body and fall back to the status code.
        // Cancellation gives an ERROR with no error, which unwrapData returns as null without
        // calling the handler.
        val networkError = when (ex) {
            is HttpException -> ex.response()?.parseNetworkError(NetworkErrorMapper.moshi)
                ?: NetworkErrorMapper.toNetworkError(ex.code())

            is SocketTimeoutException -> NetworkErrorMapper.toNetworkError(-2)
            is UnknownHostException -> NetworkErrorMapper.toNetworkError(0)
            is CancellationException -> null
            is JsonDataException -> NetworkErrorMapper.toNetworkError(-3)
            else -> NetworkErrorMapper.toNetworkError(-1)
        }

        FlowResult(Status.ERROR, error = networkError)
    }
}

fun <T> FlowResult<T>.unwrapData(): T? {
    return when (status) {
        Status.SUCCESS -> data
        Status.ERROR -> {
            error?.let { ErrorHandler.handle(it) }
            null
        }
    }
}
