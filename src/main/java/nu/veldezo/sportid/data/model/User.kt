package nu.veldezo.sportid.data.model

import com.squareup.moshi.JsonClass
import java.util.Date
import nu.veldezo.shared.data.model.Gender
import nu.veldezo.shared.data.model.Images

/**
 * avatar is var while the other fields are val, so it can be replaced on an existing User.
 */
@JsonClass(generateAdapter = true)
data class User(
    val id: Long,
    val first_name: String,
    val last_name: String,
    val date_of_birth: Date?,
    val email: String?,
    val country: String?,
    val gender: Gender?,
    var avatar: Images,
    val age: Int?
)
