package com.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.data.interactor.AgenciesInteractor;
import com.data.interactor.EventDetailInteractor;
import com.data.interactor.EventsInteractor;
import com.data.interactor.FilteredBySearchInteractor;
import com.data.interactor.HomeInteractor;
import com.data.interactor.UserInteractor;
import com.data.model.tickets.Agency;
import com.data.model.tickets.AgencyDetailResult;
import com.data.model.tickets.Banner;
import com.data.model.tickets.Event;
import com.data.model.tickets.EventDetail;
import com.data.model.tickets.EventGroupDetail;
import com.data.model.tickets.FilteredWrapperEvents;
import com.data.model.tickets.HomeLoadedData;
import com.data.model.tickets.server.AgencyLikeResponse;
import com.data.model.tickets.server.AgencyListResponse;
import com.data.model.tickets.server.AgencyUnlikeResponse;
import com.data.model.tickets.server.EventLikeResponse;
import com.data.model.tickets.server.EventListResponse;
import com.data.model.tickets.server.EventResult;
import com.data.model.tickets.server.EventUnlikeResponse;
import com.data.model.tickets.server.LocationListResponse;
import com.data.model.tickets.server.Locations;

import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.Test;

/**
 * Runs the listing, search, detail and like jobs. The expected ids are in the order the server
 * returns them.
 */
public class EventJobsTest extends StubJobTest {

    /**
     * Projects each element so lists can be compared by id or name.
     */
    private static <T, R> List<R> map(List<T> list, Function<T, R> f) {
        return list.stream().map(f).collect(Collectors.toList());
    }

    @Test
    public void homeJoinsStoresCurrentBannersNextEventsAndSpotlightProducers() {
        new HomeInteractor().fetchData();
        HomeLoadedData home = await(HomeLoadedData.class);

        // Home carries the upcoming events 6, 2, 3 and 1. Page 1 of the events screen also carries
        // 8.
        assertEquals(List.of(6, 2, 3, 1), map(home.getEvents(), Event::getId));
        assertEquals(List.of("Festival Aurora", "Jazz à beira-mar"), map(home.getBanners(), Banner::getName));
        // Only producers 1, 2 and 4 are in the spotlight, out of the four the producer list
        // returns.
        assertEquals(List.of(1, 2, 4), map(home.getAgencies(), Agency::getId));
        assertEquals(2, home.getStores().size());
    }

    @Test
    public void eventsScreenListsUpcomingEventsCitiesAndACitysEvents() {
        EventsInteractor events = new EventsInteractor();

        events.fetchEvents(1);
        assertEquals(List.of(6, 2, 3, 1, 8), map(await(EventListResponse.class).getResult(), EventResult::getId));

        events.fetchLocations();
        List<Locations> states = await(LocationListResponse.class).getLocations();
        // The states come back in alphabetical order. Index 1 is Paraná, whose first city is
        // Curitiba.
        assertEquals(List.of("Minas Gerais", "Paraná", "Rio de Janeiro", "Rio Grande do Sul", "São Paulo"),
                map(states, Locations::getName));
        assertEquals("Curitiba", states.get(1).getCities().get(0).getName());

        // The city is filtered by its name as text, not by an id.
        events.fetchCityFilteredEvents("Rio de Janeiro");
        assertEquals(List.of(2), map(await(FilteredWrapperEvents.class).getEventList(), Event::getId));
    }

    @Test
    public void searchFindsEventsByText() {
        new FilteredBySearchInteractor().fetchFilteredEvents("teatro", 1);

        assertEquals(List.of(2, 3), map(await(FilteredWrapperEvents.class).getEventList(), Event::getId));
    }

    @Test
    public void eventDetailAndGroupDetailCarryDatesAddressAndSubEvents() {
        EventDetailInteractor detail = new EventDetailInteractor();

        // Detail and group ids are passed as strings.
        detail.fetchEventDetails("1");
        EventDetail event = await(EventDetail.class);
        assertEquals(2, event.getDates().size());
        // The full address joins venue, area, street, district, city and state with " - " and ",
        // ".
        assertEquals("Parque Central - Arena Norte - Avenida Pedro Álvares Cabral, s/n - Vila Mariana, São Paulo - SP",
                event.getFull_address());
        assertEquals("Aurora Produções", event.getAgencies().get(0).getName());

        detail.fetchEventGroup("3");
        // Group 3 holds events 4 and 5.
        assertEquals(List.of(4, 5), map(await(EventGroupDetail.class).getEvents(), EventResult::getId));
    }

    @Test
    public void producersListAndDetailWithItsEvents() {
        AgenciesInteractor agencies = new AgenciesInteractor();

        agencies.fetchAgencies(1);
        assertEquals(4, await(AgencyListResponse.class).getAgencyList().size());

        agencies.fetchAgencyDetail("1");
        AgencyDetailResult detail = await(AgencyDetailResult.class);
        assertEquals("Festivais ao ar livre.", detail.getDescription());
        assertEquals(List.of(1), map(detail.getEvents(), EventResult::getId));
    }

    @Test
    public void likesAndUnlikesShowInTheLikedLists() {
        // Likes and the liked lists need a signed-in user.
        signIn();
        EventDetailInteractor events = new EventDetailInteractor();
        AgenciesInteractor agencies = new AgenciesInteractor();
        UserInteractor user = new UserInteractor();

        // Each reply is awaited before the next call, so all four changes are done before the
        // lists are fetched.
        events.doLikeEvent(4);
        await(EventLikeResponse.class);
        events.doUnlikeEvent(2);
        await(EventUnlikeResponse.class);
        agencies.doLikeAgency(3);
        await(AgencyLikeResponse.class);
        agencies.doUnlikeAgency(1);
        await(AgencyUnlikeResponse.class);

        user.fetchUserLikedEvents();
        List<EventResult> liked = await(EventListResponse.class).getResult();
        // Only the newly liked ids remain. Event 2 and producer 1 are absent after their unlikes.
        assertEquals(List.of(4), map(liked, EventResult::getId));
        assertTrue(liked.get(0).getUser_liked());
        user.fetchUserLikedAgencies();
        assertEquals(List.of(3), map(await(AgencyListResponse.class).getAgencyList(), Agency::getId));
    }
}
