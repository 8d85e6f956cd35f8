/*
 * Requests an event checkout by event id, optionally with a coupon, and passes the mapped result
 * to postData from BaseInteractor. Both methods enqueue one Retrofit call with the same callback
 * pattern. When isSuccess accepts a response with a non-null body, the body is turned into an
 * event checkout by toEventCheckout and posted. On network failure the Throwable is posted and
 * handleError(null) follows.
 */
package com.data.interactor

import com.data.mapper.EventCheckoutMapper.toEventCheckout
import com.data.model.tickets.server.EventCheckoutResponse
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OrderReviewInteractor @Inject constructor() : BaseInteractor() {

    fun fetchEventCheckout(eventId: String) {
        service.fetchEventCheckout(eventId).enqueue(object : Callback<EventCheckoutResponse> {

            override fun onResponse(call: Call<EventCheckoutResponse>, response: Response<EventCheckoutResponse>) {
                if (isSuccess(response)) {
                    // A successful response with a null body posts nothing, so observers get
                    // neither data nor an error.
                    response.body()?.let { postData(toEventCheckout(it)) }
                }
            }

            override fun onFailure(call: Call<EventCheckoutResponse>, t: Throwable) {
                // The Throwable goes through the same postData channel as checkout data, so
                // observers must tell them apart by type.
                postData(t)
                handleError(null)
            }
        })
    }

    /**
     * The coupon string goes to the service unchanged, and nothing here checks it for being empty.
     */
    fun fetchEventCheckoutWithCoupon(eventId: String, coupon: String) {
        service
                .fetchEventCheckoutWithCoupon(eventId, coupon)
                .enqueue(object : Callback<EventCheckoutResponse> {

                    override fun onResponse(call: Call<EventCheckoutResponse>, response: Response<EventCheckoutResponse>) {
                        if (isSuccess(response)) {
                            response.body()?.let { postData(toEventCheckout(it)) }
                        }
                    }

                    override fun onFailure(call: Call<EventCheckoutResponse>, t: Throwable) {
                        postData(t)
                        handleError(null)
                    }
                })
    }

}
