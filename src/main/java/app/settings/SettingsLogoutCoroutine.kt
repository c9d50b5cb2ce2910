/*
 * Runs logout in the view model scope, with loading shown until the call returns.
 */
package app.settings

import androidx.lifecycle.viewModelScope
import auth.LogoutRegistry.instance as authManager
import kotlinx.coroutines.launch

fun SettingsViewModel.logout() {
    viewModelScope.launch {

        showLoading()

        authManager?.logout()

        hideLoading()
    }
}
