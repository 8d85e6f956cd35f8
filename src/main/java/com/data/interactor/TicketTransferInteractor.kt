/*
 * Sends the transfer check-user and transfer-confirm requests as enqueued Retrofit calls. On
 * success both post only the result field of the body. Their error reporting differs. The check
 * posts the server message as data, and on transport failure it passes only t.message to
 * handleError. The confirm sends the server message to handleError, and on failure it posts the
 * throwable first.
 */
package com.data.interactor

import com.data.model.tickets.server.TransferCheckUserParams
import com.data.model.tickets.server.TransferCheckUserResponse
import com.data.model.tickets.server.TransferConfirmationResponse
import com.data.model.tickets.server.TransferTicketParams
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TicketTransferInteractor @Inject constructor() : BaseInteractor() {
    fun doTransferCheckUser(params: TransferCheckUserParams) {
        service.transferCheckUser(params).enqueue(object: Callback<TransferCheckUserResponse>{
            override fun onResponse(call: Call<TransferCheckUserResponse>, response: Response<TransferCheckUserResponse>) {
                if(isSuccess(response)) {
                    // postData receives null if the body is null or has no result.
                    postData(response.body()?.result)
                }else if(response.body() != null){
                    // The server message goes through postData rather than handleError, so it
                    // reaches the caller the same way a result does.
                    postData(response.body()?.message)
                }
            }

            override fun onFailure(call: Call<TransferCheckUserResponse>, t: Throwable) {
                // Unlike the other failure callbacks, the throwable is not posted, and t.message
                // can be null.
                handleError(t.message)
            }

        })
    }

    fun doTransfer(params: TransferTicketParams) {
        service.transferConfirm(params).enqueue(object: Callback<TransferConfirmationResponse>{
            override fun onResponse(call: Call<TransferConfirmationResponse>, response: Response<TransferConfirmationResponse>) {
                if(isSuccess(response)) {
                    postData(response.body()?.result)
                }else if(response.body() != null){
                    // A failed check with no body reports nothing.
                    handleError(response.body()?.message)
                }
            }

            override fun onFailure(call: Call<TransferConfirmationResponse>, t: Throwable) {
                postData(t)
                handleError(null)
            }
        })
    }
}
