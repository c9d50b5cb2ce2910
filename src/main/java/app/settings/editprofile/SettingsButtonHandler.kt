/*
 * Maps each settings button of the edit profile screen to its effect. Most actions navigate
 * through the fragment's nav controller to their own edit fragment. IMAGE and DELETE_PROFILE
 * instead open an EventAlertDialog whose buttons hand a numeric code to
 * SettingsDialogClickListener. Actions with no branch of their own fall into the empty else and do
 * nothing.
 */
package app.settings.editprofile

import android.graphics.Color
import app.listeners.EventAlertDialog
import app.theme.EventColors
import androidx.core.content.ContextCompat
import app.settings.editprofile.SettingsDialogClickListener as EditProfileDialogAction
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment
import app.ui.observer.NavigationHelper.navigate as navigateTo

class SettingsButtonHandler(
    private val fragment: SettingsEditProfileFragment
) : (SettingsButtonAction) -> Unit {

    override fun invoke(action: SettingsButtonAction) {
        when (action) {
            SettingsButtonAction.IMAGE -> {
                // Take photo hands code 1 to the listener and choose from gallery hands code 2.
                // The third button has no listener attached.
                val dialog = EventAlertDialog(fragment.requireContext(), 0)
                dialog.setFirstButton(R.string.take_photo, EditProfileDialogAction(fragment, 1))
                dialog.setSecondButton(R.string.choose_from_gallery, EditProfileDialogAction(fragment, 2))
                dialog.setThirdButton(R.string.cancel)
                dialog.showDialog()
            }
            // Each navigation action passes the fragment's nav controller, so navigation happens
            // from the edit profile destination.
            SettingsButtonAction.NAME -> navigateTo(R.id.action_settingsEditProfileFragment_to_settingsEditProfileNameFragment, fragment.navController)
            SettingsButtonAction.DATE_OF_BIRTH -> navigateTo(
                R.id.action_settingsEditProfileFragment_to_settingsEditProfileDateOfBirthFragment,
                fragment.navController
            )
            SettingsButtonAction.GENDER -> navigateTo(R.id.action_settingsEditProfileFragment_to_settingsEditProfileGenderFragment, fragment.navController)
            SettingsButtonAction.EMAIL -> navigateTo(R.id.action_settingsEditProfileFragment_to_settingsEditProfileEmailFragment, fragment.navController)
            SettingsButtonAction.PASSWORD -> navigateTo(R.id.action_settingsEditProfileFragment_to_settingsEditProfilePasswordFragment, fragment.navController)
            SettingsButtonAction.NATIONALITY -> navigateTo(R.id.action_settingsEditProfileFragment_to_settingsEditProfileCountryFragment, fragment.navController)
            SettingsButtonAction.ROLE -> navigateTo(R.id.action_settingsEditProfileFragment_to_settingsEditProfileRoleFragment, fragment.navController)
            SettingsButtonAction.START_NUMBER -> navigateTo(R.id.action_settingsEditProfileFragment_to_settingsEditProfileStartNumberFragment, fragment.navController)
            SettingsButtonAction.DELETE_PROFILE -> {
                val dialog = EventAlertDialog(fragment.requireContext(), 0)
                // The trash icon uses the current event's primary colour, parsed with
                // Color.parseColor, when an event with a colour is set. Otherwise it falls back to
                // the app's colorPrimary read from EventColors.context.
                dialog.setIcon(
                    R.drawable.ic_trash,
                    EventColors.currentEvent?.colorPrimary?.let { Color.parseColor(it) }
                        ?: ContextCompat.getColor(EventColors.context, R.color.colorPrimary)
                )
                dialog.setSubtitle(R.string.settings_remove_account_dialog_title)
                dialog.setMessage(R.string.settings_remove_account_dialog_message)
                // Remove hands code 0 to the listener, apart from the 1 and 2 used by the image
                // dialog. Cancel has no listener attached.
                dialog.setFourthButton(R.string.general_remove, EditProfileDialogAction(fragment, 0))
                dialog.setThirdButton(R.string.general_cancel)
                dialog.showDialog()
            }
            else -> {}
        }
    }
}
