package app.profile.setup

import android.os.Bundle
import android.view.View
import androidx.core.view.children
import ui.binding.BaseFragment
import app.databinding.ButtonCardBinding as FragmentProfileSetupRoleBinding
import app.extensions.observeBoolean
import app.util.lazyViewModel
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.components.RoleToggle
import nu.veldezo.event_core.data.model.ProfileRole

class ProfileSetupRoleFragment : BaseFragment<ProfileRoleViewModel, FragmentProfileSetupRoleBinding>(
    R.layout.fragment_profile_setup_role, ProfileRoleViewModel::class
) {

    @JvmField val profileViewModel = lazyViewModel(ProfileSetupViewModel::class, R.id.profileSetup)

    fun selectRole(roleToggle: RoleToggle) {
        // Unchecks every RoleToggle in the container first so exactly one toggle stays checked.
        dataBinding.toggleContainer.root.children.forEach {
            if (it is RoleToggle) it.isChecked = false
        }

        roleToggle.isChecked = true
    }

    /** The page's binding, as the page's observers read it. */
    lateinit var dataBinding: FragmentProfileSetupRoleBinding

    companion object {
        const val DEFAULT_PAGE_NUMBER = -1
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dataBinding = binding
        // Set the title
        dataBinding.textView.text = String.format("%d. %s", pageNumber, getString(R.string.profile_setup_role_title))

        // Clicks only update the view model; checked state follows from the selectedRole observer
        // below.
        dataBinding.toggleContainer.participantToggle.setOnClickListener(RoleClickListener(this, 0))
        dataBinding.toggleContainer.supporterToggle.setOnClickListener(RoleClickListener(this, 1))
        dataBinding.toggleContainer.volunteerToggle.setOnClickListener(RoleClickListener(this, 2))

        // Observe selected role
        viewModel.selectedRoleLive.observe(viewLifecycleOwner, RoleObserver(this, 0))

        // The button sends the chosen role; a participant goes on to the next page, another role ends the set-up.
        viewModel.canContinueLive.observeBoolean(viewLifecycleOwner, RoleObserver(this, 1))
    }

    val pageNumber by lazy {
        // The pager adapter hands each page its number; -1 without arguments.
        arguments?.getInt("extra_page_number") ?: -1
    }
}
