/*
 * Loads an event's details through the interactor and drives the detail view: agencies, calendar
 * insert, sharing, likes and the route into ticket purchase. fetchEvent only requests the data.
 * onEventFetched stores it in the lateinit event field, which every other action reads, so those
 * actions must wait until it has run.
 */
package com.jalneno.presenter

import android.content.Intent
import android.provider.CalendarContract
import com.data.interactor.EventDetailInteractor
import com.data.model.tickets.Agency
import com.data.model.tickets.EventDetail
import com.jalneno.CustomApplication
import com.jalneno.view.EventDetailView
import javax.inject.Inject

class EventDetailPresenter @Inject constructor(private val interactor: EventDetailInteractor) {

    private lateinit var view: EventDetailView
    private lateinit var event: EventDetail

    fun takeView(view: EventDetailView) {
        this.view = view
    }

    fun fetchEvent(eventId: String) {
        view.showLoading()
        interactor.fetchEventDetails(eventId)
    }

    fun onEventFetched(eventDetail: EventDetail) {
        this.event = eventDetail

        initAgencyList(eventDetail.agencies)
        view.setData(eventDetail)
        view.initCalendarButton()

        view.hideLoading()
    }

    /**
     * Builds a calendar insert intent that the view launches. It is prefilled with the event's
     * name, its place and address joined by a hyphen, and start and end times in milliseconds.
     */
    fun sendEventToCalendar() {
        val intent = Intent(Intent.ACTION_INSERT)
            .setData(CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.Events.TITLE, event.name)
            .putExtra(
                CalendarContract.Events.EVENT_LOCATION,
                "${event.place}-${event.address}"
            )
            .putExtra(
                CalendarContract.EXTRA_EVENT_BEGIN_TIME,
                event.event_start_millis
            )
            .putExtra(
                CalendarContract.EXTRA_EVENT_END_TIME,
                event.event_end_millis
            )

        view.openCalendar(intent)
    }

    fun onBuyClicked() {
        // Missing dates count as zero, so a null list goes to the single-date branches, as does a
        // list of one.
        fun hasMoreThanOneEventDate() = (event.dates?.size ?: 0 > 1)
        when {
            // Several dates go to date selection with the seats flag. Otherwise the first date
            // goes to ticket selection when seats are off, or to the seats map when they are on.
            hasMoreThanOneEventDate() -> view.goToDateSelection(event.dates ?: listOf(), event.seats_enable)
            // With null or empty dates, both single-date branches do nothing.
            !event.seats_enable -> event.dates?.getOrNull(0)?.let { view.goToTicketSelection(it) }
            else -> event.dates?.getOrNull(0)?.let { view.goToSeatsMap(it) }
        }
    }

    /**
     * An empty agency list hides the whole agency section instead of showing an empty list.
     */
    private fun initAgencyList(agencies: List<Agency>) {
        if (agencies.isNotEmpty())
            view.initAgencyList(agencies)
        else
            view.hideAgencySection()
    }

    fun onShareClicked() {
        val eventId = event.id
        val eventSlug = event.slug

        val url = "https://showpass.example/eventos/$eventId/$eventSlug"
        val eventName = "Veja \"${event.name}\" na ShowPass!\n\n"

        view.shareEvent(eventName, url)
    }

    fun likeEvent() {
        // Sends unlike or like based on the current flag. The flag itself changes only in
        // updateUserLiked.
        if (event.user_liked)
            interactor.doUnlikeEvent(event.id!!)
        else
            interactor.doLikeEvent(event.id!!)
    }

    fun updateUserLiked() {
        // Flips the liked flag and moves the current user's liked-events count by one in the same
        // direction. With no user or no count, the count is not changed.
        event.user_liked = !event.user_liked!!
        if (event.user_liked) CustomApplication.application.user?.totalEventsLikes =
            CustomApplication.application.user?.totalEventsLikes?.plus(1)
        else CustomApplication.application.user?.totalEventsLikes =
            CustomApplication.application.user?.totalEventsLikes?.minus(1)
    }
}
