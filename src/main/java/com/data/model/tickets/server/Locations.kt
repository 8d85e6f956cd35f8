/*
 * Gson model for one location entry, holding its id, name and a nested list of City objects.
 */
package com.data.model.tickets.server

import com.data.model.tickets.City
import com.google.gson.annotations.SerializedName

data class Locations(
	@SerializedName("id")
	val id: Int,
	@SerializedName("name")
	val name: String,
	@SerializedName("cities")
	val cities: List<City>,
)
