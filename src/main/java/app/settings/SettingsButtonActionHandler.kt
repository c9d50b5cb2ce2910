/*
 * Maps each settings button action to its effect on the given SettingsFragment. Units, about and
 * edit profile navigate through the fragment's nav controller. Privacy policy and terms open a
 * URL. Log in and register start activities through the fragment's launchers, tinted with the
 * event colour. Log out asks for confirmation in a dialog, and feedback is handed to the settings
 * helper. Any other action does nothing.
 */
package app.settings

import android.content.Intent
import android.graphics.Color
import androidx.core.content.ContextCompat
import app.eventfilter.DisconnectClickListener
import app.listeners.EventAlertDialog
import app.theme.EventColors
import app.util.openUrl
import auth.RegisterActivityIntents
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.feature.settings.SettingsFragment
import nu.veldezo.sportid.login.LoginActivity
import app.ui.observer.NavigationHelper.navigate as navigateTo

/**
 * Handles a settings button click
 */
class SettingsButtonActionHandler(private val fragment: SettingsFragment) : (SettingsButtonAction) -> Unit {

    override fun invoke(action: SettingsButtonAction) {
        when (action) {
            SettingsButtonAction.UNITS -> {
                navigateTo(R.id.action_settingsFragment_to_settingsUnitsFragment, fragment.navController())
            }
            // Passes the profile as it stands at the moment of the click, together with a context
            // that requires the fragment to be attached.
            SettingsButtonAction.FEEDBACK -> {
                // Combine required info
                fragment.settingsHelper.displayFeedback(
                    fragment.requireContext(),
                    fragment.profileViewModel.profile.value
                )
            }
            SettingsButtonAction.ABOUT -> {
                navigateTo(R.id.action_settingsFragment_to_aboutBottomSheetFragment, fragment.navController())
            }
            SettingsButtonAction.EDIT_PROFILE -> {
                navigateTo(R.id.action_settingsFragment_to_settingsEditProfileFragment, fragment.navController())
            }
            SettingsButtonAction.PRIVACY_POLICY -> {
                // The current event's URL is used when there is one. When there is no current
                // event, or its URL is null, the app's string resource is used instead.
                val url = EventColors.currentEvent?.privacyPolicyUrl
                    ?: EventColors.context.getString(R.string.privacy_policy_url)
                fragment.openUrl(url)
            }
            SettingsButtonAction.TERMS_OF_USE -> {
                // The same fallback as the privacy policy applies: the event's terms URL first,
                // then the string resource.
                val url = EventColors.currentEvent?.termsConditionsUrl
                    ?: EventColors.context.getString(R.string.terms_conditions_url)
                fragment.openUrl(url)
            }
            SettingsButtonAction.LOG_IN -> {
                // The tint is the event's colorPrimary string parsed by Color.parseColor, so
                // "#FF0000" gives opaque red, 0xFFFF0000. Color.parseColor throws
                // IllegalArgumentException for a string it cannot parse. With no event or no
                // colour set, R.color.colorPrimary is used.
                val activity = fragment.requireActivity()

                // Set custom primary or default primary
                val customPrimary: Int? = EventColors.currentEvent?.colorPrimary?.let { Color.parseColor(it) }
                    ?: ContextCompat.getColor(EventColors.context, R.color.colorPrimary)

                // Login intent
                val intent = Intent(activity, LoginActivity::class.java)
                // The extras hand LoginActivity the tint and a two-item array holding the bounce
                // enter animation followed by the exit animation.
                intent.putExtra("extra_custom_primary", customPrimary)
                intent.putExtra(
                    "extra_custom_transition",
                    intArrayOf(R.anim.activity_bounce_enter, R.anim.activity_bounce_exit)
                )
                // Launching through loginLauncher returns the login result to whatever callback
                // the fragment registered for that launcher.
                fragment.loginLauncher.launch(intent)
            }
            SettingsButtonAction.REGISTER -> {
                // The tint follows the same rule as LOG_IN. RegisterActivityIntents builds the
                // intent from the activity, the tint, true and the same animation pair, and the
                // result comes back through registerLauncher.
                val activity = fragment.requireActivity()

                // Set custom primary or default primary
                val customPrimary = EventColors.currentEvent?.colorPrimary?.let { Color.parseColor(it) }
                    ?: ContextCompat.getColor(EventColors.context, R.color.colorPrimary)

                // Register intent
                fragment.registerLauncher.launch(
                    RegisterActivityIntents.createIntent(
                        activity,
                        customPrimary,
                        true,
                        intArrayOf(R.anim.activity_bounce_enter, R.anim.activity_bounce_exit),
                    )
                )
            }
            SettingsButtonAction.LOG_OUT -> {
                // The dialog asks for confirmation before logging out. The yes button hands the
                // work to DisconnectClickListener, which receives the fragment.
                val dialog = EventAlertDialog(fragment.requireContext(), 0)

                // Setup
                dialog.setSubtitle(R.string.profile_logout_dialog_title)
                dialog.setMessage(R.string.profile_logout_dialog_message)

                // Buttons
                dialog.setFourthButton(R.string.general_yes, DisconnectClickListener(fragment))
                // The no button is given only a label here, with no listener.
                dialog.setThirdButton(R.string.general_no)

                dialog.showDialog()
            }
            else -> {}
        }
    }
}
