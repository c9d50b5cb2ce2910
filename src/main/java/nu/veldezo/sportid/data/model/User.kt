/*
 * Describes a user for Moshi. id, names and avatar must be present, and the rest may be null.
 * avatar is the only reassignable property.
 */
package nu.veldezo.sportid.data.model

import com.squareup.moshi.JsonClass
import java.util.Date
import nu.veldezo.shared.data.model.Gender
import nu.veldezo.shared.data.model.Images

@JsonClass(generateAdapter = true)
data class User(
    val id: Long,
    val firstName: String,
    val lastName: String,
    val dateOfBirth: Date?,
    val email: String?,
    val country: String?,
    val gender: Gender?,
    var avatar: Images,
    val age: Int?
)
