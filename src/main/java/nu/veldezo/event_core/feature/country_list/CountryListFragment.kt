package nu.veldezo.event_core.feature.country_list

import android.os.Bundle
import android.view.View
import ui.binding.BaseFragment
import app.countries.CountryClickHandler
import app.countries.CountryListAdapter
import app.countries.DialogHost
import app.countries.EventViewModel
import app.databinding.EventButtonListBinding
import livedata.LiveDataObservers
import nl.meetmijntijd.greatrun.R

/**
 * A [Fragment] implementation used to display a list of countries.
 */
class CountryListFragment :
    BaseFragment<EventViewModel, EventButtonListBinding>(R.layout.fragment_country_list, EventViewModel::class)
{
    /**
     * Recreated in every onViewCreated so a rebuilt view never reuses an adapter bound to a
     * destroyed RecyclerView.
     */
    lateinit var adapter: CountryListAdapter

    /**
     * Initializes the adapter for the country list and sets it to the RecyclerView.
     * Also registers observers for country data and the selected country.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        // Initialize the adapter with a click handler
        adapter = CountryListAdapter(CountryClickHandler(this))

        // Set adapter to the RecyclerView in the layout
        binding!!.eventList.adapter = adapter

        // Observe the list of countries
        LiveDataObservers.observe(viewModel.countries, viewLifecycleOwner, DialogHost(this, 0))

        // Observe the selected country
        viewModel.selectedCountry.observe(viewLifecycleOwner, DialogHost(this, 1))
    }
}
