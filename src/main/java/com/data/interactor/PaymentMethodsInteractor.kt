/*
 * Fetches the user's saved cards with the wallet balance, or the balance alone, in a coroutine on
 * ioScope, and submits a payment order through an enqueued Retrofit callback. Results and
 * exceptions both go out through postData, so receivers must tell them apart by type.
 */
package com.data.interactor

import com.data.model.tickets.UserCardsAndWallet
import com.data.model.tickets.server.PaymentOrderResponse
import com.data.model.tickets.server.PaymentParams
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaymentMethodsInteractor @Inject constructor() : BaseInteractor(){

  fun fetchUserCardsAndWallet(){
    ioScope.launch {
      coroutineScope {
        try {
          // The two requests run one after the other; if either throws, no combined object is
          // posted and the exception is posted instead.
          val cards = service.getUserCards()
          val wallet = service.getWalletBalance()
          postData( UserCardsAndWallet(cards.result, wallet.result.balance) )
        }catch (ex:Exception){
          postData(ex)
          handleError(null)
        }
      }
    }
  }

  fun fetchUserWallet(){
    ioScope.launch {
      coroutineScope {
        try {
          val cards = service.getWalletBalance()
          postData(cards.result)
        }catch (ex:Exception){
          postData(ex)
          handleError(null)
        }
      }
    }
  }

  fun doPayment(params: PaymentParams){
    service.doPayment(params).enqueue(object : Callback<PaymentOrderResponse>{
      override fun onResponse(call: Call<PaymentOrderResponse>, response: Response<PaymentOrderResponse>) {
        if(isSuccess(response)){
          // A successful response with no body or a null paymentOrderResult posts nothing.
          response.body()?.paymentOrderResult?.let { postData(it) }
        }
      }

      override fun onFailure(call: Call<PaymentOrderResponse>, t: Throwable) {
        postData(t)
        handleError(null)
      }
    })
  }
}
