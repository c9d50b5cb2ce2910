/*
 * Holds a user's profile and derives display values and participant status from it.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass
import java.time.LocalDate
import nu.veldezo.shared.data.model.Gender

@JsonClass(generateAdapter = true)
data class Profile(
  val id: Long,
  val firstName: String,
  val lastName: String,
  val dateOfBirth: LocalDate?,
  val email: String?,
  val country: String?,
  val pincode: String?,
  val gender: Gender?,
  val avatarUrl: String?,
  val isPrivate: Boolean = false,
  val eventSettings: EventSettings?,
  val participant: Participant?,
  val followingCount: Int = 0,
  val followersCount: Int = 0,
) {
  val fullName: String
    get() = "$firstName $lastName"

  /** The picture's address, under the name the PIN code screen reads it by. */
  val avatar: String?
    get() = avatarUrl

  /**
   * Takes the first character of firstName and of the first space-separated word of lastName, so
   * "Ana" "de Vries" gives "Ad". An empty name throws.
   */
  val initials: String
    get() = "${firstName.first()}${lastName.split(" ").first().first()}"

  /**
   * True only when eventSettings has a start number and the participant's start number equals it.
   */
  val isParticipant: Boolean
    get() = eventSettings?.startNumber != null && participant?.startNumber == eventSettings.startNumber
}
