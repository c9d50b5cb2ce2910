/*
 * Click listeners for two edit-profile screens; both open a dialog and hand the choice back to the
 * fragment or its view model.
 */
package app.settings.editprofile

import android.app.DatePickerDialog
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.time.LocalDate
import nu.veldezo.event_core.feature.settings.editprofile.country.SettingsEditProfileCountryFragment
import nu.veldezo.event_core.feature.settings.editprofile.dateofbirth.SettingsEditProfileDateOfBirthFragment

/** Opens the date picker on the chosen date of birth (1 January 1985 when none); the fragment gets the pick. */
class DateOfBirthClickListener(private val fragment: SettingsEditProfileDateOfBirthFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val date = fragment.viewModel.dateOfBirth.value ?: LocalDate.of(1985, 1, 1)
        // DatePickerDialog counts months from 0 while LocalDate counts from 1, so January 1985
        // opens as month 0.
        DatePickerDialog(fragment.requireContext(), fragment, date.year, date.monthValue - 1, date.dayOfMonth).show()
    }
}

/** Lists the countries by name; the one picked becomes the profile's nationality. */
class CountryClickListener(private val fragment: SettingsEditProfileCountryFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        MaterialAlertDialogBuilder(fragment.requireContext())
            .setItems(fragment.countryNames.toTypedArray()) { _, which -> fragment.viewModel.setLocale(fragment.locales[which]) }
            .show()
    }
}
