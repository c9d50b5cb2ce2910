package app.profile.setup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.theme.EventColors
import nu.veldezo.event_core.data.model.Profile

class ProfileSetupPagerAdapter(
    fragment: Fragment,
    private val profile: Profile?,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        // Without a current event only the role page is shown; the avatar page appears only when
        // the profile has no avatar URL.
        return if (EventColors.currentEvent == null) {
            1
        } else if (profile?.avatarUrl == null) {
            // Position 1 is the image page when there are 3, so a count of 2 shows role and start number only.
            3
        } else {
            2
        }
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> ProfileSetupRoleFragment()
            // The start number is always the last page.
            1 -> if (itemCount == 3) ProfileSetupImageFragment() else ProfileStartNumberFragment()
            2 -> ProfileStartNumberFragment()
            else -> throw IllegalStateException()
        }.apply { arguments = bundleOf("extra_page_number" to position + 1) }
    }
}
