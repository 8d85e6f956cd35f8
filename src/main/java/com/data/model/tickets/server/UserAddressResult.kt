/*
 * Address record with every field nullable and no defaults, so each must be passed, even as null.
 */
package com.data.model.tickets.server

data class UserAddressResult(
    var id: Int?,
    var zipcode: String?,
    var address: String?,
    var complement: String?,
    var number: String?,
    var city: String?,
    var neighborhood: String?,
    var state: State?
)
