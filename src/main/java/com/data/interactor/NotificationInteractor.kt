/*
 * Sends notification-token requests to the backend through the service inherited from
 * BaseInteractor, each fired asynchronously with Retrofit's enqueue. Neither method posts data or
 * calls handleError, so callers get no sign of success or failure. The two methods share only the
 * service and need no particular call order.
 */
package com.data.interactor

import com.data.model.tickets.server.NotificationParams
import com.data.model.tickets.server.NotificationResponse
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationInteractor @Inject constructor() : BaseInteractor() {

    fun registerToken(params: NotificationParams) {
        service.registerToken(params)
                .enqueue(object : Callback<NotificationResponse> {
                    // The result of the registration is ignored
                    override fun onFailure(call: Call<NotificationResponse>, t: Throwable) {

                    }

                    override fun onResponse(call: Call<NotificationResponse>, response: Response<NotificationResponse>) {

                    }

                })
    }

    /**
     * This has the same shape as registerToken but calls the service's linkUserToken endpoint with
     * the same kind of params.
     */
    fun linkUserToken(params: NotificationParams) {
        service.linkUserToken(params)
                .enqueue(object : Callback<NotificationResponse> {
                    // The result of the linking is ignored
                    override fun onFailure(call: Call<NotificationResponse>, t: Throwable) {

                    }

                    override fun onResponse(call: Call<NotificationResponse>, response: Response<NotificationResponse>) {

                    }

                })

    }
}
