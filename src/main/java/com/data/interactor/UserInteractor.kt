/*
 * Sends the user-account requests through the shared service and passes each outcome to postData
 * and handleError from BaseInteractor. Four methods enqueue Retrofit calls with anonymous
 * callbacks: a success posts its result, and any other response is reported as an error. The two
 * liked-item fetches instead call the service inside a coroutine launched on ioScope. A transport
 * failure or thrown exception in either style posts the Throwable first and then calls handleError
 * with null.
 */
package com.data.interactor

import com.data.mapper.UserMapper
import com.data.model.tickets.server.CollegeResponse
import com.data.model.tickets.server.DeleteUserAccountResponse
import com.data.model.tickets.server.RecoverUserAccountResponse
import com.data.model.tickets.server.ServerError
import com.data.model.tickets.server.SignInResponse
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserInteractor @Inject constructor() : BaseInteractor() {

    /**
     * editUserParams is passed straight to updateUser as field names mapped to values, and entries
     * with null values are sent along with the rest.
     */
    fun editUser(editUserParams: HashMap<String, Any?>) {
        service.updateUser(editUserParams).enqueue(object :
                Callback<SignInResponse> {
            override fun onResponse(call: Call<SignInResponse>, response: Response<SignInResponse>) {
                if (response.isSuccessful) {
                    // The success body becomes a user through UserMapper.toUser, with null as its
                    // first argument; the body itself may also be null here.
                    postData(UserMapper.toUser(null, response.body()))
                } else {
                    response.body()?.apply {
                        handleError(message)
                        // The return leaves onResponse, so the error-body branch and the final
                        // generic handleError are skipped and exactly one error is reported per
                        // response.
                        return
                    }
                    response.errorBody()?.apply {
                        // The error body is parsed as ServerError JSON; only its message reaches
                        // handleError, or null when the body cannot be read as ServerError.
                        handleError(runCatching { Gson().fromJson(string(), ServerError::class.java)?.message }.getOrNull())
                        return
                    }
                    // Reached only when there is neither a body nor an error body, so the error
                    // carries no message.
                    handleError(null)
                }
            }

            override fun onFailure(call: Call<SignInResponse>, t: Throwable) {
                // The Throwable is posted before the generic error is reported, so observers of
                // postData receive the failure itself as well as the error signal.
                postData(t)
                handleError(null)
            }
        })
    }

    fun fetchCollege() {
        service.getCollege().enqueue(object : Callback<CollegeResponse> {
            override fun onResponse(call: Call<CollegeResponse>, response: Response<CollegeResponse>) {
                // Only a success posts the body; other responses report a generic error.
                if (response.isSuccessful) {
                    postData(response.body())
                } else {
                    handleError(null)
                }
            }

            override fun onFailure(call: Call<CollegeResponse>, t: Throwable) {
                postData(t)
                handleError(null)
            }
        })
    }

    fun deleteUserAccount() {
        service.deleteUserAccount().enqueue(object : Callback<DeleteUserAccountResponse> {
            override fun onResponse(call: Call<DeleteUserAccountResponse>, response: Response<DeleteUserAccountResponse>) {
                if (response.isSuccessful) {
                    postData(response.body())
                } else {
                    handleError(null)
                }
            }

            override fun onFailure(call: Call<DeleteUserAccountResponse>, t: Throwable) {
                postData(t)
                handleError(null)
            }
        })
    }

    fun recoverUserAccount() {
        service.recoverUserAccount().enqueue(object : Callback<RecoverUserAccountResponse> {
            override fun onResponse(call: Call<RecoverUserAccountResponse>, response: Response<RecoverUserAccountResponse>) {
                if (response.isSuccessful) {
                    postData(response.body())
                } else {
                    handleError(null)
                }
            }

            override fun onFailure(call: Call<RecoverUserAccountResponse>, t: Throwable) {
                postData(t)
                handleError(null)
            }
        })
    }

    /**
     * Returns at once, with the suspend service call running on ioScope; only a successful
     * response posts its body, and a non-success response calls neither postData nor handleError.
     */
    fun fetchUserLikedEvents() {
        ioScope.launch {
            coroutineScope {
                try {
                    service.getUserLikedEvents().apply {
                        if (isSuccessful) {
                            postData(body())
                        }
                    }
                } catch (ex: Exception) {
                    // Any exception thrown by the call, such as a network failure, is posted and
                    // then reported as a generic error, the same as onFailure in the callback
                    // methods.
                    postData(ex)
                    handleError(null)
                }
            }
        }
    }

    /**
     * Follows the same flow as fetchUserLikedEvents, using getUserLikedAgencies in place of
     * getUserLikedEvents.
     */
    fun fetchUserLikedAgencies() {
        ioScope.launch {
            coroutineScope {
                try {
                    service.getUserLikedAgencies().apply {
                        if (isSuccessful) {
                            postData(body())
                        }
                    }
                } catch (ex: Exception) {
                    postData(ex)
                    handleError(null)
                }
            }
        }
    }
}
