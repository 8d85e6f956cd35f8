package com.jalneno.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.data.model.tickets.server.Locations
import com.jalneno.databinding.ViewLocationListItemBinding

/**
 * One row per location (region): its name over the list of its cities. A city click goes to
 * listener through CityListAdapter, so it reports the city's name.
 */
class LocationListAdapter(
    private val locationList: List<Locations>,
    private val listener: CityListAdapter.OnItemClickListener
) : RecyclerView.Adapter<LocationListAdapter.LocationViewHolder>() {

    inner class LocationViewHolder(
        private val binding: ViewLocationListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The layout manager is set once per holder because holders are reused. Each bind only
            // swaps the adapter.
            binding.citiesList.layoutManager = LinearLayoutManager(itemView.context)
            // The cities scroll with the outer list, not on their own.
            binding.citiesList.isNestedScrollingEnabled = false
        }

        fun bind(location: Locations) {
            binding.locationListItem.text = location.name
            // A new CityListAdapter on every bind means a recycled row shows only the bound
            // location's cities.
            binding.citiesList.adapter = CityListAdapter(location.cities, listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder {
        val binding =
            ViewLocationListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LocationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        holder.bind(locationList[position])
    }

    override fun getItemCount(): Int {
        return locationList.size
    }
}
