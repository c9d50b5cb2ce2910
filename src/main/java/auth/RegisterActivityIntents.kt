package auth

import android.app.Activity
import android.content.Intent
import nu.veldezo.sportid.register.RegisterActivity

class RegisterActivityIntents {

    companion object {

        /**
         * Kept as a value so callers can reference the target class without building an intent.
         */
        val registerActivityClass = RegisterActivity :: class.java
        /**
         * Create new intent for RegisterActivity
         *
         * @param context Base context
         * @param customPrimary The custom primary color specific for the app
         * @param usesPoeEditor If the app texts should have the fallback texts
         * @param customTransition Define an animation for the activity to start with
         */
        fun createIntent(
            context: Activity,
            customPrimary: Int?,
            usesPoeEditor: Boolean,
            customTransition: IntArray?
        ): Intent {
            // These extra keys must match the ones RegisterActivity reads; a null primary color or
            // transition is stored as a null extra.
            return Intent(context, registerActivityClass).apply {
                putExtra("extra_custom_primary", customPrimary)
                putExtra("extra_uses_poe_editor", usesPoeEditor)
                putExtra("extra_custom_transition", customTransition)
            }
        }
    }
}
