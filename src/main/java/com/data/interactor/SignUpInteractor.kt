/*
 * Runs three sign-up requests through the inherited service as enqueued Retrofit calls, so each
 * method returns at once and the result arrives later in a callback. Results go out through
 * postData and errors through handleError, both inherited from BaseInteractor. The college fetch
 * lets isSuccess decide whether the body is posted. The two signup calls check the HTTP status and
 * the body's success flag themselves, and map a successful body to a user tagged with the Facebook
 * id taken from the request. A non-2xx response has its error body parsed as ServerError JSON with
 * Gson to extract the message.
 */
package com.data.interactor

import com.data.mapper.UserMapper
import com.data.model.tickets.server.CollegeResponse
import com.data.model.tickets.server.FacebookSignupParams
import com.data.model.tickets.server.ServerError
import com.data.model.tickets.server.SignInResponse
import com.data.model.tickets.server.SignupParams
import com.google.gson.Gson
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SignUpInteractor @Inject constructor() : BaseInteractor() {

    fun fetchCollege() {
        service.getCollege().enqueue(object : Callback<CollegeResponse> {
            override fun onFailure(call: Call<CollegeResponse>, t: Throwable) {
                postData(t)
                // A transport failure carries no server message, so handleError gets null after
                // the throwable has been posted.
                handleError(null)
            }

            override fun onResponse(call: Call<CollegeResponse>, response: Response<CollegeResponse>) {
                // When isSuccess is false, this method itself calls neither postData nor
                // handleError.
                if (isSuccess(response)) {
                    postData(response.body())
                }
            }
        })
    }

    fun signupUser(signupParams: SignupParams) {
        service.signupUser(signupParams).enqueue(object : Callback<SignInResponse> {
            override fun onResponse(call: Call<SignInResponse>, response: Response<SignInResponse>) {
                if (response.isSuccessful) {
                    // A null body or a false or null success flag falls to the else branch, which
                    // passes the body's message; that message is null when the body is null.
                    if (response.body()?.success == true) {
                        // The Facebook id comes from the request params, not the response, so the
                        // mapped user carries whatever id the caller sent.
                        postData(UserMapper.toUser(signupParams.facebookId, response.body()))
                    } else {
                        handleError(response.body()?.message)
                    }
                } else {
                    // errorBody() is only read on a non-2xx status, and string() consumes that
                    // body stream, so it can be read once.
                    response.errorBody()?.let {
                        // handle error api
                        val serverError = Gson().fromJson(it.string(), ServerError::class.java)
                        handleError(serverError.message)
                    } ?: kotlin.run {
                        // unhandled error cases
                        handleError(null)
                    }
                }
            }


            override fun onFailure(call: Call<SignInResponse>, t: Throwable) {
                postData(t)
                handleError(null)
            }
        })
    }

    fun signupFacebookUser(signupParams: FacebookSignupParams) {
        service.facebookSignupUser(signupParams).enqueue(object : Callback<SignInResponse> {
            override fun onResponse(call: Call<SignInResponse>, response: Response<SignInResponse>) {
                if (response.isSuccessful) {
                    if (response.body()?.success == true) {
                        // Same flow as signupUser, except the id is read from the facebook_id
                        // field of FacebookSignupParams.
                        postData(UserMapper.toUser(signupParams.facebook_id, response.body()))
                    } else {
                        handleError(response.body()?.message)
                    }
                } else {
                    response.errorBody()?.let {
                        // handle error api
                        val serverError = Gson().fromJson(it.string(), ServerError::class.java)
                        handleError(serverError.message)
                    } ?: run {
                        // unhandled error cases
                        handleError(null)
                    }
                }

            }


            override fun onFailure(call: Call<SignInResponse>, t: Throwable) {
                postData(t)
                handleError(null)
            }
        })
    }




}
