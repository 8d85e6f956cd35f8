/*
 * Carries one address: place, zipcode, city, coordinates and a State, plus two separate boolean
 * display flags. Every field is non-null.
 */
package com.data.model.tickets.server

data class AddressResult(

        val showAddress: Boolean,

        val place: String,

        val zipcode: String,

        val address: String,

        val city: String,

        val neighborhood: String,

        val latitude: Double,

        val longitude: Double,

        val show_maps: Boolean,

        val full_address: String,

        val state: State

)
