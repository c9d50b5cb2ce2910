/*
 * Resolver that returns null for every chain and request.
 */
package app.http

class NoneDns : DnsResolver {
    override fun intercept(chain: Chain, request: Request): NotificationsRepository? {
        return null
    }
}
