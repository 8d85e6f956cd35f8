package com.data.interactor

import com.data.mapper.EventListMapper
import com.data.model.tickets.server.EventListResponse
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FilteredBySearchInteractor @Inject constructor() : BaseInteractor() {

    /**
     * The query is nullable and passed to the service unchanged.
     */
    fun fetchFilteredEvents(query : String?, page: Int){
        service.fetchFilteredEventList(query, page).enqueue(object : Callback<EventListResponse>{
            override fun onFailure(call: Call<EventListResponse>, t: Throwable) {
                postData(t)
                handleError(null)
            }

            override fun onResponse(
                call: Call<EventListResponse>,
                response: Response<EventListResponse>
            ) {
                if(isSuccess(response)){
                    // The body may be null when it reaches the mapper.
                    // Tagged with its query, so a screen can tell the answer to an earlier search.
                    postData(EventListMapper.toFilteredEventsWrapper(response.body())?.apply { origin = query })
                }
            }
        })
    }

}
