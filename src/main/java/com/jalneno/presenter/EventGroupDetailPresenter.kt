/*
 * Drives an event-group detail screen. takeView must be called before any other method because
 * every method writes to the lateinit view. onEventGroupLoaded stores the group and fills the
 * view. The calendar, spinner, share and like handlers all read the stored group, so they need
 * that load to have happened first. fetchEventGroup shows the loading state and asks the
 * interactor for the group, and onEventGroupLoaded hides it again.
 */
package com.jalneno.presenter

import android.content.Intent
import android.provider.CalendarContract
import com.data.interactor.EventDetailInteractor
import com.data.model.tickets.Agency
import com.data.model.tickets.Event
import com.data.model.tickets.EventGroupDetail
import com.jalneno.CustomApplication
import com.jalneno.view.EventGroupDetailView
import javax.inject.Inject

class EventGroupDetailPresenter @Inject constructor(private val interactor: EventDetailInteractor) {

  private lateinit var view : EventGroupDetailView
  private lateinit var eventGroup : EventGroupDetail

  fun takeView(view : EventGroupDetailView){
    this.view = view
  }

  fun onEventGroupLoaded(eventGroupDetail: EventGroupDetail){
    eventGroup = eventGroupDetail

    view.setEventList(eventGroupDetail)

    // Index 0 is a prompt, not an event. Event names follow in their list order, so a group that
    // is not a list gives the spinner only this prompt.
    val eventNameArray = mutableListOf<String>("Selecione uma opção")

    // Names are added only in list mode; otherwise the events are shown through setEventList
    // alone.
    if(isList(eventGroupDetail)){
      for(event in eventGroupDetail.events){
        eventNameArray.add(event.name)
      }
    }

    // An empty agency list hides the whole section rather than showing an empty list.
    initAgencyList(eventGroupDetail.agencies)
    view.initCalendarButton()
    // isList is computed again here and gives the same flag the name list was built with.
    view.setData(eventGroupDetail, isList(eventGroupDetail), eventNameArray)
    view.hideLoading()
  }

  private fun initAgencyList(agencies: List<Agency>) {
    if(agencies.isNotEmpty())
      view.initAgencyList(agencies)
    else
      view.hideAgencySection()
  }

  fun fetchEventGroup(eventId : String){
    view.showLoading()
    interactor.fetchEventGroup(eventId)
  }

  fun sendEventToCalendar(){
    val intent = Intent(Intent.ACTION_INSERT)
    intent.data = CalendarContract.Events.CONTENT_URI
    intent.putExtra(CalendarContract.Events.TITLE, eventGroup.name)
    // The location is the place and the address joined by a single hyphen.
    intent.putExtra(CalendarContract.Events.EVENT_LOCATION, "${eventGroup.place}-${eventGroup.address}")
    // The calendar extras take start and end as epoch milliseconds, passed straight from the
    // group.
    intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, eventGroup.event_start_millis)
    intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, eventGroup.event_end_millis)

    view.openCalendar(intent)
  }

  fun onEventSpinnerSelected(position : Int){
    // Indexes events directly; an out-of-range position throws.
    val eventId = eventGroup.events[position].id.toString()
    view.goToEventDetail(eventId)
  }

  fun onEventSelected(event : Event){
    view.goToEventDetail(event.id.toString())
  }

  /**
   * Comparing with true means a null flag, if the field allows one, counts as not a list.
   */
  private fun isList(eventGroupDetail: EventGroupDetail): Boolean {
    return eventGroupDetail.event_option.subEventInList == true
  }

  fun onShareClicked(){
    // The share link is built from the group's id followed by its slug.
    val eventGroupUrl = "https://eventhub.example/eventos/grupo/${eventGroup.id}/${eventGroup.slug}"
    val text = "Veja \"${eventGroup.name}\" na EventHub!\n\n"

    view.shareEventGroup(text, eventGroupUrl)
  }

  /**
   * Only the interactor is called here; the local liked flag changes later, in updateUserLiked.
   */
  fun likeEvent(){
    if(eventGroup.user_liked)
      interactor.doUnlikeEvent(eventGroup.id)
    else
      interactor.doLikeEvent(eventGroup.id)
  }

  /**
   * Flips the local flag after the server call, then adjusts the app user's like count by one;
   * with no user the count is left alone.
   */
  fun updateUserLiked(){
    eventGroup.user_liked = !eventGroup.user_liked

    if(eventGroup.user_liked)
      // Safe calls mean a null user or a null count leaves the count unchanged.
      CustomApplication.application.user?.totalEventsLikes = CustomApplication.application.user?.totalEventsLikes?.plus(1)
    else
      CustomApplication.application.user?.totalEventsLikes = CustomApplication.application.user?.totalEventsLikes?.minus(1)

  }

}
