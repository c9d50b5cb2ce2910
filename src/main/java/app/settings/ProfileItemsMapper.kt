/*
 * Maps a profile to the ordered rows of the settings list. The guest branch returns a fixed list.
 * The signed-in branch builds a mutable list in order and inserts the event-bound rows only when
 * EventColors.currentEvent is set at the time of the call, so the list has to be mapped again when
 * the event changes.
 */
package app.settings

import app.race.ListItem
import app.theme.EventColors
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.data.model.SettingsSwitchAction

/**
 * The settings rows for a profile (kind 7 of app.ui.SettingsScreenFunction): a signed-in profile
 * gets account, preferences, notification switches (only while an event is current), privacy and
 * about rows; a null profile gets the guest list with register and log in.
 */
class ProfileItemsMapper(private val viewModel: SettingsViewModel) : (Profile?) -> List<ListItem> {

    override fun invoke(profile: Profile?): List<ListItem> {
        // A guest gets 10 fixed rows: register, log in, then the preferences, privacy and about
        // sections.
        if (profile == null) {
            return listOf(
                ListItem.ButtonItem(R.drawable.ic_profile, SettingsButtonAction.REGISTER),
                ListItem.ButtonItem(R.drawable.ic_login, SettingsButtonAction.LOG_IN),
                ListItem.HeaderItem(R.string.settings_preferences),
                ListItem.ButtonItem(R.drawable.ic_units, SettingsButtonAction.UNITS),
                ListItem.HeaderItem(R.string.settings_privacy),
                ListItem.ButtonItem(R.drawable.ic_information, SettingsButtonAction.PRIVACY_POLICY),
                ListItem.HeaderItem(R.string.settings_about_this_app),
                ListItem.ButtonItem(null, SettingsButtonAction.FEEDBACK),
                ListItem.ButtonItem(null, SettingsButtonAction.TERMS_OF_USE),
                ListItem.ButtonItem(null, SettingsButtonAction.ABOUT),
            )
        }
        // eventSettings may be null; each event switch then starts off.
        val settings = profile.eventSettings
        val items = mutableListOf<ListItem>(
            ListItem.ButtonItem(R.drawable.ic_profile, SettingsButtonAction.EDIT_PROFILE),
            ListItem.ButtonItem(R.drawable.ic_logout, SettingsButtonAction.LOG_OUT),
            ListItem.HeaderItem(R.string.settings_preferences),
            ListItem.ButtonItem(R.drawable.ic_units, SettingsButtonAction.UNITS),
        )
        // The newsletter switch is added before the notifications header, so it shows under
        // preferences, not under notifications.
        if (EventColors.currentEvent != null) {
            items += ListItem.SwitchRemoteItem(R.drawable.ic_newsletter, settings?.newsletter ?: false, SettingsSwitchAction.NEWSLETTER)
            items += ListItem.HeaderItem(R.string.settings_notifications)
            items += ListItem.SwitchRemoteItem(R.drawable.ic_bell_padded, settings?.generalUpdates ?: false, SettingsSwitchAction.GENERAL_UPDATES)
            items += ListItem.SwitchRemoteItem(R.drawable.ic_bell_padded, settings?.liveTrackingUpdates ?: false, SettingsSwitchAction.LIVE_TRACKING_UPDATES)
        }
        // Worked count: a signed-in profile gets 11 rows with no current event and 15 with one,
        // since the event adds 4 rows.
        items += ListItem.HeaderItem(R.string.settings_privacy)
        // The private account switch shows profile.isPrivate directly, not an event setting.
        items += ListItem.SwitchRemoteItem(R.drawable.ic_private_eye, profile.isPrivate, SettingsSwitchAction.PRIVATE_ACCOUNT)
        items += ListItem.ButtonItem(R.drawable.ic_information, SettingsButtonAction.PRIVACY_POLICY)
        items += ListItem.HeaderItem(R.string.settings_about_this_app)
        items += ListItem.ButtonItem(null, SettingsButtonAction.FEEDBACK)
        items += ListItem.ButtonItem(null, SettingsButtonAction.TERMS_OF_USE)
        items += ListItem.ButtonItem(null, SettingsButtonAction.ABOUT)
        return items
    }
}
