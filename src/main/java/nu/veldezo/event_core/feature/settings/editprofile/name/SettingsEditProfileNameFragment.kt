package nu.veldezo.event_core.feature.settings.editprofile.name

import android.os.Bundle
import android.view.View
import androidx.lifecycle.observe
import androidx.navigation.fragment.findNavController
import ui.binding.BaseFragment
import app.databinding.FormBinding
import app.extensions.observeBoolean
import app.extensions.observeBoolean as observeLoading
import nl.meetmijntijd.greatrun.R
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.settings.editprofile.SettingsEditProfileViewModel
import app.settings.observers.ProfileObserver
import app.settings.observers.SettingsEditProfileNameObserver

class SettingsEditProfileNameFragment : BaseFragment<SettingsEditProfileViewModel, FormBinding>(
    R.layout.fragment_settings_edit_profile_name,
    viewModelClass = SettingsEditProfileViewModel::class,
) {

    // Shared with the other edit profile screens through the editProfile navigation graph
    override val viewModel: SettingsEditProfileViewModel by lazy {
        // Scoping to the editProfile graph requires this fragment to be inside that graph, or the
        // lookup throws.
        val owner = findNavController().getViewModelStoreOwner(R.id.editProfile)
        getViewModel<SettingsEditProfileViewModel>(owner = ViewModelStoreFactory(owner, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Saving shows through the binding's progress bar; a saved name closes the screen.

        viewModel.loadingLive.observeLoading(viewLifecycleOwner, SettingsEditProfileNameObserver(this, 0))
        viewModel.isScreenLocked.observe(viewLifecycleOwner) { findNavController().popBackStack() }

        // The inputs start from the activity's profile.
        activityViewModel.profile.observe(viewLifecycleOwner, ProfileObserver(this))
    }

    companion object {
        const val defaultIndex = 0
    }
}
