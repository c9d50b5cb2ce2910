/*
 * Reloads the profile and then the events list in the view model's coroutine scope.
 */
package profile

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun ProfileViewModel.refreshDataGlobal() {
  viewModelScope.launch {
    this@refreshDataGlobal.retrieveProfile()
    this@refreshDataGlobal.retrieveEvents()
  }
}
