/*
 * Builds the selfie action sheet's navigation arguments from a Bundle. Both imageUrl and selfieId
 * are required, and any missing key fails with IllegalArgumentException.
 */
package app.selfie2

import android.os.Bundle
import androidx.navigation.NavArgs

data class SelfieActionBottomSheetFragmentArgs(
    val imageUrl: String,
    val selfieId: Long
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelfieActionBottomSheetFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.setClassLoader(SelfieActionBottomSheetFragmentArgs::class.java.classLoader)
            val __imageUrl: String
            if (bundle.containsKey("imageUrl")) {
                // A key that is present but null fails as well as a missing one.
                __imageUrl = bundle.getString("imageUrl") ?: throw IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue")
            }
            val __selfieId: Long
            // The key is checked first because getLong returns 0 when absent, which could not be
            // told apart from a real id of 0.
            if (bundle.containsKey("selfieId")) {
                __selfieId = bundle.getLong("selfieId")
            } else {
                throw IllegalArgumentException("Required argument \"selfieId\" is missing and does not have an android:defaultValue")
            }
            return SelfieActionBottomSheetFragmentArgs(__imageUrl, __selfieId)
        }
    }
}
