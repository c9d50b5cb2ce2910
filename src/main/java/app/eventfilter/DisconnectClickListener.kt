/*
 * Runs one action, chosen by the constructor, on any click of the dialog, whichever button it was.
 * Each secondary constructor captures the fragment and reads its viewModel only at click time, so
 * the model the fragment holds then is the one used.
 */
package app.eventfilter

import android.content.DialogInterface
import app.settings.logout
import nu.veldezo.event_core.feature.profile.ProfileFragment
import nu.veldezo.event_core.feature.settings.SettingsFragment
import nu.veldezo.event_core.feature.settings.editprofile.startnumber.SettingsEditProfileStartNumberFragment
import profile.logout

/** The yes-button of the log-out dialogs (the profile's and the settings'): logs the account out. */
class DisconnectClickListener(private val action: () -> Unit) : DialogInterface.OnClickListener {
    /**
     * logout is an extension imported from two places, and Kotlin picks the one that fits the view
     * model's type in each constructor.
     */
    constructor(fragment: ProfileFragment) : this({ fragment.viewModel.logout() })
    constructor(fragment: SettingsFragment) : this({ fragment.viewModel.logout() })
    /** The yes-button of the edit-profile start number's disconnect dialog: unlinks the number. */
    internal constructor(fragment: SettingsEditProfileStartNumberFragment) : this({ fragment.viewModel.unlinkStartNumber() })

    override fun onClick(dialog: DialogInterface?, which: Int) {
        action()
    }
}
