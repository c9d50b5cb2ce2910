/*
 * Navigation arguments for the start-number bottom sheet. They carry one optional start number,
 * compare by value, and can be read from a Bundle.
 */
package app.profile.startnumber

import android.os.Bundle
import androidx.navigation.NavArgs

class StartNumberArgs(
        public val startNumber: String? = null
) : NavArgs {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires exactly the same class, so an instance of a subclass never equals this one.
        if (other == null || this::class != other::class) return false

        other as StartNumberArgs

        if (startNumber != other.startNumber) return false

        return true
    }

    public override fun hashCode(): Int {
        // A null start number hashes to 0, which matches equals, where two null numbers are equal.
        var result = startNumber?.hashCode() ?: 0
        return result
    }

    public override fun toString(): String {
        return "ProfileStartNumberBottomSheetFragmentArgs(startNumber=$startNumber)"
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): StartNumberArgs {
            bundle.setClassLoader(StartNumberArgs::class.java.classLoader)
            val __startNumber : String?
            if (bundle.containsKey("startNumber")) {
                __startNumber = bundle.getString("startNumber")
            } else {
                __startNumber = null
            }
            return StartNumberArgs(
                    startNumber = __startNumber
            )
        }
    }
}
