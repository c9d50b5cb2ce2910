package auth

import androidx.lifecycle.MutableLiveData
import app.base.ActionHandler
import config.AppPreferences
import java.util.Locale
import sportid.SportIdRepository

/**
 * The account forms (log in, register, reset and change password): what the user entered and the
 * outcome of each request. The requests are its extensions login(), register(), resetPassword()
 * and updatePassword().
 */
class FormViewModel(
    val repository: SportIdRepository,
    val appPreferences: AppPreferences,
) : ActionHandler() {

    val email = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    val oldPassword = MutableLiveData<String>()
    val newPassword = MutableLiveData<String>()
    val firstName = MutableLiveData<String>()
    val lastName = MutableLiveData<String>()

    /** Day-month-year, as entered, e.g. "05-03-1990". */
    val dateOfBirth = MutableLiveData<String>()
    val selectedLocale = MutableLiveData<Locale>()
    val backupPreferences = MutableLiveData<Boolean>()
    val termsAccepted = MutableLiveData<Boolean>()
    val consentAccepted = MutableLiveData<Boolean>()

    val loggedIn = MutableLiveData<Boolean>()
    val resetPasswordSuccess = MutableLiveData<Boolean>()
    val passwordUpdated = MutableLiveData<Boolean>()
}
