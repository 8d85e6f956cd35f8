/*
 * Fetches an event's seat map and reserves chosen seats through enqueued Retrofit calls, so each
 * result arrives later on a Callback rather than being returned. A response body is handed to
 * postData only when the inherited isSuccess check passes. Otherwise onResponse posts nothing
 * here. Transport failures post the Throwable and then call handleError(null).
 */
package com.data.interactor

import com.data.model.tickets.server.EventPurchaseItemParams
import com.data.model.tickets.server.EventSeatsResponse
import com.data.model.tickets.server.SingleResponse
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SeatsMapInteractor @Inject constructor() : BaseInteractor() {

    fun fetchSeats(eventId: String, dateId: Int) {
        // The third argument is always the fixed value 0 for every seat fetch made here.
        service.fetchEventSeats(eventId, dateId, 0).enqueue(object : Callback<EventSeatsResponse> {
            override fun onResponse(call: Call<EventSeatsResponse>, response: Response<EventSeatsResponse>) {
                if (isSuccess(response)) {
                    postData(response.body())
                }
            }

            override fun onFailure(call: Call<EventSeatsResponse>, t: Throwable) {
                postData(t)
                handleError(null)
            }

        })
    }

    fun doTicketsReserveWithSeats(eventId: String, params: List<EventPurchaseItemParams>) {
        service.doTicketsReserveWithSeats(eventId, params).enqueue(object : Callback<SingleResponse> {
            override fun onResponse(call: Call<SingleResponse>, response: Response<SingleResponse>) {
                if (isSuccess(response)) {
                    postData(response.body())
                }
            }

            override fun onFailure(call: Call<SingleResponse>, t: Throwable) {
                postData(t)
                handleError(null)
            }
        })
    }
}
