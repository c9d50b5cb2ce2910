/*
 * Hosts the profile screen. It registers two activity-result launchers at construction. Once the
 * view exists, it tints the loading indicator and attaches an observer to each view model stream.
 * Every observer is built from this fragment plus an integer index, so one observer class serves
 * many streams and the index tells them apart. Every registration passes viewLifecycleOwner, so it
 * follows the view's lifecycle rather than the fragment's.
 */
package nu.veldezo.event_core.feature.profile

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import ui.binding.BaseFragment
import app.databinding.FragmentHostBaseBinding
import app.extensions.observeBoolean
import nl.meetmijntijd.greatrun.R
import profile.ProfileResultCallback as ActivityResultHandler
import profile.ProfileObserver3 as ProfileObserver
import profile.ProfileViewModel
import profile.SetupNavigationObserver
import app.theme.EventColors

class ProfileFragment :
    BaseFragment<ProfileViewModel, FragmentHostBaseBinding>(
        R.layout.fragment_profile,
        ProfileViewModel::class
    ) {

    companion object {
        /**
         * Base index for the two launchers: the camera launcher passes it unchanged (0) and the
         * gallery launcher passes it plus one (1).
         */
        const val defaultIndex = 0
    }

    /**
     * This is a field initializer because AndroidX requires registerForActivityResult to be called
     * before the fragment reaches the CREATED state.
     */
    @JvmField val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(
            this,
            defaultIndex
        )
    )
    @JvmField val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(
            this,
            defaultIndex + 1
        )
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If there is no current event, or it has no primary color, the safe calls yield null and
        // the colorPrimary resource is used instead. A present string is parsed by toColorInt,
        // which throws on text it cannot parse.
        binding.loadingIndicator.setIndicatorColor(
            EventColors.currentEvent?.colorPrimary?.toColorInt()
                ?: ContextCompat.getColor(EventColors.context, R.color.colorPrimary)
        )
        viewModel.apply {
            profileIncompleteLive.observe(
                viewLifecycleOwner,
                SetupNavigationObserver(this@ProfileFragment)
            )

            // Indexes 0 through 9 follow registration order, one per stream, with the profile
            // itself at 0.
            profile.observe(viewLifecycleOwner, ProfileObserver(this@ProfileFragment, 0))

            mireRiaStateLive.observeBoolean(
                viewLifecycleOwner,
                ProfileObserver(this@ProfileFragment, 1)
            )

            loggedInStateLive.observeBoolean(
                viewLifecycleOwner,
                ProfileObserver(this@ProfileFragment, 2)
            )

            logoutTriggerLive.observeBoolean(
                viewLifecycleOwner,
                ProfileObserver(this@ProfileFragment, 3)
            )

            attendeeStateLive.observeBoolean(
                viewLifecycleOwner,
                ProfileObserver(this@ProfileFragment, 4)
            )

            reminderStateLive.observeBoolean(
                viewLifecycleOwner,
                ProfileObserver(this@ProfileFragment, 5)
            )

            notificationStateLive.observeBoolean(
                viewLifecycleOwner,
                ProfileObserver(this@ProfileFragment, 6)
            )

            privacyStateLive.observeBoolean(
                viewLifecycleOwner,
                ProfileObserver(this@ProfileFragment, 7)
            )

            connectStartNumberTriggerLive.observeBoolean(
                viewLifecycleOwner,
                ProfileObserver(this@ProfileFragment, 8)
            )

            settingsTriggerLive.observeBoolean(
                viewLifecycleOwner,
                ProfileObserver(this@ProfileFragment, 9)
            )
        }
    }
}
