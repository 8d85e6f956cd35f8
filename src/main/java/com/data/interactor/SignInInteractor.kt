/*
 * Signs users in by email or Facebook and sends password recovery emails, each through an enqueued
 * Retrofit call whose outcome is delivered via postData. Both sign-in paths send the response
 * through signInRules, which decides what to post. Only a successful sign-in reaches the
 * LoginCallback, which builds a user with UserMapper.toUser using the Facebook id, or null for
 * email. Network failures post the Throwable and call handleError(null).
 */
package com.data.interactor

import com.data.mapper.UserMapper
import com.data.model.tickets.FacebookRegister
import com.data.model.tickets.server.FacebookSignInParams
import com.data.model.tickets.server.PasswordRecoveryParams
import com.data.model.tickets.server.SignInErrorResponse
import com.data.model.tickets.server.SignInResponse
import com.data.model.tickets.server.SigninParams
import com.data.model.tickets.server.SingleResponse
import com.data.model.tickets.server.UserThirdLogins
import com.google.gson.Gson
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SignInInteractor @Inject constructor() : BaseInteractor() {

    fun doEmailSignIn(signInParams: SigninParams) {
        service.signInUser(signInParams).enqueue(object : Callback<SignInResponse> {
            override fun onFailure(call: Call<SignInResponse>, t: Throwable) {
                postData(t)
                handleError(null)
            }

            override fun onResponse(call: Call<SignInResponse>, response: Response<SignInResponse>) {
                // Passing null params means an error body without a migration or merge flag ends
                // in handleError rather than a FacebookRegister.
                signInRules(null, response, object: LoginCallback {
                    override fun onComplete(signResponse: SignInResponse) {
                        postData(UserMapper.toUser(null, signResponse))
                    }
                })
            }

        })
    }

    fun doFacebookSignIn(params: FacebookSignInParams) {
        service.signFacebookUser(params).enqueue(object : Callback<SignInResponse> {
            override fun onFailure(call: Call<SignInResponse>, t: Throwable) {
                postData(t)
                handleError(null)
            }

            override fun onResponse(call: Call<SignInResponse>, response: Response<SignInResponse>) {
                signInRules(params, response, object: LoginCallback {
                    override fun onComplete(signResponse: SignInResponse) {
                        // Unlike the email path, the user is mapped with the Facebook id taken
                        // from the request params.
                        postData(UserMapper.toUser(params.facebook_id, signResponse))
                    }
                })
            }
        })
    }

    /**
     * Decides the outcome of a sign-in response. A 2xx body with success true goes to callback,
     * one with success false sends its message to handleError, and a 2xx with no body or a non-2xx
     * with no error body posts nothing. An error body is parsed as SignInErrorResponse: a
     * migration or merge flag posts that object, otherwise Facebook requests post a
     * FacebookRegister and email requests report the message. A parse failure posts the exception
     * and calls handleError(null).
     */
    private fun signInRules(params: FacebookSignInParams?, response: Response<SignInResponse>, callback: LoginCallback) {
        if (response.isSuccessful) {
            response.body()?.let { signResponse ->
                if (signResponse.success)
                    callback.onComplete(signResponse)
                else handleError(signResponse.message)
            }
        } else if (response.errorBody() != null) {
            response.errorBody()?.string()?.let {
                try {
                    val signErrorResponse = Gson().fromJson(it, SignInErrorResponse::class.java)
                    // The == true comparisons treat a null flag as false.
                    if (signErrorResponse.migrationFacebook == true || signErrorResponse.mergeFacebook == true)
                        postData(signErrorResponse)
                    else {
                        // Unknown Facebook account: hand over the data needed to register it
                        if (params != null) {
                            postData(FacebookRegister(params.facebook_id, params.email, params.first_name,
                                    params.last_name, UserThirdLogins(params.facebook_id, params.type, params.token)))
                        } else {
                            handleError(signErrorResponse.message)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    postData(e)
                    handleError(null)
                }
            }
        }
    }

    fun sendRecoveryEmail(params: PasswordRecoveryParams) {
        service.sendRecoveryEmail(params).enqueue(object : Callback<SingleResponse> {
            override fun onResponse(call: Call<SingleResponse>, response: Response<SingleResponse>) {
                if (isSuccess(response)) {
                    postData(response.body())
                }
            }

            override fun onFailure(call: Call<SingleResponse>, t: Throwable) {
                postData(t)
                handleError(null)
            }
        })
    }

    /**
     * Lets each sign-in path choose how a successful SignInResponse is mapped before posting.
     */
    interface LoginCallback {
        fun onComplete(signResponse: SignInResponse)
    }

}
