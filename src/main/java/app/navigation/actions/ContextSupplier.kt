package app.navigation.actions

import cache.CacheFactory
import httpclient.HttpClient

class ContextSupplier(val app: EventBaseApplication) : () -> HttpClient {


    /**
     * Builds a new client with a cache bound to the application context on every call.
     */
    override fun invoke(): HttpClient {

        return HttpClient.Builder().run {

            cache = CacheFactory.create(app.applicationContext)
            HttpClient(this)
        }
    }


}
