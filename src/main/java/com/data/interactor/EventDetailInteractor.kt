/*
 * Wraps four event endpoints (detail, group detail, like and unlike), each sent asynchronously
 * through Retrofit's enqueue on the inherited service, with results handed to the inherited
 * postData rather than returned. Every callback follows the same path: a transport failure posts
 * the Throwable and then calls handleError(null, while a response is posted only when isSuccess
 * accepts it. Detail and group responses are converted by EventDetailMapper before posting, but
 * like and unlike bodies are posted as received. All four share one postData output, so whatever
 * receives it has to tell the results apart by their type.
 */
package com.data.interactor

import com.data.mapper.EventDetailMapper
import com.data.model.tickets.server.EventDetailResponse
import com.data.model.tickets.server.EventGroupDetailResponse
import com.data.model.tickets.server.EventLikeParams
import com.data.model.tickets.server.EventLikeResponse
import com.data.model.tickets.server.EventUnlikeResponse
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EventDetailInteractor @Inject constructor() : BaseInteractor() {

    fun fetchEventDetails(eventId: String) {
        service.fetchEventDetail(eventId).enqueue(object : Callback<EventDetailResponse> {
            override fun onFailure(call: Call<EventDetailResponse>, t: Throwable) {
                postData(t)
                handleError(null)
            }

            override fun onResponse(
                call: Call<EventDetailResponse>,
                response: Response<EventDetailResponse>
            ) {
                if (isSuccess(response)) {
                    // A successful response with a null body posts nothing here, so observers get
                    // no result at all in that case.
                    response.body()?.let {
                        postData(EventDetailMapper.toEventDetail(it))
                    }
                }
            }
        })
    }

    fun fetchEventGroup(eventId : String){
        service.fetchEventGroupDetail(eventId).enqueue(object : Callback<EventGroupDetailResponse>{
            override fun onFailure(call: Call<EventGroupDetailResponse>, t: Throwable) {
                postData(t)
                handleError(null)
            }

            override fun onResponse(
                call: Call<EventGroupDetailResponse>,
                response: Response<EventGroupDetailResponse>
            ) {
                if (isSuccess(response)) {
                    response.body()?.let {
                        postData(EventDetailMapper.toEventGroupDetail(it))
                    }
                }
            }
        })
    }

    /**
     * The like request wraps the id in EventLikeParams, while doUnlikeEvent passes the bare id to
     * the service.
     */
    fun doLikeEvent(eventId : Int){
        service.doLikeEvent(EventLikeParams(eventId)).enqueue(object : Callback<EventLikeResponse>{
            override fun onFailure(call: Call<EventLikeResponse>, t: Throwable) {
                postData(t)
                handleError(null)
            }

            override fun onResponse(
                call: Call<EventLikeResponse>,
                response: Response<EventLikeResponse>
            ) {
                if (isSuccess(response)) {
                    // Unlike the detail fetches, the body is posted without a null check, so a
                    // successful empty response reaches observers as null.
                    postData(response.body())
                }
            }
        })
    }

    fun doUnlikeEvent(eventId: Int){
        service.doUnlikeEvent(eventId).enqueue(object : Callback<EventUnlikeResponse>{
            override fun onFailure(call: Call<EventUnlikeResponse>, t: Throwable) {
                postData(t)
                handleError(null)
            }

            override fun onResponse(
                call: Call<EventUnlikeResponse>,
                response: Response<EventUnlikeResponse>
            ) {
                if(isSuccess(response)){
                    postData(response.body())
                }
            }
        })
    }

}
