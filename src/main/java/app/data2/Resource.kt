/*
 * Holds a request's status with optional data, error and message, each defaulting to null.
 */
package app.data2

import nu.veldezo.shared.data.model.NetworkError
import nu.veldezo.shared.data.network.Status

data class Resource<T>(
    val status: Status,
    val data: T? = null,
    val error: NetworkError? = null,
    val message: String? = null
)
