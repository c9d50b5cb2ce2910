package app.settings

import android.content.DialogInterface
import nu.veldezo.event_core.feature.settings.SettingsFragment

/**
 * The "yes" of the settings log-out dialog: logs the user out.
 */
class LogoutClickListener(private val fragment: SettingsFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.viewModel.logout()
    }
}
