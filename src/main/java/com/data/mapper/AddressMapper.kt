package com.data.mapper

import com.data.model.store.server.StoreAddressResponse
import com.data.model.tickets.server.State
import com.data.model.tickets.server.UserAddressResult

object AddressMapper {
    /**
     * The store response's city goes into neighborhood and address2 into city; the swap is deliberate
     * in the mapping, so keep it when adding fields. State id stays null because the store address
     * carries none.
     */
    fun toUserAddress(storeAddress: StoreAddressResponse.Address): UserAddressResult {
        return UserAddressResult(
            id = storeAddress.addressId,
            zipcode = storeAddress.postcode,
            address = storeAddress.address1,
            complement = storeAddress.complement,
            number = storeAddress.number,
            neighborhood = storeAddress.city,
            city = storeAddress.address2,
            state = State(
                id = null,
                name = storeAddress.zone,
                initial = storeAddress.zoneCode
            )
        )
    }
}
