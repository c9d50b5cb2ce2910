/*
 * Shows and edits the profile date of birth held in the view model shared across the edit-profile
 * navigation graph. The field starts from the activity's profile through DateOfBirthObserver, and
 * gaining focus is turned into a click. As the dialog's OnDateSetListener, the fragment receives
 * the picked date, converts it to a LocalDate and writes it into the shared view model. Loading
 * and lock signals pop the screen off the back stack.
 */
package nu.veldezo.event_core.feature.settings.editprofile.dateofbirth

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import app.extensions.observeBoolean
import app.extensions.observeBoolean as observeChanges
import java.time.LocalDate
import java.util.Calendar
import app.databinding.ActionInputBinding
import nl.meetmijntijd.greatrun.R
import app.settings.editprofile.SettingsEditProfileViewModel
import app.profile.DateOfBirthObserver
import rg.getViewModel
import ui.binding.BaseFragment
import app.settings.editprofile.DateOfBirthClickListener as ClickListener

class SettingsEditProfileDateOfBirthFragment :
    BaseFragment<SettingsEditProfileViewModel, ActionInputBinding>(
        R.layout.fragment_settings_edit_profile_date_of_birth,
        SettingsEditProfileViewModel::class
    ),
    DatePickerDialog.OnDateSetListener {
    // Shared with the other edit-profile screens through the edit-profile graph's store
    override val viewModel: SettingsEditProfileViewModel by lazy {
        getViewModel(
            qualifier = null,
            owner = DateOfBirthViewModelFactory(
                parentStoreOwner = parentViewModel,
                fragment = this,
            ),
            clazz = SettingsEditProfileViewModel::class,
            parameters = null,
        )
    }

    /**
     * Evaluated on each read, and throws IllegalArgumentException unless the editProfile graph is
     * on the back stack.
     */
    private val parentViewModel: ViewModelStoreOwner get() = findNavController().getViewModelStoreOwner(R.id.editProfile)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.inputField.setOnClickListener(ClickListener(this))
        // Routes focus gained, for example by keyboard navigation, through the same click listener
        // as a tap. Losing focus does nothing.
        binding.inputField.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.inputField.performClick()
            }
        }

        viewModel.enabledLive.observeBoolean(viewLifecycleOwner, binding.inputField::setEnabled)
        viewModel.loadingLive.observeChanges(viewLifecycleOwner) { findNavController().popBackStack() }
        // Pops back on every value delivered, without reading it.
        viewModel.isScreenLocked.observe(viewLifecycleOwner) { findNavController().popBackStack() }
        // The date starts from the activity's profile.
        mainViewModel.profile.observe(viewLifecycleOwner, DateOfBirthObserver(this))
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        Calendar.getInstance().apply {
            set(year, month, dayOfMonth, 0, 0, 0)
        }.let {
            // Dropping focus lets a later focus gain fire the listener above again and reopen the
            // click path.
            binding.inputField.clearFocus()
            // DatePicker months run 0 to 11, but LocalDate.of expects 1 to 12. March arrives as 2
            // and is stored as month 3.
            viewModel.dateOfBirth.value = LocalDate.of(year, month + 1, dayOfMonth)
        }
    }
}
