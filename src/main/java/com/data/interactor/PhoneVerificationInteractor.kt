/*
 * Drives phone verification in two calls: sendPhone asks the server to send a code and, on
 * success, posts a PhoneVerificationParams with the same phone and provider, the type sendCode
 * then submits. Network failures post the Throwable and then call handleError(null).
 */
package com.data.interactor

import com.data.model.tickets.server.PhoneVerificationParams
import com.data.model.tickets.server.PhoneVerificationResponse
import com.data.model.tickets.server.SendPhoneValidationCodeParams
import com.data.model.tickets.server.SingleResponse
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PhoneVerificationInteractor @Inject constructor()
  : BaseInteractor() {

  fun sendPhone(params: SendPhoneValidationCodeParams){
    service.userSendPhone(params).enqueue(object : Callback<SingleResponse>{
      override fun onResponse(call: Call<SingleResponse>, response: Response<SingleResponse>) {
        if(isSuccess(response)){
          // This is built from the request params, not from the response, and the SingleResponse
          // body is never read.
          postData(PhoneVerificationParams(params.phone, provider = params.provider))
        }
      }

      override fun onFailure(call: Call<SingleResponse>, t: Throwable) {
        postData(t)
        handleError(null)
      }
    })
  }

  fun sendCode(params: PhoneVerificationParams){
    service.userSendPhoneCode(params).enqueue(object : Callback<PhoneVerificationResponse>{
      override fun onResponse(call: Call<PhoneVerificationResponse>, response: Response<PhoneVerificationResponse>) {
        if(isSuccess(response)){
          // body() can be null even on success, and that null is posted as is.
          postData(response.body())
        }
      }

      override fun onFailure(call: Call<PhoneVerificationResponse>, t: Throwable) {
        postData(t)
        handleError(null)
      }
    })
  }

}
