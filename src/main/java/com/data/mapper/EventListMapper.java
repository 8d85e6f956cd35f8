/*
 * Converts server event payloads into app-side Event objects. The three toEventList overloads
 * unwrap an event-list response, the events nested in an event-detail response, or a bare result
 * list, and all hand off to the private toList, which builds one Event per entry.
 * toFilteredEventsWrapper does the same mapping but wraps the list and checks for a null response
 * first.
 */
package com.data.mapper;

import com.data.model.tickets.Event;
import com.data.model.tickets.FilteredWrapperEvents;
import com.data.model.tickets.server.EventDetailResponse;
import com.data.model.tickets.server.EventListResponse;
import com.data.model.tickets.server.EventResult;
import com.data.util.CommonsUtils;

import java.util.ArrayList;
import java.util.List;

public class EventListMapper {

  public static List<Event> toEventList(EventListResponse result) {
    return toList(result.getResult());
  }

  public static List<Event> toEventList(EventDetailResponse result) {
    return toList(result.getResult().getEvents());
  }

  public static List<Event> toEventList(List<EventResult> result) {
    return toList(result);
  }

  /**
   * Returns null instead of mapping when the response or its result list is null; the toEventList
   * overloads have no such check. The wrapper's origin is left unset here.
   */
  public static FilteredWrapperEvents toFilteredEventsWrapper(EventListResponse response) {
    if (response != null && response.getResult() != null) {
      return new FilteredWrapperEvents(toList(response.getResult()));
    } else {
      return null;
    }
  }

  /**
   * Maps entries one to one in input order, so an empty input gives an empty list. Start and end
   * strings are parsed with the pattern yyyy-MM-dd HH:mm:ss, the raw date_event string becomes the
   * formatted date, and both address and place come from the nested event address, so an entry
   * with a null address or category throws a NullPointerException.
   */
  private static List<Event> toList(List<EventResult> response) {
    List<Event> eventList = new ArrayList<>();
    for (EventResult result : response) {
      eventList.add(new Event(
          result.getId(),
          result.getName(),
          CommonsUtils.stringToDate("yyyy-MM-dd HH:mm:ss", result.getDate_event_start()),
          CommonsUtils.stringToDate("yyyy-MM-dd HH:mm:ss", result.getDate_event_end()),
          result.getDate_event(),
          result.getCover(),
          result.getCover_thumbnail(),
          result.getEvent_address().getFull_address(),
          result.getBanner(),
          result.getEvent_address().getPlace(),
          result.getCategory().getName(),
          result.getSale_closed(),
          result.is_group()));
    }

    return eventList;
  }
}
