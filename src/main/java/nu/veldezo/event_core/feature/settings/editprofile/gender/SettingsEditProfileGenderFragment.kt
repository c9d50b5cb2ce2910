/*
 * Picks a gender through a dialog and saves it via the edit-profile view model shared across the
 * editProfile graph. The dialog's choice goes to setGender, genderLive writes the translated label
 * back into the input, and the submit button can save only once the activity's profile has
 * emitted.
 */
package nu.veldezo.event_core.feature.settings.editprofile.gender

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.observe
import androidx.navigation.fragment.findNavController
import ui.binding.BaseFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.databinding.ActionFormBinding
import app.databinding.EventSubmitBinding
import app.extensions.observeBoolean
import app.extensions.observeBoolean as observeLoading
import nl.meetmijntijd.greatrun.R
import nu.veldezo.shared.data.model.Gender
import rg.getViewModel
import app.settings.editprofile.SettingsEditProfileViewModel

class SettingsEditProfileGenderFragment : BaseFragment<SettingsEditProfileViewModel, ActionFormBinding>(
    R.layout.fragment_settings_edit_profile_gender,
    viewModelClass = SettingsEditProfileViewModel::class,
) {
    /**
     * Holds every Gender constant except the last declared one; dialog row positions index
     * straight into this list, so its order must match the labels built from it.
     */
    val genders = Gender.values().dropLast(1)

    private val dataBinding get() = binding
    private val Gender.resId get() = translatedName
    /**
     * Reaches the submit button by casting the binding to EventSubmitBinding, so this layout's
     * binding must be of that type.
     */
    private val ActionFormBinding.action get() = (this as EventSubmitBinding).submitButton

    // Shared with the other edit profile screens through the editProfile navigation graph
    override val viewModel: SettingsEditProfileViewModel by lazy {
        val owner = findNavController().getViewModelStoreOwner(R.id.editProfile)
        getViewModel(null, ViewModelStoreFactory(owner, this), SettingsEditProfileViewModel::class, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dataBinding.input.setOnClickListener {
            MaterialAlertDialogBuilder(requireContext())
                .setItems(genders.map { requireContext().getString(it.resId) }.toTypedArray()) { _, which ->
                    viewModel.setGender(genders[which])
                }
                .show()
        }

        // A null gender clears the input instead of showing a label.
        viewModel.genderLive.observe(viewLifecycleOwner, Observer { gender ->
            dataBinding.input.setText(gender?.let { getString(it.resId) } ?: "")
        })

        viewModel.loadingLive.observeLoading(viewLifecycleOwner) { findNavController().popBackStack() }
        // Any value from isScreenLocked, whatever it is, pops this screen.
        viewModel.isScreenLocked.observe(viewLifecycleOwner) { findNavController().popBackStack() }

        activityViewModel.profile.observe(viewLifecycleOwner) {
            dataBinding.action.setOnClickListener { viewModel.saveGender() }
        }
    }
}
