/*
 * Maps a numeric error code to a NetworkError whose message is a string resource.
 */
package network

import com.squareup.moshi.Moshi
import nl.meetmijntijd.greatrun.R
import nu.veldezo.shared.data.model.NetworkError

object NetworkErrorMapper {
    lateinit var moshi: Moshi

    fun toNetworkError(code: Int): NetworkError {
        // Codes not listed here, such as 500, -1 or -3, fall to the generic message.
        val messageRes = when (code) {
            -2 -> R.string.network_error_timeout
            0 -> R.string.network_error_no_connection
            401 -> R.string.network_error_unauthorized
            404 -> R.string.network_error_not_found
            in 501..600 -> R.string.network_error_server_busy
            else -> R.string.network_error_generic
        }
        return NetworkError(null, messageRes, null, code)
    }
}
