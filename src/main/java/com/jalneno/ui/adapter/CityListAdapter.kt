/*
 * Lists city names from a fixed list and reports a tapped row through OnItemClickListener. The
 * callback receives only the city's name string, not the City object.
 */
package com.jalneno.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.data.model.tickets.City
import com.jalneno.databinding.ViewCityListItemBinding

class CityListAdapter(
    private val citiesList: List<City>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<CityListAdapter.SelectCityViewHolder>() {

    interface OnItemClickListener {
        fun onCitySelected(city: String)
    }

    inner class SelectCityViewHolder(private val binding: ViewCityListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(city: City) {
            binding.locationListItem.text = city.name
            // The listener is set again on every bind, so a recycled row reports the city it now
            // shows.
            binding.root.setOnClickListener {
                listener.onCitySelected(city.name)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectCityViewHolder {
        val binding =
            ViewCityListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SelectCityViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SelectCityViewHolder, position: Int) {
        holder.bind(citiesList[position])
    }

    override fun getItemCount(): Int {
        return citiesList.size
    }
}
