/*
 * Gathers the home screen's stores, banners, events and agency spotlight and posts them together
 * as one HomeLoadedData. fetchData launches on ioScope and runs the four suspend requests one
 * after another. Each request sits in its own try, so a failure posts the exception and calls
 * handleError(null) without stopping the rest. The combined result is posted only if every request
 * succeeded, which isInitialized checks against the four shared fields.
 */
package com.data.interactor

import com.data.mapper.EventListMapper
import com.data.model.store.server.StoreListResponse
import com.data.model.tickets.HomeLoadedData
import com.data.model.tickets.server.AgencySpotlightResponse
import com.data.model.tickets.server.BannerListResponse
import com.data.model.tickets.server.EventListResponse
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class HomeInteractor @Inject constructor() : BaseInteractor() {

    /**
     * These hold the results of the current fetchData run, and null means the value is not fetched
     * yet or the request failed.
     */
    private var storeResponse: StoreListResponse? = null
    private var eventList: EventListResponse? = null
    private var bannerList: BannerListResponse? = null
    private var agencyResponse: AgencySpotlightResponse? = null

    fun fetchData(){
        ioScope.launch {
            coroutineScope {
                // Clearing the fields first keeps a value from an earlier run from standing in for
                // a request that fails this time.
                storeResponse = null
                bannerList = null
                eventList = null
                agencyResponse = null
                try {
                    storeResponse = storeService.fetchHomeStoreList()
                } catch (e: Exception) {
                    postData(e)
                    handleError(null)
                }
                try{
                    bannerList = service.fetchHomeBanners()
                }catch (e: Exception){
                    postData(e)
                    handleError(null)
                }
                try {
                    eventList = service.fetchHomeEventList(4)
                }catch (e: Exception){
                    postData(e)
                    handleError(null)
                }
                try{
                    agencyResponse = service.fetchAgenciesSpotlight()
                }catch (e: Exception){
                    postData(e)
                    handleError(null)
                }

                // If any one request failed, nothing combined is posted and observers see only the
                // exceptions. The non-null assertions below rely on this check.
                if(isInitialized()) {
                    postData(
                        HomeLoadedData(
                            EventListMapper.toEventList(eventList!!),
                            bannerList!!.result,
                            agencyResponse!!.agencyList,
                            storeResponse!!.stores
                        )
                    )
                }
            }
        }
    }

    /**
     * The fields are reset at the start of each fetchData, so only values from the current call
     * count here.
     */
    private fun isInitialized(): Boolean{
        return (
                bannerList!=null &&
                eventList!= null &&
                agencyResponse!= null &&
                storeResponse!= null
                )
    }

}
