/*
 * Turns a status number into a NetworkError that carries only a string resource and the status.
 */
package app.data2

import com.squareup.moshi.Moshi
import nl.meetmijntijd.greatrun.R
import nu.veldezo.shared.data.model.NetworkError

object NetworkErrorMapper {
    lateinit var moshi: Moshi

    /**
     * The range includes 600 but not 500, so 503 maps to server busy while 500 falls to the
     * generic message.
     */
    fun toNetworkError(status: Int) = NetworkError(
        message = null,
        messageRes = when (status) {
            -2 -> R.string.network_error_timeout
            0 -> R.string.network_error_no_connection
            401 -> R.string.network_error_unauthorized
            404 -> R.string.network_error_not_found
            in 501..600 -> R.string.network_error_server_busy
            else -> R.string.network_error_generic
        },
        errors = null,
        status = status
    )

}
