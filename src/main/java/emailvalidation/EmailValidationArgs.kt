/*
 * Carries the e-mail address to the validation screen in a Bundle under the key "email";
 * fromBundle and toBundle must use the same key.
 */
package emailvalidation

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the e-mail validation screen (main_nav_graph: emailValidationFragment).
 */
data class EmailValidationArgs(val email: String) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString("email", email) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EmailValidationArgs {
            bundle.classLoader = EmailValidationArgs::class.java.classLoader
            // A missing or null value throws IllegalArgumentException with this message instead of
            // passing null on.
            val email = requireNotNull(bundle.getString("email")) { "Argument \"email\" is missing" }
            return EmailValidationArgs(email)
        }
    }
}
