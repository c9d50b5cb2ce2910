/*
 * Runs a suspending network call and wraps its value in a Resource with SUCCESS status. Any
 * exception becomes ERROR with a NetworkError from NetworkErrorMapper.
 */
package network

import app.extensions.parseNetworkError
import app.data2.Resource as FlowResult
import com.squareup.moshi.JsonDataException
import timber.log.Timber
import nu.veldezo.shared.data.network.Status
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

internal suspend fun <T> sportIdApiCall(networkCall: suspend () -> T): FlowResult<T> {
    try {
        val response = networkCall()

        return FlowResult(Status.SUCCESS, response, null, null)
    } catch (exception: Exception) {
        Timber.d(exception)

        // An HTTP error first tries to parse the error body, and the status code is mapped only
        // when that yields null. For example, a 404 whose body cannot be parsed gives the
        // not-found message.
        val error = when (exception) {
            // When exception is instance of HttpException
            is HttpException -> {
                // Get the errorMessageBody from the httpException
                val errorMessageBody = exception.response()
                // Parse the errorMessageBody to a NetworkError
                errorMessageBody?.parseNetworkError(NetworkErrorMapper.moshi) ?: NetworkErrorMapper.toNetworkError(exception.code())
            }

            is SocketTimeoutException -> {
                NetworkErrorMapper.toNetworkError(-2)
            }

            is UnknownHostException -> {
                NetworkErrorMapper.toNetworkError(0)
            }

            is CancellationException -> null

            is JsonDataException -> {
                // The mapper has no case for -3, so malformed JSON shows the generic message, as
                // -1 does.
                NetworkErrorMapper.toNetworkError(-3)
            }

            else -> {
                NetworkErrorMapper.toNetworkError(-1)
            }
        }

        // A cancelled call also returns ERROR, but with a null error.
        return FlowResult(Status.ERROR, null, error, null)
    }
}
