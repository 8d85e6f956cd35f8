/*
 * Fetches a paged event list, an event list filtered by city and the list of locations, each as an
 * enqueued Retrofit call on the inherited service. All three share the same flow: a failure posts
 * the Throwable and calls handleError(null), and a response is posted only when isSuccess accepts
 * it. Plain list and location bodies are posted as received, but the city-filtered list goes
 * through EventListMapper first, so observers receive different types for the two event-list
 * requests.
 */
package com.data.interactor

import com.data.mapper.EventListMapper
import com.data.model.tickets.server.EventListResponse
import com.data.model.tickets.server.LocationListResponse
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EventsInteractor @Inject constructor(): BaseInteractor() {

    fun fetchEvents(page : Int){
        service.fetchEventList(page).enqueue(object : Callback<EventListResponse>{
            override fun onFailure(call: Call<EventListResponse>, t: Throwable) {
                postData(t)
                handleError(null)
            }

            override fun onResponse(
                call: Call<EventListResponse>,
                response: Response<EventListResponse>
            ) {
                if(isSuccess(response)){
                    postData(response.body())
                }
            }
        })
    }

    fun fetchCityFilteredEvents(city : String){
        service.fetchCityFilteredEventList(city).enqueue(object : Callback<EventListResponse>{
            override fun onFailure(call: Call<EventListResponse>, t: Throwable) {
                postData(t)
                handleError(null)
            }

            override fun onResponse(
                call: Call<EventListResponse>,
                response: Response<EventListResponse>
            ) {
                if(isSuccess(response)){
                    // The possibly null body goes to the mapper unchecked, and no query tag is
                    // attached to the resulting wrapper.
                    postData(EventListMapper.toFilteredEventsWrapper(response.body()))
                }
            }
        })
    }

    fun fetchLocations(){
        service.fetchLocationsList().enqueue(object : Callback<LocationListResponse>{
            override fun onFailure(call: Call<LocationListResponse>, t: Throwable) {
                postData(t)
                handleError(null)
            }

            override fun onResponse(
                call: Call<LocationListResponse>,
                response: Response<LocationListResponse>
            ) {
                if(isSuccess(response)){
                    postData(response.body())
                }
            }
        })
    }

}
