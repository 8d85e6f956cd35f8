/*
 * Loads the user's tickets in two ways. getAllTickets calls the future and past ticket fetches
 * directly inside a coroutine launched on ioScope and posts both together. getFutureTickets
 * instead uses an enqueued Retrofit callback. Both publish either mapped tickets or the error
 * through postData inherited from BaseInteractor, and follow an error with handleError(null).
 */
package com.data.interactor

import com.data.mapper.MyTicketsMapper.toFutureTickets
import com.data.mapper.MyTicketsMapper.toPastTickets
import com.data.model.tickets.FetchedTickets
import com.data.model.tickets.server.MyTicketsResponse
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OrdersInteractor @Inject constructor() : BaseInteractor() {

    fun getAllTickets() {

        ioScope.launch {
            coroutineScope {
                try {
                    // The two requests run one after the other, not in parallel, so if this one
                    // throws, the past-tickets request is never made.
                    val futureTicketsRequest = service.fetchFutureTickets()
                    val pastTicketsRequest = service.fetchPastTickets()

                    // Both lists are mapped before posting, so one FetchedTickets carries both; an
                    // exception from either mapper also lands in the catch below.
                    postData(FetchedTickets(toFutureTickets(futureTicketsRequest), toPastTickets(pastTicketsRequest)))
                } catch (exception: Exception) {
                    // Any Exception from either request or mapping is posted in place of data, so
                    // partial results are never posted.
                    postData(exception)
                    handleError(null)
                }
            }
        }
    }

    fun getFutureTickets() {
        service
                .fetchCallFutureTickets()
                .enqueue(object : Callback<MyTicketsResponse?> {

                    // Unlike most callbacks in these interactors, a response that passes isSuccess
                    // is posted even when its body is null.
                    override fun onResponse(call: Call<MyTicketsResponse?>, response: Response<MyTicketsResponse?>) {
                        if (isSuccess(response)) {
                            // The body may be null here; toFutureTickets is given the nullable
                            // value as is.
                            postData(toFutureTickets(response.body()))
                        }
                    }

                    override fun onFailure(call: Call<MyTicketsResponse?>, t: Throwable) {
                        postData(t)
                        handleError(null)
                    }


                })
    }

}
