/*
 * Lets the user pick a participant, supporter or volunteer role with three toggles that behave as
 * a single choice, then save it via the graph-shared edit-profile view model. Taps and roleLive
 * both go through selectToggle, roleLive rebinds the save button to its latest role, and the
 * activity's profile seeds the role only while none is set.
 */
package nu.veldezo.event_core.feature.settings.editprofile.role

import app.analytics.AnalyticsEvent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.analytics.AnalyticsEvent as m0_2
import androidx.lifecycle.Observer
import androidx.lifecycle.observe
import androidx.navigation.fragment.findNavController
import ui.binding.BaseFragment
import app.databinding.ActionBarBinding2 as ActionBarBinding
import app.databinding.ToggleContainerBinding
import app.databinding.EventButtonBindingImpl
import nu.veldezo.event_core.data.model.ProfileRole
import app.extensions.observeBoolean
import app.extensions.observeBoolean as observeLoading
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.components.RoleToggle
import rg.getViewModel
import app.settings.editprofile.SettingsEditProfileViewModel

class SettingsEditProfileRoleFragment : BaseFragment<SettingsEditProfileViewModel, ActionBarBinding>(
    R.layout.fragment_settings_edit_profile_role,
    viewModelClass = SettingsEditProfileViewModel::class
) {
    // Shared with the other edit profile screens through the editProfile navigation graph
    override val viewModel: SettingsEditProfileViewModel by lazy {
        val owner = findNavController().getViewModelStoreOwner(R.id.editProfile)
        getViewModel(null, ViewModelStoreFactory(owner, this), SettingsEditProfileViewModel::class, null)
    }

    private val dataBinding get() = binding
    /**
     * Casts the binding to EventButtonBindingImpl to reach its toggleButton, which serves as the
     * save action here.
     */
    private val ActionBarBinding.action get() = (this as EventButtonBindingImpl).toggleButton
    private val ToggleContainerBinding.one get() = participantToggle
    private val ToggleContainerBinding.two get() = supporterToggle
    private val ToggleContainerBinding.three get() = volunteerToggle

    /**
     * Unchecks every RoleToggle that is a direct child of the container root, then checks the
     * given one; nested toggles and other views are left untouched.
     */
    fun selectToggle(toggle: RoleToggle) {
        // Deselect all toggles
        val toggleContainer = dataBinding.toggleContainer.root as ViewGroup
        val toggleCount = toggleContainer.childCount
        for (index in 0 until toggleCount) {
            val child = toggleContainer.getChildAt(index)
            if (child is RoleToggle)
                child.isChecked = false
        }

        // Check this one
        toggle.isChecked = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tracked each time the view is created, including when it is rebuilt on returning from
        // the back stack.
        viewModel.analytics.track(m0_2("role_selection_view", AnalyticsEvent.General()))

        dataBinding.toggleContainer.apply {
            one.setOnClickListener { selectToggle(it as RoleToggle); viewModel.setRole(ProfileRole.PARTICIPANT) }
            two.setOnClickListener { selectToggle(it as RoleToggle); viewModel.setRole(ProfileRole.SUPPORTER) }
            three.setOnClickListener { selectToggle(it as RoleToggle); viewModel.setRole(ProfileRole.VOLUNTEER) }
        }

        viewModel.loadingLive.observeLoading(viewLifecycleOwner) { findNavController().popBackStack() }
        viewModel.isScreenLocked.observe(viewLifecycleOwner) { findNavController().popBackStack() }

        viewModel.roleLive.observe(viewLifecycleOwner, Observer { role ->
            // The toggle of the current role shows as selected.
            when (role) {
                // A null or any other role falls through to the else branch, so the current checks
                // stay as they are.
                ProfileRole.PARTICIPANT -> selectToggle(dataBinding.toggleContainer.one)
                ProfileRole.SUPPORTER -> selectToggle(dataBinding.toggleContainer.two)
                ProfileRole.VOLUNTEER -> selectToggle(dataBinding.toggleContainer.three)
                else -> Unit
            }
            // The listener is replaced on each roleLive emission, so the save button acts only
            // after roleLive has emitted at least once, possibly with null, and it saves the
            // latest emitted role.
            dataBinding.action.setOnClickListener {
                // Writes the captured role back before saveRole, so the save uses the role this
                // listener was built with.
                viewModel.setRole(role)
                viewModel.saveRole()
            }
        })

        activityViewModel.profile.observe(viewLifecycleOwner) {
            // Only set the role if the user hasn't changed his role yet
            if (viewModel.roleLive.value == null)
                viewModel.setRole(it?.eventSettings?.role)
        }
    }
}
