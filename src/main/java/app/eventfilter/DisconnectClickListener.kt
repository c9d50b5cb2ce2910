package app.eventfilter

import android.content.DialogInterface
import nu.veldezo.event_core.feature.profile.ProfileFragment
import profile.logout

/** The yes-button of the profile's log-out dialog: logs the account out. */
class DisconnectClickListener(private val fragment: ProfileFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.viewModel.logout()
    }
}
