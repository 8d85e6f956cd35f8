package com.data.model.tickets;

import java.util.List;

/**
 * Event list plus a public, mutable origin: the query it answers, which the mapper leaves unset
 * and FilteredBySearchInteractor sets.
 */
public class FilteredWrapperEvents {

  private final List<Event> eventList;
  public String origin;

  public FilteredWrapperEvents(List<Event> eventList) {
    this.eventList = eventList;
  }

  public List<Event> getEventList() {
    return eventList;
  }
}
