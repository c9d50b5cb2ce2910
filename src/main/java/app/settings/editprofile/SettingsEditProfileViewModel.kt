/*
 * Holds the state of the edit profile screens as LiveData. Most values are a private mutable field
 * with a public view. Text inputs such as name, email, password, start number and role are exposed
 * as MutableLiveData so bindings can write them, while visibility flags are read-only. Date of
 * birth is also offered as formatted text. The progress, enabled and saving views are all derived
 * from loading. Saving gender and role runs as coroutines in viewModelScope.
 */
package app.settings.editprofile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.extensions.mirror
import app.livedata.MutableLiveEvent
import java.time.LocalDate
import java.time.format.FormatStyle
import java.util.Locale
import app.repository.ProfileRepository
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.shared.data.model.Gender
import app.util.formatDate
import app.base.ActionHandler
import nl.meetmijntijd.greatrun.R

/**
 * Both constructor dependencies are public vals, so holders of the view model can reach
 * profileRepository and analytics directly.
 */
class SettingsEditProfileViewModel(
        val profileRepository: ProfileRepository,
        val analytics: Analytics
) : ActionHandler() {

    /**
     * Starts as an empty string rather than null, so readers get a value before anything is
     * entered.
     */
    val deleteRequestReason = MutableLiveData("")

    private val _nameInput = MutableLiveData<String>()
    val nameInput: MutableLiveData<String> get() = _nameInput

    private val _nameVisibility = MutableLiveData<Int>()
    val nameVisibility: LiveData<Int> get() = _nameVisibility

    private val _emailInput = MutableLiveData<String>()
    val emailInput: MutableLiveData<String> get() = _emailInput

    private val _emailVisibility = MutableLiveData<Int>()
    val emailVisibility: LiveData<Int> get() = _emailVisibility

    private val _dateOfBirth = MutableLiveData<LocalDate?>()
    val dateOfBirth: MutableLiveData<LocalDate?> get() = _dateOfBirth
    /**
     * Maps a null date to null text. A set date is formatted through formatDate with
     * FormatStyle.SHORT, so the text follows the date each time it changes.
     */
    val dateOfBirthText: LiveData<String?> = _dateOfBirth.map {
        it?.let { formatDate(it, FormatStyle.SHORT) }
    }

    private val _nationalityVisibility = MutableLiveData<Int>()
    val nationalityVisibility: LiveData<Int> get() = _nationalityVisibility

    private val _passwordInput = MutableLiveData<String>()
    val passwordInput: MutableLiveData<String> get() = _passwordInput

    private val _passwordVisibility = MutableLiveData<Int>()
    val passwordVisibility: LiveData<Int> get() = _passwordVisibility

    private val _startNumberInput = MutableLiveData<String>()
    val startNumberInput: MutableLiveData<String> get() = _startNumberInput

    private val _startNumberVisibility = MutableLiveData<Int>()
    val startNumberVisibility: LiveData<Int> get() = _startNumberVisibility

    private val _roleInput = MutableLiveData<String>()
    val roleInput: MutableLiveData<String> get() = _roleInput

    private val _roleVisibility = MutableLiveData<Int>()
    val roleVisibility: LiveData<Int> get() = _roleVisibility

    /**
     * The same object is exposed as localeLive and as country below. In this class it is only
     * written by setLocale.
     */
    private val _locale = MutableLiveData<Locale?>()
    val localeLive: LiveData<Locale?> get() = _locale

    private val _genderVisibility = MutableLiveData<Int>()
    val genderVisibility: LiveData<Int> get() = _genderVisibility

    private val _gender = MutableLiveData<Gender>()
    val genderLive: LiveData<Gender> get() = _gender

    private val _deleteVisibility = MutableLiveData<Int>()
    val deleteVisibility: LiveData<Int> get() = _deleteVisibility

    private val _role = MutableLiveData<ProfileRole>()
    val roleLive: LiveData<ProfileRole> get() = _role

    internal val _loading = MutableLiveData<Boolean>()
    /**
     * loadingLive is exposed through mirror() rather than the raw MutableLiveData.
     */
    val loadingLive: LiveData<Boolean> = _loading.mirror()

    /**
     * A null selection is ignored, so the previously chosen role stays; setRole forwards here
     * unchanged.
     */
    fun updateRole(newRoleSelected: ProfileRole?) {
        newRoleSelected?.let {
            _role.value = it
        }
    }

    /** Set by the arrow at the top; the edit profile screen showing closes itself, once per tap. */
    val isScreenLocked = MutableLiveEvent<Boolean>()

    /** The arrow at the top of each edit profile layout closes the screen it is on. */
    fun onActionClick() = isScreenLocked.setValue(true)

    /** The country, loading and error values under the names the country, date, gender and role bindings read. */
    @JvmField val country: LiveData<Locale?> = _locale
    /**
     * Nullable Int for the country error; countryError is a read-only view of this same object.
     */
    @JvmField val mutableCountryError = MutableLiveData<Int?>()
    @JvmField val countryError: LiveData<Int?> = mutableCountryError
    @JvmField val progressVisibility: LiveData<Boolean> = loading
    @JvmField val loadingVisible: LiveData<Boolean> = loading
    /**
     * deleteVisibilityLive and mutableGenderError are the same object as _genderVisibility, and
     * dateOfBirthError is _nationalityVisibility. Writing through any of them changes the matching
     * visibility value as well.
     */
    @JvmField val deleteVisibilityLive: LiveData<Int> = _genderVisibility
    @JvmField val mutableGenderError: MutableLiveData<Int> = _genderVisibility
    @JvmField val dateOfBirthError: MutableLiveData<Int> = _nationalityVisibility

    /** The inputs are enabled while nothing is being saved. */
    val enabledLive: LiveData<Boolean> = loading.map { !it }
    /**
     * The getter returns loading on each read instead of holding it in a field.
     */
    val savingLive: LiveData<Boolean> get() = loading

    fun setLocale(locale: Locale) {
        _locale.value = locale
    }

    fun setGender(gender: Gender) {
        _gender.value = gender
    }

    fun setRole(role: ProfileRole?) = updateRole(role)

    /** Saves the chosen gender; without one the field shows that it is required. */
    fun saveGender() {
        // Only the current value is checked, synchronously, before anything is launched. The save
        // coroutine belongs to viewModelScope and is cancelled if the view model is cleared.
        if (genderLive.value == null) mutableGenderError.value = R.string.settings_edit_profile_gender_required
        else viewModelScope.launch { updateGender() }
    }

    /**
     * Unlike saveGender, no check is made before launching, and the Job from launch is returned to
     * the caller.
     */
    fun saveRole() = viewModelScope.launch { updateRole() }
}
