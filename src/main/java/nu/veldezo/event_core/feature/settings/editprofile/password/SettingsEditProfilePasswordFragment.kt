/*
 * Password screen that observes the edit-profile view model held by the editProfile graph and sets
 * no listeners of its own; both of its observers end by popping the back stack.
 */
package nu.veldezo.event_core.feature.settings.editprofile.password

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import ui.binding.BaseFragment
import app.databinding.TwoInputBinding
import app.extensions.observeBoolean
import app.extensions.observeBoolean as observeLoading
import nl.meetmijntijd.greatrun.R
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.settings.editprofile.SettingsEditProfileViewModel

class SettingsEditProfilePasswordFragment : BaseFragment<SettingsEditProfileViewModel, TwoInputBinding>(
    R.layout.fragment_settings_edit_profile_password,
    viewModelClass = SettingsEditProfileViewModel::class,
) {
    // Shared with the other edit profile screens through the editProfile navigation graph
    override val viewModel: SettingsEditProfileViewModel by lazy {
        // Throws IllegalArgumentException if the editProfile graph is not on the back stack, so
        // the view model must first be read after this fragment is inside that graph.
        val owner = findNavController().getViewModelStoreOwner(R.id.editProfile)
        getViewModel<SettingsEditProfileViewModel>(owner = ViewModelStoreFactory(owner, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Saving shows through the binding's progress bar; a saved password closes the screen.

        viewModel.loadingLive.observeLoading(viewLifecycleOwner) { findNavController().popBackStack() }
        // Pops on each emitted value, without checking what the value is.
        viewModel.isScreenLocked.observe(viewLifecycleOwner) { findNavController().popBackStack() }
    }
}
