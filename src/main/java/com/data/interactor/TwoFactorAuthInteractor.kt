package com.data.interactor

import com.data.model.tickets.server.TwoFactorValidationParams
import com.data.prefs
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class TwoFactorAuthInteractor @Inject constructor() : BaseInteractor() {

  fun sendMessage(params: TwoFactorValidationParams) {
    ioScope.launch {
      coroutineScope {
        try {
          val response = service.sendTwoFactorMessage(params)
          // A non-success response reports a generic error.
          if (response.isSuccessful) {
            postData(response.body())
          } else {
            handleError(null)
          }
        } catch (e: Exception) {
          // The exception is posted as data before handleError runs.
          postData(e)
          handleError(null)
        }
      }
    }
  }

  fun sendCode(params: TwoFactorValidationParams) {
    ioScope.launch {
      coroutineScope {
        try {
          val response = service.sendTwoFactorCode(params)
          if (response.isSuccessful) {
            postData(response.body())
            // The token is stored only after postData has already delivered the body, so observers
            // may act before the stored token changes; a null result or token leaves the stored
            // token untouched.
            response.body()?.result?.token?.let { prefs.setUserToken(it) }
          } else {
            handleError(null)
          }
        } catch (e: Exception) {
          postData(e)
          handleError(null)
        }
      }
    }
  }
}
