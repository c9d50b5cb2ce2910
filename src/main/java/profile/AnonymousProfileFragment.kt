/*
 * Fills a ViewPager2 with every TourItem value and keeps a page indicator in step with it through
 * a page-change callback. The ProfileViewModel instance is shared with the parent fragment. The
 * indicator's count is read from the adapter only after the adapter has been filled.
 */
package profile

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import app.theme.EventColors
import tour.TourAdapter
import ui.binding.BaseFragment
import app.databinding.EventPagerBinding as FragmentProfileAnonymousBinding
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.feature.profile.tour.TourItem
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel

class AnonymousProfileFragment : BaseFragment<ProfileViewModel, FragmentProfileAnonymousBinding>(R.layout.fragment_profile_anonymous, ProfileViewModel::class) {
    /**
     * Scoped to the parent fragment, so other child fragments of the same parent that do the same
     * get this same instance; requireParentFragment throws if there is no parent.
     */
    override val viewModel: ProfileViewModel by viewModel(owner = { ViewModelOwner.from(requireParentFragment(), requireParentFragment()) })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Passes false here, where ProfileObserver passes true for a loaded profile.
        viewModel.logProfileView(false)

        binding.pager.adapter =
            TourAdapter().apply {
                items.clear()
                items.addAll(TourItem.values().toList())
                notifyItemRangeInserted(0, items.size)
            }

        binding.pager.registerOnPageChangeCallback(pageChangeListener)
        binding.pageIndicator.apply {
            setSelectedColor(EventColors.currentEvent?.colorPrimary?.let { Color.parseColor(it) } ?: ContextCompat.getColor(EventColors.context, R.color.colorPrimary))
            setUnselectedColor(ContextCompat.getColor(requireContext(), R.color.color_on_background_40))
            // Read after the adapter is set and filled, so it equals the number of TourItem
            // values; it falls back to 0 only when no adapter is set.
            count = binding.pager.adapter?.itemCount ?: 0
        }
    }

    val pageChangeListener =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.pageIndicator.setSelection(position)
            }
        }
}
