/*
 * Shows the global profile screen, with a header bound by ProfileObserver2 and a list of events.
 * When the view is created, it requests the events and then observes the profile, the loading flag
 * and the event list. Swipe-to-refresh is allowed only while the app bar is fully expanded.
 */
package profile

import app.events.adapters.EventListAdapter
import app.eventsmap.EventNavigator
import app.extensions.observe as observeValue
import com.google.android.material.appbar.AppBarLayout
import app.databinding.ProfileFragmentBindingBase as EventDetailBinding
import nl.meetmijntijd.greatrun.R
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.binding.BaseFragment
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible

class GlobalProfileFragment :
    BaseFragment<ProfileViewModel, EventDetailBinding>(R.layout.fragment_profile_global, ProfileViewModel::class),
    AppBarLayout.OnOffsetChangedListener {

    /**
     * The view model is scoped to the parent fragment, so other child fragments under that parent
     * share this ProfileViewModel instance.
     */
    override val viewModel by viewModel<ProfileViewModel>(owner = { ViewModelOwner.from(requireParentFragment(), requireParentFragment()) })

    val adapter = EventListAdapter(onItemClick = { event ->
        EventNavigator.navigateToEvent(event.id, navController)
    }, onFavoriteClick = { event ->
        mainViewModel.toggleFavourite(requireContext(), event)
    }, null)

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The offset is 0 when the app bar is fully expanded and negative while it collapses, so
        // pulling to refresh works only from the top.
        binding.swipeRefresh.isEnabled = verticalOffset >= 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.retrieveEvents()

        viewModel.profile.observe(viewLifecycleOwner, ProfileObserver2(this))

        viewModel.loading.observeValue(viewLifecycleOwner) { binding.swipeRefresh.isRefreshing = it }

        viewModel.eventsLive.observe(viewLifecycleOwner) {
            binding.eventsRecycler.isVisible = it.isNotEmpty()
            adapter.items.clear()
            adapter.items.addAll(it)
            adapter.notifyDataSetChanged()
        }
    }
}
