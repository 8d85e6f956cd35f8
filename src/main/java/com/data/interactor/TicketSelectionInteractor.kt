/*
 * Loads dated ticket listings for an event and reserves a list of purchase items, both as enqueued
 * Retrofit calls. Successful bodies are passed to postData. When the call itself fails, the
 * throwable is posted and then handleError(null) is called.
 */
package com.data.interactor

import com.data.model.tickets.server.DatedTicketListResponse
import com.data.model.tickets.server.EventPurchaseItemParams
import com.data.model.tickets.server.SingleResponse
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TicketSelectionInteractor @Inject constructor() : BaseInteractor() {
    /**
     * selectedDate may be null and is forwarded as is to fetchDatedTickets.
     */
    fun fetchDatedPurchaseDetails(eventId:String, selectedDate:String?) {
       service.fetchDatedTickets(eventId,selectedDate).enqueue(object : Callback<DatedTicketListResponse>{
           override fun onResponse(call: Call<DatedTicketListResponse>, response: Response<DatedTicketListResponse>) {
               if(isSuccess(response)) {
                   // The let skips postData when the body is null, so a successful response with
                   // no body posts nothing.
                   response.body()?.let {
                       postData(it)
                   }
               }
           }

           override fun onFailure(call: Call<DatedTicketListResponse>, t: Throwable) {
               postData(t)
               handleError(null)
           }
       })
    }

    /**
     * The whole list is sent as a single reserve request.
     */
    fun doTicketsReserve(params: MutableList<EventPurchaseItemParams>) {
        service.doTicketsReserve(params).enqueue(object :Callback<SingleResponse> {
            override fun onResponse(call: Call<SingleResponse>, response: Response<SingleResponse>) {
                // Unsuccessful responses are not reported here; only onFailure calls handleError.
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
