/*
 * Turns each Profile the observer receives into the rows of the edit profile list and submits them
 * to the fragment's adapter. Each row pairs a shown value with the SettingsButtonAction its button
 * triggers. Missing values become empty strings, so the profile rows and the delete button are
 * always present. A divider and the role row are added only while an event is current, and the
 * start number only for participants.
 */
package app.settings.editprofile

import androidx.lifecycle.Observer
import app.theme.EventColors
import com.blongho.country_data.World
import app.race.ListItem
import java.time.format.FormatStyle
import nu.veldezo.event_core.countryLabel as countryName
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment
import app.util.formatDate

class ProfileObserver<T>(
    private val fragment: SettingsEditProfileFragment
) : Observer<T?> {

    /**
     * A null value is ignored, so the list keeps its previous rows; otherwise the value is cast to
     * Profile before use.
     */
    override fun onChanged(it: T?) {
        (it as Profile?)?.let { profile ->
            val participantEvent = profile.eventSettings
            val startNumber = participantEvent?.startNumber ?: ""
            val role = participantEvent?.role?.let { fragment.getString(it.nameRes) } ?: ""

            val items = mutableListOf<ListItem>().apply {
                add(ListItem.ImageItem(profile.avatarUrl, profile.initials))
                add(ListItem.ValueButtonItem(profile.fullName, SettingsButtonAction.NAME))
                add(ListItem.ValueButtonItem(profile.dateOfBirth?.let { formatDate(it, FormatStyle.SHORT) } ?: "", SettingsButtonAction.DATE_OF_BIRTH))
                add(ListItem.ValueButtonItem(profile.email ?: "", SettingsButtonAction.EMAIL))
                // The password row always carries an empty value, so no password text ever reaches
                // the list.
                add(ListItem.ValueButtonItem("", SettingsButtonAction.PASSWORD))
                add(ListItem.ValueButtonItem(profile.gender?.translatedName?.let { fragment.getString(it) } ?: "", SettingsButtonAction.GENDER))
                // World.getCountryFrom is only called for a non-empty country code; null or empty
                // gives an empty label.
                add(ListItem.ValueButtonItem(if (!profile.country.isNullOrEmpty()) World.getCountryFrom(profile.country).countryName() else "", SettingsButtonAction.NATIONALITY))
                if (EventColors.currentEvent != null) {
                    add(ListItem.DividerItem)
                    add(ListItem.ValueButtonItem(role, SettingsButtonAction.ROLE))
                    // With an event but a role other than PARTICIPANT, or no role at all, ROLE is
                    // listed without START_NUMBER.
                    if (participantEvent?.role == ProfileRole.PARTICIPANT) {
                        add(ListItem.ValueButtonItem(startNumber, SettingsButtonAction.START_NUMBER))
                    }
                }


                add(ListItem.DividerItem)

                add(ListItem.ButtonItem(null, SettingsButtonAction.DELETE_PROFILE))
            }
            // If the fragment has no adapter at this point, the built list is not submitted
            // anywhere.
            fragment.adapter?.submitList(items)
        }
    }
}
