/*
 * Wraps the agency list, detail, like and unlike endpoints in the shared enqueue-and-post pattern:
 * nothing is returned, and callers learn the outcome from EventBus events. Replies pass through
 * isSuccess, which posts a ServerException for any server-reported or HTTP error. Transport
 * failures post the Throwable followed by a generic ServerException. Subscribers receive the
 * response body as the event, except for the detail call.
 */
package com.data.interactor

import com.data.model.tickets.server.AgencyDetailResponse
import com.data.model.tickets.server.AgencyLikeParams
import com.data.model.tickets.server.AgencyLikeResponse
import com.data.model.tickets.server.AgencyListResponse
import com.data.model.tickets.server.AgencyUnlikeResponse

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AgenciesInteractor @Inject constructor() : BaseInteractor() {
    fun fetchAgencies(page: Int) {
        // page is forwarded unchanged, with no range check on this side.
        service.fetchAgencyList(page).enqueue(object : Callback<AgencyListResponse> {
            override fun onResponse(call: Call<AgencyListResponse>, response: Response<AgencyListResponse>) {
                if (isSuccess(response)) {
                    postData(response.body())
                }
            }

            override fun onFailure(call: Call<AgencyListResponse>, t: Throwable) {
                postData(t)
                handleError(null)
            }
        })
    }

    fun fetchAgencyDetail(agencyId: String) {
        service.fetchAgencyDetail(agencyId).enqueue(object : Callback<AgencyDetailResponse> {
            override fun onResponse(call: Call<AgencyDetailResponse>, response: Response<AgencyDetailResponse>) {
                if (isSuccess(response)) {
                    val body = response.body()
                    // Only the inner result is posted, not the AgencyDetailResponse wrapper, so
                    // subscribers must register for result's type. A passing reply with a null
                    // body or null result posts nothing and raises no error.
                    if (body != null && body.result != null) {
                        postData(body.result)
                    }
                }
            }

            override fun onFailure(call: Call<AgencyDetailResponse>, t: Throwable) {
                postData(t)
                handleError(null)
            }
        })
    }

    fun doLikeAgency(agencyId: Int) {
        // Liking sends the id wrapped in an AgencyLikeParams body. doUnlikeAgency passes the bare
        // id to its service method instead.
        service.doLikeAgency(AgencyLikeParams(agencyId)).enqueue(object : Callback<AgencyLikeResponse> {
            override fun onResponse(call: Call<AgencyLikeResponse>, response: Response<AgencyLikeResponse>) {
                if (isSuccess(response)) {
                    postData(response.body())
                }
            }

            override fun onFailure(call: Call<AgencyLikeResponse>, t: Throwable) {
                postData(t)
                handleError(null)
            }
        })
    }

    fun doUnlikeAgency(agencyId: Int) {
        service.doUnlikeAgency(agencyId).enqueue(object : Callback<AgencyUnlikeResponse> {
            override fun onResponse(call: Call<AgencyUnlikeResponse>, response: Response<AgencyUnlikeResponse>) {
                if (isSuccess(response)) {
                    postData(response.body())
                }
            }

            override fun onFailure(call: Call<AgencyUnlikeResponse>, t: Throwable) {
                postData(t)
                handleError(null)
            }
        })
    }
}
