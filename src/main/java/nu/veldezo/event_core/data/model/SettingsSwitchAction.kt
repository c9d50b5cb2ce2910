/*
 * Pairs each of four switch actions with the string resource id for its title, exposed as
 * titleRes.
 */
package nu.veldezo.event_core.data.model

import nl.meetmijntijd.greatrun.R

enum class SettingsSwitchAction(val titleRes: Int) {
    NEWSLETTER(R.string.settings_newsletter),
    GENERAL_UPDATES(R.string.settings_general_updates),
    LIVE_TRACKING_UPDATES(R.string.settings_live_tracking_updates),
    PRIVATE_ACCOUNT(R.string.settings_private_account)
}
