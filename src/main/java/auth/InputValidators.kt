package auth

import android.annotation.SuppressLint
import android.util.Patterns
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Helper class for checking if the user's input is valid
 */

object InputValidators {

    /**
     * Validates an email address. Returns false if the instance is null.
     */
    fun isValidEmail(email: String?): Boolean {
        // Null is rejected before matching, so the matcher never receives a null; an empty string
        // fails the pattern.
        return email != null && (Patterns.EMAIL_ADDRESS.matcher(email).matches())
    }

    @SuppressLint("SimpleDateFormat")
    fun parseDate(input: String?): Date? {
        return if (input == null || input.isEmpty()) {
            null
        } else {
            // Expects day-month-year, for example "05-03-1990"; unparseable text makes parse throw
            // rather than return null.
            val formatter = SimpleDateFormat("dd-MM-yyyy")
            return formatter.parse(input)
        }
    }
}
