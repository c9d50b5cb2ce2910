/*
 * Declares one multipart endpoint that uploads an image for the location with the given id and
 * returns the updated Location.
 */
package network

import remote.Authorized
import nu.veldezo.sportid.data.model.Location
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface LocationApi {

    @Authorized
    @Multipart
    @POST("v1/locations/{id}/update")
    suspend fun uploadLocationImage(
        @Path("id") locationId: Long,
        @Part("image\"; filename=\"image.jpg\"") avatar: RequestBody
    ): Location
}
