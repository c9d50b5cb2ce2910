package profile

import app.events.adapters.EventListAdapter
import app.eventsmap.EventNavigator
import app.extensions.observe as observeValue
import com.google.android.material.appbar.AppBarLayout
import databinding.EventDetailBinding
import nl.meetmijntijd.greatrun.R
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.binding.BaseFragment
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible

/**
 * Hosts the global profile screen and listens to app bar offsets so swipe-to-refresh only works
 * when the bar is fully expanded.
 */
class GlobalProfileFragment :
    BaseFragment<ProfileViewModel, EventDetailBinding>(R.layout.fragment_profile_global, ProfileViewModel::class),
    AppBarLayout.OnOffsetChangedListener {

    /**
     * The view model is scoped to the owner returned by n0(), so it can be shared beyond this
     * fragment's own lifetime.
     */
    override val viewModel by viewModel<ProfileViewModel>(owner = { ViewModelOwner.from(n0(), n0()) })

    /**
     * Created once per fragment instance, so it survives view recreation and keeps its list
     * between views.
     */
    val adapter = EventListAdapter(onClick = { event ->
        EventNavigator.navigateToEvent(event.id, navController())
    }, onToggleFavorite = { event ->
        mainViewModel.toggleFavorite(m0(), event)
    }, null)

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // A negative offset means the app bar is partly collapsed; refreshing then would fight the
        // scroll gesture.
        binding.swipeRefresh.isEnabled = verticalOffset >= 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Fetched on every view creation, including when returning from the back stack.
        viewModel.retrieveEvents()

        viewModel.profile.observe(viewLifecycleOwner, ProfileObserver2(this))

        // Reminder state only drives the refresh spinner; every non-loading value, including null,
        // stops it.
        mainViewModel.reminderState.observeValue(viewLifecycleOwner) { state ->
            when (state) {
                ProfileViewModel.State.LOADING -> {
                    binding.apply {
                        // Setting isRefreshing again while already refreshing is skipped, so the
                        // running animation is left alone.
                        if (!binding.swipeRefresh.isRefreshing) {
                            binding.swipeRefresh.isRefreshing = true
                        }
                    }
                }
                is String?, is Throwable?, null -> {
                    binding.swipeRefresh.isRefreshing = false
                }

            }
        }

        viewModel.attendeeState.observe(viewLifecycleOwner) { state ->
            when (state) {
                ProfileViewModel.State.LOADING -> {
                    binding.apply {
                        // Only show the progress bar if the list is empty
                        recyclerView.isVisible = adapter.itemCount == 0
                        loadingLayout.isVisible = adapter.itemCount == 0
                        if (!binding.swipeRefresh.isRefreshing) {
                            binding.swipeRefresh.isRefreshing = true
                        }
                    }
                }

                is String, is Throwable -> {
                    binding.apply {
                        // On error, the list and loading layout stay visible only if earlier items
                        // exist.
                        recyclerView.isVisible = adapter.itemCount != 0
                        loadingLayout.isVisible = adapter.itemCount != 0
                        swipeRefresh.isRefreshing = false
                    }
                }

                else -> {
                    binding.apply {
                        recyclerView.isVisible = true
                        loadingLayout.isVisible = false
                        swipeRefresh.isRefreshing = false
                    }
                }
            }
        }

        viewModel.eventsLive.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }
}
