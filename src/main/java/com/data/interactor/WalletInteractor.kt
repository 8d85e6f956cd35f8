/*
 * Sends wallet and address requests through the BaseInteractor service, each one enqueued as a
 * Retrofit call with its own anonymous callback. A successful response posts its body, which may
 * be null, through postData, and any other response reports handleError(null). A transport failure
 * posts the Throwable and then reports the same generic error, so every outcome ends in postData,
 * handleError or both.
 */
package com.data.interactor

import com.data.model.tickets.server.PaymentOrderResponse
import com.data.model.tickets.server.UserListAddressResponse
import com.data.model.tickets.server.WalletDepositParams
import com.data.model.tickets.server.WalletHistoryResponse
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WalletInteractor @Inject constructor() : BaseInteractor() {

    fun fetchUserAddressesList() {
        service.getUserAddressesList().enqueue(object : Callback<UserListAddressResponse> {
            override fun onResponse(call: Call<UserListAddressResponse>, response: Response<UserListAddressResponse>) {
                // A response that is not a success reports a generic error.
                if (response.isSuccessful) {
                    postData(response.body())
                } else {
                    handleError(null)
                }
            }

            override fun onFailure(call: Call<UserListAddressResponse>, t: Throwable) {
                // The Throwable is posted before the error is reported, so the failure reaches
                // postData observers as well as the error signal.
                postData(t)
                handleError(null)
            }
        })
    }

    /**
     * walletDepositParams is handed to the service call as it is; the PaymentOrderResponse that
     * comes back is posted without any check of its contents.
     */
    fun doWalletDeposit(walletDepositParams: WalletDepositParams) {
        service.doWalletDeposit(walletDepositParams).enqueue(object : Callback<PaymentOrderResponse> {
            override fun onResponse(call: Call<PaymentOrderResponse>, response: Response<PaymentOrderResponse>) {
                if (response.isSuccessful) {
                    postData(response.body())
                } else {
                    // A rejected deposit gives no message from its error body, only the generic
                    // error.
                    handleError(null)
                }
            }

            override fun onFailure(call: Call<PaymentOrderResponse>, t: Throwable) {
                postData(t)
                handleError(null)
            }
        })
    }

    fun getWalletHistory() {
        // Takes no arguments, so each call fetches whatever getWalletHistory returns, and the
        // result is posted whole.
        service.getWalletHistory().enqueue(object : Callback<WalletHistoryResponse> {
            override fun onResponse(call: Call<WalletHistoryResponse>, response: Response<WalletHistoryResponse>) {
                if (response.isSuccessful) {
                    postData(response.body())
                } else {
                    handleError(null)
                }
            }

            override fun onFailure(call: Call<WalletHistoryResponse>, t: Throwable) {
                postData(t)
                handleError(null)
            }
        })
    }
}
