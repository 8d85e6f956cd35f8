/*
 * Wraps two ticket-detail requests as enqueued Retrofit calls: a transfer back with
 * TransferTicketParams and an auto review link lookup by order id. Successful bodies go out
 * through postData. On transport failure each callback posts the throwable and then calls
 * handleError(null).
 */
package com.data.interactor

import com.data.model.store.server.AutoReviewResponse
import com.data.model.tickets.server.TransferBackResponse
import com.data.model.tickets.server.TransferTicketParams
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TicketDetailInteractor @Inject constructor() : BaseInteractor() {
    fun doTransferBack(params: TransferTicketParams) {
        service.transferBack(params).enqueue(object:Callback<TransferBackResponse> {
            override fun onResponse(call: Call<TransferBackResponse>, response: Response<TransferBackResponse>) {
                if(isSuccess(response)) {
                    postData(response.body())
                }else if(response.body() != null){
                    handleError(response.body()?.message)
                }
            }

            override fun onFailure(call: Call<TransferBackResponse>, t: Throwable) {
                postData(t)
                handleError(null)
            }
        })
    }

    /**
     * orderId is passed unchanged to getAutoReviewLink.
     */
    fun getAutoReview(orderId: Int) {
        service.getAutoReviewLink(orderId).enqueue(object : Callback<AutoReviewResponse> {
            override fun onFailure(call: Call<AutoReviewResponse>, t: Throwable) {
                postData(t)
                handleError(null)
            }

            override fun onResponse(call: Call<AutoReviewResponse>, response: Response<AutoReviewResponse>) {
                // Unlike doTransferBack, an unsuccessful response here is dropped without a
                // handleError call.
                if (isSuccess(response)) {
                    postData(response.body())
                }
            }
        })
    }


}
