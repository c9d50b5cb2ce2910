/*
 * Keeps the state of the account forms as LiveData for their layouts. Many form-specific names are
 * the same LiveData instances as email, password, oldPassword, newPassword and the others, so each
 * input is stored once, whichever form edits it. Each validate method writes a string resource id,
 * or null when the input passes, into an error field for the layout, and returns true only when
 * that error is null.
 */
package auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import nl.meetmijntijd.greatrun.R
import app.base.ActionHandler
import config.AppPreferences
import java.util.Locale
import registration.RegisterResult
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

    /**
     * Shared by the log-in, forgotten-password and registration forms through the aliases below.
     */
    @JvmField val email = MutableLiveData<String>()
    /**
     * Also the log-in form's emailText and the registration form's phone, so both forms read the
     * same password.
     */
    @JvmField val password = MutableLiveData<String>()
    /**
     * Aliased as firstInputText, and newPassword as secondInputText, for the change-password form.
     */
    val oldPassword = MutableLiveData<String>()
    val newPassword = MutableLiveData<String>()
    @JvmField val firstName = MutableLiveData<String>()
    @JvmField val lastName = MutableLiveData<String>()

    /** Day-month-year, as entered, e.g. "05-03-1990". */
    @JvmField val dateOfBirth = MutableLiveData<String>()
    val selectedLocale = MutableLiveData<Locale>()
    /**
     * The only input with a starting value, false; the others hold null until something sets them.
     */
    val backupPreferences = MutableLiveData(false)
    @JvmField val termsAccepted = MutableLiveData<Boolean>()
    @JvmField val consentAccepted = MutableLiveData<Boolean>()

    val loggedIn = MutableLiveData<Boolean>()

    // The log-in form as its layout binds it: the first input holds the e-mail address, the second
    // the password; the text button asks for a new password, the close button leaves the form.
    @JvmField val nameText: MutableLiveData<String> = email
    @JvmField val emailText: MutableLiveData<String> = password
    @JvmField val nameError = MutableLiveData<Int?>()
    @JvmField val emailError = MutableLiveData<Int?>()
    @JvmField val actionRequested = MutableLiveData<Boolean>()
    val closeRequested = MutableLiveData<Boolean>()

    fun close() {
        closeRequested.value = true
    }

    /** The e-mail address of the log-in form; shows the input's error when it is not one. */
    fun isNameValid(): Boolean {
        val error = when {
            email.value.isNullOrBlank() -> R.string.register_email_error_required
            // The !! cannot throw, because the first branch already took null values.
            !InputValidators.isValidEmail(email.value!!.trim()) -> R.string.register_email_error_invalid
            else -> null
        }
        // Written on every call, so a valid value clears an earlier error by setting null.
        nameError.value = error
        return error == null
    }

    // The forgotten-password form: its one input is the e-mail address.
    @JvmField val inputText: MutableLiveData<String> = email
    @JvmField val inputError = MutableLiveData<Int?>()

    fun onBackClicked() = close()

    fun validateInput(): Boolean {
        // Reuses the log-in check, since both forms edit email. That check also sets nameError,
        // and its result is copied into the forgotten-password form's own error.
        val valid = isNameValid()
        inputError.value = nameError.value
        return valid
    }

    /** The password of the log-in form; it must not be empty. */
    fun isEmailValid(): Boolean {
        // Uses isNullOrEmpty, not isNullOrBlank, so a password of spaces passes and keeps no
        // error.
        val error = if (password.value.isNullOrEmpty()) R.string.change_password_current_error_required else null
        emailError.value = error
        return error == null
    }
    val resetPasswordSuccess = MutableLiveData<Boolean>()
    val passwordUpdated = MutableLiveData<Boolean>()

    // The change-password form as its layout binds it: the first input holds the current password,
    // the second the new one. The screen follows the request: a failure, and the message it hands
    // back on success.
    @JvmField val firstInputText: MutableLiveData<String> = oldPassword
    @JvmField val secondInputText: MutableLiveData<String> = newPassword
    @JvmField val firstInputError = MutableLiveData<Int?>()
    @JvmField val secondInputError = MutableLiveData<Int?>()
    val hasError = MutableLiveData<Boolean>()
    /**
     * LiveData.map emits the success text's resource id for every value set on passwordUpdated,
     * and only while successMessage is observed.
     */
    val successMessage: LiveData<Int> = passwordUpdated.map { R.string.change_password_success }

    /** The change-password form: both passwords are required, of at least 6 characters. */
    fun validatePasswords(): Boolean {
        // Both errors are set before the result is computed, so the two inputs show their errors
        // together rather than stopping at the first.
        firstInputError.value = passwordError(oldPassword.value, R.string.change_password_current_error_required,
            R.string.change_password_current_error_min_6_chars)
        secondInputError.value = passwordError(newPassword.value, R.string.change_password_new_error_required,
            R.string.change_password_new_error_min_6_chars)
        return firstInputError.value == null && secondInputError.value == null
    }

    private fun passwordError(password: String?, required: Int, tooShort: Int) = when {
        // Empty or null gets the required text; otherwise the length is counted after trimming,
        // e.g. "  abc  " counts 3 and gets tooShort, while "abcdef" passes.
        password.isNullOrEmpty() -> required
        password.trim().length < 6 -> tooShort
        else -> null
    }

    // The registration form as its layout binds it: the last input holds the password, the first
    // check box the backup choice, the boxed one the age condition (shown when consentVisible).
    @JvmField val phone: MutableLiveData<String> = password
    @JvmField val phoneError = MutableLiveData<Int?>()
    /**
     * optIn and country are the same objects as backupPreferences and selectedLocale; country is
     * exposed read-only.
     */
    @JvmField val optIn: MutableLiveData<Boolean> = backupPreferences
    @JvmField val country: LiveData<Locale> = selectedLocale
    @JvmField val consentVisible = MutableLiveData<Boolean>()
    @JvmField val firstNameErrorRes = MutableLiveData<Int?>()
    /**
     * Each Error field is its ErrorRes field typed as LiveData, so layouts get a read-only view of
     * the same object.
     */
    @JvmField val firstNameError: LiveData<Int?> = firstNameErrorRes
    @JvmField val lastNameErrorRes = MutableLiveData<Int?>()
    @JvmField val lastNameError: LiveData<Int?> = lastNameErrorRes
    @JvmField val dateOfBirthErrorRes = MutableLiveData<Int?>()
    @JvmField val dateOfBirthError: LiveData<Int?> = dateOfBirthErrorRes

    /** Set when the terms are not accepted, or the age condition is not; the screen shows a snackbar. */
    @JvmField val termsErrorRes = MutableLiveData<Int?>()
    val termsError: LiveData<Int?> = termsErrorRes
    @JvmField val consentError = MutableLiveData<Int?>()
    /**
     * ageError is a read-only view of consentError.
     */
    val ageError: LiveData<Int?> = consentError
    val registrationResult = MutableLiveData<RegisterResult>()

    /** The e-mail address of the registration form. */
    fun validateEmail(): Boolean {
        val error = when {
            // Same rules as isNameValid, but the result goes to emailError. isEmailValid also
            // writes that field for the log-in password, so whichever of the two runs last decides
            // what it holds.
            email.value.isNullOrBlank() -> R.string.register_email_error_required
            !InputValidators.isValidEmail(email.value!!.trim()) -> R.string.register_email_error_invalid
            else -> null
        }
        emailError.value = error
        return error == null
    }

    /** The password of the registration form; it must not be empty. */
    fun validatePhone(): Boolean {
        // Checks password, which phone aliases, with isNullOrEmpty; the registration form's own
        // required text goes to phoneError.
        val error = if (password.value.isNullOrEmpty()) R.string.register_password_error_required else null
        phoneError.value = error
        return error == null
    }
}
