package profile

import androidx.lifecycle.viewModelScope
import auth.LogoutRegistry.instance as mainFlavor
import kotlinx.coroutines.launch

/**
 * Performs a logout operation.
 *
 * This function sets the loading state to true, calls the logout method on the AuthProvider instance
 * if one is set, and then sets the loading state to false.
 */
fun ProfileViewModel.logout() {
    viewModelScope.launch {
        // Loading stays true until logout returns; with no flavor set it is reset at once.
        loading.value = true
        mainFlavor?.logout()
        loading.value = false
    }
}
