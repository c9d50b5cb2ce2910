/*
 * Builds a new OkHttpClient on each invoke, with an HTTP disk cache from Coil's createDefaultCache
 * for the application context.
 */
package app.navigation.actions

import coil.util.CoilUtils
import okhttp3.OkHttpClient

class ContextSupplier(val app: EventBaseApplication) : () -> OkHttpClient {


    override fun invoke(): OkHttpClient {

        return OkHttpClient.Builder().run {

            cache(CoilUtils.createDefaultCache(app.applicationContext))
            build()
        }
    }


}
