/*
 * Navigation directions from the profile screen to the start-number bottom sheet, carrying an
 * optional start number; equality and hash depend only on that value, so equal numbers give equal
 * directions.
 */
package profile

import android.os.Bundle
import androidx.navigation.NavDirections
import nl.meetmijntijd.greatrun.R

class ActionToStartNumberSheet(val startNumber: String? = null) : NavDirections {
  override fun getActionId(): Int =
      R.id.action_profile_to_profileStartNumberBottomSheetFragment

  override fun getArguments(): Bundle {
    val result = Bundle()
    // A null start number is still stored under this key.
    result.putString("startNumber", this.startNumber)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionToStartNumberSheet) return false

    if (startNumber != other.startNumber) return false

    return true
  }

  override fun hashCode(): Int {
    var resultHashCode = startNumber?.hashCode() ?: 0

    return resultHashCode
  }

  override fun toString(): String {

    return "ActionProfileToProfileStartNumberBottomSheetFragment(startNumber=$startNumber)"
  }
}
