package nu.veldezo.event_core.feature.settings.editprofile.email

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import app.extensions.observeBoolean
import app.extensions.observeBoolean as observeChanges
import app.databinding.ActionInputBinding2
import nl.meetmijntijd.greatrun.R
import app.settings.editprofile.SettingsEditProfileViewModel
import app.profile2.ProfileTextObserver
import rg.getViewModel
import ui.binding.BaseFragment

class SettingsEditProfileEmailFragment :
    BaseFragment<SettingsEditProfileViewModel, ActionInputBinding2>(
        R.layout.fragment_settings_edit_profile_email,
        SettingsEditProfileViewModel::class
    ) {
    // Shared with the other edit-profile screens through the edit-profile graph's store
    override val viewModel: SettingsEditProfileViewModel by lazy {
        getViewModel(
            qualifier = null,
            owner = EmailViewModelFactory(
                parentStoreOwner = parentViewModel,
                fragment = this,
            ),
            clazz = SettingsEditProfileViewModel::class,
            parameters = null,
        )
    }

    private val parentViewModel: ViewModelStoreOwner get() = findNavController().getViewModelStoreOwner(R.id.editProfile)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding validates, saves and shows the loading state; a saved address closes the
        // screen, matching the other edit-profile screens.
        viewModel.loadingLive.observeChanges(viewLifecycleOwner) { findNavController().popBackStack() }
        viewModel.isScreenLocked.observe(viewLifecycleOwner) { findNavController().popBackStack() }
        // The field starts from the activity's profile.
        mainViewModel.profile.observe(viewLifecycleOwner, ProfileTextObserver(this))
    }
}
