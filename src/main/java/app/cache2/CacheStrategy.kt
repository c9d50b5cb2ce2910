/*
 * Decides whether an OkHttp response may be stored by a cache, from its status code and the
 * Cache-Control of both the response and the request.
 */
package app.cache2

import java.net.HttpURLConnection
import okhttp3.Request
import okhttp3.Response

class CacheStrategy(
    val request: Request?,
    val response: Response?
) {
    companion object {
        fun isCacheable(response: Response, request: Request): Boolean {
            // Codes in the first group are cacheable unless either side sends no-store, while 302
            // and 307 also need explicit freshness information, and any other code, such as 500,
            // returns false.
            when (response.code) {
                HttpURLConnection.HTTP_OK,
                HttpURLConnection.HTTP_NOT_AUTHORITATIVE,
                HttpURLConnection.HTTP_NO_CONTENT,
                HttpURLConnection.HTTP_MULT_CHOICE,
                HttpURLConnection.HTTP_MOVED_PERM,
                HttpURLConnection.HTTP_NOT_FOUND,
                HttpURLConnection.HTTP_BAD_METHOD,
                HttpURLConnection.HTTP_GONE,
                HttpURLConnection.HTTP_REQ_TOO_LONG,
                HttpURLConnection.HTTP_NOT_IMPLEMENTED,
                308 -> return !response.cacheControl.noStore && !request.cacheControl.noStore
                // maxAgeSeconds is -1 when no max-age is given, so a 302 with "Cache-Control:
                // max-age=60" passes, while a bare 302 with no Expires header returns false.
                HttpURLConnection.HTTP_MOVED_TEMP,
                307 -> if (response.header("Expires") != null ||
                    response.cacheControl.maxAgeSeconds != -1 ||
                    response.cacheControl.isPublic ||
                    response.cacheControl.isPrivate
                ) {
                    return !response.cacheControl.noStore && !request.cacheControl.noStore
                } else {
                    return false
                }
                else -> return false
            }
        }
    }
}
