/*
 * Returns an optional repository for each chain and request; NONE always returns null.
 */
package app.http

interface DnsResolver {
    fun intercept(chain: Chain, request: Request): NotificationsRepository?

    companion object {
        @JvmField
        val NONE: DnsResolver = NoneDns()
    }
}
