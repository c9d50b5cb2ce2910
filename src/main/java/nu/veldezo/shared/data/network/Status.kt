/*
 * Two constants only; they carry no message, value or behaviour.
 */
package nu.veldezo.shared.data.network

/**
 * Outcome of a network call as carried by a Resource: the call returned a value, or it failed.
 */
enum class Status {
    SUCCESS,
    ERROR,
}
