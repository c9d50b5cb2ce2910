/*
 * Carries only a message and extends Throwable directly, not Exception.
 */
package app.error

class CacheException(message: String) : Throwable(message)
