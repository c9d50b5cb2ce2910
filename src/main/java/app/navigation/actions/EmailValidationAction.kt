/*
 * Global navigation action to the email validation screen; each getArguments call packs the
 * address into a fresh Bundle under the key email.
 */
package app.navigation.actions

import android.os.Bundle
import androidx.navigation.NavDirections
import nl.meetmijntijd.greatrun.R

data class EmailValidationAction(val email: String) : NavDirections {

    override fun getActionId(): Int = R.id.action_global_emailValidationFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("email", this.email)
        return result
    }

    override fun toString(): String = "ActionGlobalEmailValidationFragment(email=$email)"
}
