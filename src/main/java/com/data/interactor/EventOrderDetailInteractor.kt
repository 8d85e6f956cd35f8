/*
 * Loads a ticket order's details and asks the server to generate an order installment, both as
 * enqueued Retrofit calls whose outcomes go out through the inherited postData. On a transport
 * failure each call posts the Throwable and then calls handleError(null), and responses are posted
 * only when isSuccess accepts them.
 */
package com.data.interactor

import com.data.model.tickets.EventOrderDetail
import com.data.model.tickets.server.GenerateInstallmentResponse
import com.data.model.tickets.server.MySpecificTicketResponse
import com.data.model.tickets.server.OrderInstallmentParams
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EventOrderDetailInteractor @Inject constructor() : BaseInteractor() {

    fun fetchOrderDetail(orderId : String){
        service.getOrderDetail(orderId).enqueue(object : Callback<MySpecificTicketResponse>{
            override fun onFailure(call: Call<MySpecificTicketResponse>, t: Throwable) {
                postData(t)
                handleError(null)
            }

            override fun onResponse(
                call: Call<MySpecificTicketResponse>,
                response: Response<MySpecificTicketResponse>
            ) {
                if (isSuccess(response)){
                    // Only the result field is posted, so a null body or a null result is posted
                    // as null.
                    postData(response.body()?.result)
                }
            }
        })
    }

    fun generateOrderInstallment(orderInstallment : EventOrderDetail.OrderInstallment){
        // The params take both the order id and the installment's own id from the same
        // OrderInstallment, so that object has to carry the order it belongs to.
        service.generateOrderInstallment(
            OrderInstallmentParams(orderInstallment.orderId, orderInstallment.id)
        ).enqueue(object : Callback<GenerateInstallmentResponse>{
            override fun onFailure(call: Call<GenerateInstallmentResponse>, t: Throwable) {
                postData(t)
                handleError(null)
            }

            override fun onResponse(
                call: Call<GenerateInstallmentResponse>,
                response: Response<GenerateInstallmentResponse>
            ) {
                if (isSuccess(response)){
                    // A null body posts nothing here, whereas fetchOrderDetail would post null.
                    response.body()?.let {
                        postData(it)
                    }


                }
            }
        })
    }

}
