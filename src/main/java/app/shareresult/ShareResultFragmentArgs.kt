/*
 * Holds the share screen's navigation argument, the participant id, and compares and hashes
 * instances by that id alone. fromBundle reads the id from a Bundle and is the only place that
 * checks it is present.
 */
package app.shareresult

import android.os.Bundle
import androidx.navigation.NavArgs

class ShareResultFragmentArgs(
  public val participantId: Long,
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ShareResultFragmentArgs) return false

    other as ShareResultFragmentArgs

    if (participantId != other.participantId) return false

    return true
  }

  override fun hashCode(): Int {
    var result = participantId.hashCode()
    return result
  }

  override fun toString(): String = "ShareResultFragmentArgs(participantId=$participantId)"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ShareResultFragmentArgs {
      bundle.setClassLoader(ShareResultFragmentArgs::class.java.classLoader)
      val __participantId : Long
      // The key is checked first because getLong returns 0 for a missing key, which would pass as
      // a real id.
      if (bundle.containsKey("participantId")) {
        __participantId = bundle.getLong("participantId")
      } else {
        throw IllegalArgumentException("Required argument \"participantId\" is missing and does not have an android:defaultValue")
      }
      return ShareResultFragmentArgs(__participantId)
    }
  }
}
