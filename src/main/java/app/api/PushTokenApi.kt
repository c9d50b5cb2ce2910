package app.api

import annotation.RequestMarker
import nu.veldezo.event_core.data.model.PushToken
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Retrofit interface for push token–related API endpoints.
 */
interface PushTokenApi {
    /**
     * Registers a push notification token with the server using the provided [body].
     */
    @RequestMarker
    @POST("push-tokens")
    suspend fun registerPushToken(
        @Body body: Map<String, String>,
    ): PushToken

    /**
     * Removes a previously registered push notification token identified by the query parameters in [body].
     */
    @DELETE("push-tokens")
    suspend fun deletePushToken(
        @QueryMap body: Map<String, String>,
    )
}
