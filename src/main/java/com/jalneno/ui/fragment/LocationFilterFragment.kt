/*
 * Bottom sheet that lets the user pick a city to filter events by. Locations are requested with
 * fetchLocations, which registers the sheet on EventBus if needed and asks the presenter. The
 * LocationListResponse handler stores the locations and a flattened city list. The list is only
 * bound when the view is created, so a response must arrive before the sheet is shown for it to
 * appear. show() swaps out any previous sheet under the same tag and reports failures instead of
 * throwing.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import com.data.model.tickets.City
import com.data.model.tickets.server.LocationListResponse
import com.data.model.tickets.server.Locations
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.jalneno.CustomApplication
import com.jalneno.databinding.FragmentLocationFilterBinding
import com.jalneno.extensions.safeNavigate
import com.jalneno.presenter.EventsPresenter
import com.jalneno.ui.adapter.CityListAdapter
import com.jalneno.ui.adapter.LocationListAdapter
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class LocationFilterFragment @Inject constructor() :
    BaseBottomSheetFragment<FragmentLocationFilterBinding>(registerBus = true),
    CityListAdapter.OnItemClickListener {

    @Inject
    lateinit var presenter: EventsPresenter

    private var locations: List<Locations>? = null
    private var cities: List<City>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If no response has arrived yet, locations is null and the list stays unbound.
        locations?.let { initLocationList(LocationListAdapter(it, this)) }
    }

    override fun onCitySelected(city: String) {
        val homeFragmentDirection =
            HomeFragmentDirections.actionHomeScreenToLocationFilteredScreen(city)
        val eventFragmentDirection =
            EventsFragmentDirections.actionEventListScreenToLocationFilteredScreen(city)

        // The home route is tried first, and `||` only tries the events route if that fails. The
        // sheet is dismissed only when one of them navigates.
        if (findNavController().safeNavigate(homeFragmentDirection) ||
            findNavController().safeNavigate(eventFragmentDirection)
        ) {
            dismiss()
        }
    }

    private fun initLocationList(locationAdapter: LocationListAdapter) {
        binding.citiesList.adapter = locationAdapter
    }

    fun fetchLocations() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        presenter.fetchLocations()
    }

    /**
     * This is false both before any response and when every location has no cities.
     */
    fun isLoaded() = cities?.isNotEmpty() == true

    override fun getViewBinding() = FragmentLocationFilterBinding.inflate(layoutInflater)

    @Subscribe
    fun onEvent(locationListResponse: LocationListResponse) {
        locations = locationListResponse.locations
        // Each location's cities are joined into one list, so locations with 2 and 3 cities give 5
        // cities.
        cities = locations?.map { it.cities }?.flatten()
    }

    companion object {
        fun show(manager: FragmentManager, fragment: LocationFilterFragment) {
            try {
                manager.executePendingTransactions()
                val transaction = manager.beginTransaction()
                val oldFragment = manager.findFragmentByTag("LocationFilterFragment")
                // Removing the old sheet under the same tag stops two filter sheets from stacking.
                oldFragment?.let { transaction.remove(it) }
                transaction.addToBackStack(null)
                manager.executePendingTransactions()
                fragment.show(transaction, "LocationFilterFragment")
            } catch (e: java.lang.Exception) {
                // Errors while showing are recorded to Crashlytics and logged, never rethrown to
                // the caller.
                Firebase.crashlytics.recordException(e)
                CustomApplication.logger.e(e.message ?: "Exception", e)
            }
        }
    }
}
