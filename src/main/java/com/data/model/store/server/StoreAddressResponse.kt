/*
 * Gson maps a store address response onto these classes: the "result" array becomes a list of
 * Address objects, and the status fields come from BaseResponse.
 */
package com.data.model.store.server

import com.google.gson.annotations.SerializedName

/**
 * If "result" is missing or null, addressList is null, so callers must handle null as well as an
 * empty list.
 */
data class StoreAddressResponse(
    @SerializedName("result")
    val addressList: List<Address>?
) : BaseResponse() {

    /**
     * Every field is nullable, so an address with absent keys still parses, and each snake_case
     * JSON key is bound to its camelCase property.
     */
    data class Address(
        @SerializedName("address_id")
        val addressId: Int?,
        @SerializedName("firstname")
        val firstname: String?,
        @SerializedName("lastname")
        val lastname: String?,
        @SerializedName("address_1")
        val address1: String?,
        @SerializedName("address_2")
        val address2: String?,
        @SerializedName("postcode")
        val postcode: String?,
        @SerializedName("city")
        val city: String?,
        @SerializedName("zone_id")
        val zoneId: Int?,
        @SerializedName("zone")
        val zone: String?,
        @SerializedName("zone_code")
        val zoneCode: String?,
        @SerializedName("country_id")
        val countryId: Int?,
        @SerializedName("country")
        val country: String?,
        @SerializedName("iso_code_2")
        val isoCode2: String?,
        @SerializedName("iso_code_3")
        val isoCode3: String?,
        @SerializedName("address_format")
        val addressFormat: String?,
        @SerializedName("complement")
        val complement: String?,
        @SerializedName("number")
        val number: String?
    )
}
