/*
 * Declares the Retrofit endpoints for authentication and the signed-in user, with v1 and v2 routes
 * for login, logout and registration. Three methods post to the same user update route: as a JSON
 * map, as a multipart avatar, or returning the raw Response.
 */
package network

import remote.Authorized
import nu.veldezo.sportid.data.model.User
import nu.veldezo.sportid.data.model.UserToken
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Keeps Map<String, Any> parameters free of Java wildcards so Retrofit can resolve their generic
 * type.
 */
@JvmSuppressWildcards
interface AuthApi {

    @POST("v1/auth/login")
    suspend fun login(@Body requestBody: Map<String, Any>): UserToken

    @POST("v2/auth/login")
    suspend fun loginV2(@Body requestBody: Map<String, Any>): UserToken

    @POST("v1/auth/logout")
    suspend fun logout(@Body requestBody: Map<String, Any>)

    @POST("v2/auth/logout")
    suspend fun logoutV2(@Body requestBody: Map<String, Any>)

    @POST("v1/auth/register")
    suspend fun register(@Body requestBody: Map<String, Any?>): UserToken

    @POST("v2/auth/register")
    suspend fun registerV2(@Body requestBody: Map<String, Any?>): UserToken

    @Authorized
    @POST("v1/user/update")
    suspend fun updateUser(@Body requestBody: Map<String, Any>): User

    @Authorized
    @Multipart
    @POST("v1/user/update")
    suspend fun uploadAvatar(@Part("avatar\"; filename=\"avatar.jpg\"") avatar: RequestBody): Response<User>

    @POST("v1/forgot-password/request")
    suspend fun requestPasswordReset(@Body requestBody: Map<String, Any>)

    @Authorized
    @POST("v1/user/update")
    suspend fun updateUserWithResponse(@Body requestBody: Map<String, Any>): Response<User>

    /**
     * Returns a Call rather than suspending, so it can be executed synchronously.
     */
    @POST("v1/token/refresh")
    fun refreshToken(@Body requestBody: Map<String, Any>): Call<UserToken>
}
