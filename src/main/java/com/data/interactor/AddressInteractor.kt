/*
 * Exposes the address endpoints as fire-and-forget calls whose results reach subscribers only as
 * EventBus events, posted through BaseInteractor.postData. Each method enqueues one Retrofit call
 * on the inherited service. A successful reply posts its body. A transport failure posts the
 * Throwable and then a generic ServerException through handleError(null). The user-address calls
 * gate on isSuccess, which posts its own error events.
 */
package com.data.interactor

import com.data.Config
import com.data.model.tickets.server.CepResponse
import com.data.model.tickets.server.UserAddressParams
import com.data.model.tickets.server.UserAddressResponse
import com.data.model.tickets.server.UserListAddressResponse

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddressInteractor @Inject constructor() : BaseInteractor() {
    fun fetchCEPData(cep: String) {
        // The path is built by plain concatenation, so cep "01001000" requests the getCepUrl()
        // value followed by "01001000/json/"; cep is inserted exactly as given.
        service.fetchCepInfo(Config.getCepUrl() + cep + "/json/").enqueue(object : Callback<CepResponse> {
            override fun onResponse(call: Call<CepResponse>, response: Response<CepResponse>) {
                // Only the HTTP status is checked here, so a non-2xx reply posts no event at all,
                // neither a body nor an error.
                if (response.isSuccessful) {
                    postData(response.body())
                }
            }

            override fun onFailure(call: Call<CepResponse>, t: Throwable) {
                postData(t)
                handleError(null)
            }
        })
    }

    fun sendUserAddress(params: UserAddressParams) {
        service.setUserAddress(params).enqueue(object : Callback<UserAddressResponse> {
            override fun onResponse(call: Call<UserAddressResponse>, response: Response<UserAddressResponse>) {
                if (isSuccess(response)) {
                    postData(response.body())
                }
            }

            override fun onFailure(call: Call<UserAddressResponse>, t: Throwable) {
                postData(t)
                handleError(null)
            }
        })
    }

    fun fetchUserAddressesList() {
        service.getUserAddressesList().enqueue(object : Callback<UserListAddressResponse> {
            override fun onResponse(call: Call<UserListAddressResponse>, response: Response<UserListAddressResponse>) {
                if (isSuccess(response)) {
                    postData(response.body())
                }
            }

            override fun onFailure(call: Call<UserListAddressResponse>, t: Throwable) {
                postData(t)
                handleError(null)
            }
        })
    }
}
