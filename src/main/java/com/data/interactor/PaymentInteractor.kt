/*
 * Runs the payment steps against the backend: placing a payment, verifying the device, checking an
 * order's status by id, and validating 3ds for a transaction id. Each method enqueues one Retrofit
 * call with the same callback pattern. When isSuccess accepts the response, the body or one field
 * of it is passed to postData; on network failure the Throwable is posted and handleError(null)
 * follows. The methods do not depend on each other here, so any order between them is left to the
 * caller.
 */
package com.data.interactor

import com.data.model.tickets.OrderVerifyResponse
import com.data.model.tickets.server.PaymentOrderResponse
import com.data.model.tickets.server.PaymentVerifyDeviceParams
import com.data.model.tickets.server.PaymentVerifyDeviceResponse
import com.data.model.tickets.server.Validate3dsParams
import com.data.model.tickets.server.Validate3dsResponse
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaymentInteractor @Inject constructor(): BaseInteractor() {

    /**
     * params is typed Any and handed straight to the service, so no type check of the payload
     * happens here.
     */
    fun doPayment(params: Any) {
        service.doPayment(params)
                .enqueue(object : Callback<PaymentOrderResponse?> {

                    override fun onResponse(call: Call<PaymentOrderResponse?>, response: Response<PaymentOrderResponse?>) {
                        if (isSuccess(response)) {
                            // Only the nested paymentOrderResult is posted, and a null body or
                            // null result posts nothing, leaving observers with neither data nor
                            // an error.
                            response.body()?.paymentOrderResult?.let { postData(it) }
                        }
                    }

                    override fun onFailure(call: Call<PaymentOrderResponse?>, t: Throwable) {
                        postData(t)
                        handleError(null)
                    }
                })
    }

    fun doPaymentDeviceVerify(params: PaymentVerifyDeviceParams) {
        service.doPaymentDeviceVerify(params)
                .enqueue(object : Callback<PaymentVerifyDeviceResponse?> {

                    override fun onResponse(call: Call<PaymentVerifyDeviceResponse?>, response: Response<PaymentVerifyDeviceResponse?>) {
                        if (isSuccess(response)) {
                            // As in doPayment, only transactionData is posted, and only when both
                            // the body and that field are non-null.
                            response.body()?.transactionData?.let { postData(it) }
                        }
                    }

                    override fun onFailure(call: Call<PaymentVerifyDeviceResponse?>, t: Throwable) {
                        postData(t)
                        handleError(null)
                    }
                })
    }

    fun checkOrderStatus(orderId: Int) {
        service.verifyOrder(orderId)
                .enqueue(object : Callback<OrderVerifyResponse?> {

                    override fun onResponse(call: Call<OrderVerifyResponse?>, response: Response<OrderVerifyResponse?>) {
                        if (isSuccess(response)) {
                            // Here result is posted even when the body or result is null, so
                            // observers may receive null as the order status.
                            postData(response.body()?.result)
                        }
                    }

                    override fun onFailure(call: Call<OrderVerifyResponse?>, t: Throwable) {
                        postData(t)
                        handleError(null)
                    }
                })
    }

    fun doValidate3ds(transactionId: String) {
        service.doPaymentValidate3ds(Validate3dsParams(transactionId))
                .enqueue(object : Callback<Validate3dsResponse?> {

                    override fun onResponse(call: Call<Validate3dsResponse?>, response: Response<Validate3dsResponse?>) {
                        if (isSuccess(response)) {
                            // Unlike the other payment calls, the whole Validate3dsResponse body
                            // is posted, null included, rather than one field of it.
                            postData(response.body())
                        }
                    }

                    // All four methods handle failure the same way, so the posted Throwable alone
                    // does not show which payment step failed.
                    override fun onFailure(call: Call<Validate3dsResponse?>, t: Throwable) {
                        postData(t)
                        handleError(null)
                    }
                })
    }
}
