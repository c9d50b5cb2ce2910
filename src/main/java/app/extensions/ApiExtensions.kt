package app.extensions

import com.squareup.moshi.JsonDataException
import errors.ErrorHandler
import logging.Logger2
import network.FlowResult
import network.FlowResultFactory
import nu.veldezo.shared.data.network.Status
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

/**
 * Runs the call and wraps its value as success; any Exception becomes an error result instead of
 * propagating.
 */
suspend fun <T : Any> apiCall(
    call: suspend () -> T,
): FlowResult<T> {
    return try {
        FlowResultFactory.success(call.invoke())
    } catch (ex: Exception) {
        Logger2.d(ex)

        // Maps the failure to a code: HTTP errors keep the server body or status, timeout is -2,
        // no host is 0, bad JSON is -3, anything else -1.
        val networkError = when (ex) {
            is HttpException -> ex.response()?.parseNetworkError(FlowResultFactory.moshi)
                ?: FlowResultFactory.createNetworkError(ex.code())

            is SocketTimeoutException -> FlowResultFactory.createNetworkError(-2)
            is UnknownHostException -> FlowResultFactory.createNetworkError(0)
            is CancellationException -> null
            is JsonDataException -> FlowResultFactory.createNetworkError(-3)
            else -> FlowResultFactory.createNetworkError(-1)
        }

        FlowResultFactory.error(networkError)
    }
}

/**
 * Errors are passed to ErrorHandler before returning null, so callers only see success data.
 */
fun <T> unwrapData(resource: FlowResult<T>): T? {
    return when (resource.status) {
        Status.SUCCESS -> resource.data
        Status.ERROR -> {
            resource.error?.let { ErrorHandler.handle(it) }
            null
        }
    }
}
