package app.profile.setup

import android.os.Bundle
import android.view.View
import androidx.core.view.children
import ui.binding.BaseFragment
import app.databinding.FragmentProfileSetupRoleBinding
import app.extensions.observeBoolean
import app.util.lazyViewModel
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.components.RoleToggle
import nu.veldezo.event_core.data.model.ProfileRole

class ProfileSetupRoleFragment : BaseFragment<ProfileRoleViewModel, FragmentProfileSetupRoleBinding>(
    R.layout.fragment_profile_setup_role, ProfileRoleViewModel::class
) {

    private val profileViewModel by lazyViewModel(ProfileSetupViewModel::class, R.id.profileSetup)

    private fun selectRole(roleToggle: RoleToggle) {
        // Unchecks every RoleToggle in the container first so exactly one toggle stays checked.
        dataBinding.toggleContainer.root.children.forEach {
            if (it is RoleToggle) it.isChecked = false
        }

        roleToggle.isChecked = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set the title
        dataBinding.textView.text = String.format("%d. %s", pageNumber, getString(R.string.profile_setup_role_title))

        // Clicks only update the view model; checked state follows from the selectedRole observer
        // below.
        dataBinding.toggleContainer.participantToggle.setOnClickListener { viewModel.setRole(ProfileRole.PARTICIPANT) }
        dataBinding.toggleContainer.volunteerToggle.setOnClickListener { viewModel.setRole(ProfileRole.VOLUNTEER) }
        dataBinding.toggleContainer.exhibitorToggle.setOnClickListener { viewModel.setRole(ProfileRole.EXHIBITOR) }

        // Observe selected role
        viewModel.selectedRoleLive.observe(viewLifecycleOwner) {
            // The when is exhaustive over ProfileRole, so a new role must add a toggle here.
            selectRole(
                when (it) {
                    ProfileRole.PARTICIPANT -> dataBinding.toggleContainer.participantToggle
                    ProfileRole.VOLUNTEER -> dataBinding.toggleContainer.volunteerToggle
                    ProfileRole.EXHIBITOR -> dataBinding.toggleContainer.exhibitorToggle
                }
            )
        }

        // A true value advances the shared setup page counter scoped to the profileSetup graph.
        viewModel.canContinueLive.observeBoolean(viewLifecycleOwner) {
            if (it) profileViewModel.incrementPageNumber()
        }
    }

    val pageNumber by lazy {
        // -1 when the fragment was created without arguments, as the pager adapter does.
        arguments?.getInt("extra_page_number") ?: -1
    }
}
