package com.data.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.data.model.tickets.FutureTickets;
import com.data.model.tickets.MyTicket;
import com.data.model.tickets.MyTicketDetail;
import com.data.model.tickets.server.MyTicketsResponse;
import com.google.gson.Gson;

import org.junit.Test;

public class MyTicketsMapperTest {

    /**
     * One event whose two tickets share order 90. The first is owned and transferable with no
     * transfer record. The second was sent on and carries a ticket_transfer with a receiver and a
     * sender.
     */
    private static final String ORDERS = "{\"success\":true,\"result\":[{\"id\":7,\"name\":\"Show\",\"cover\":\"c.png\","
            + "\"banner\":\"b.png\",\"date_event_start\":\"2027-03-05 21:30:00\",\"date_event_end\":\"2027-03-06 02:00:00\","
            + "\"date_event\":\"05/03\",\"event_address\":{\"place\":\"Arena\",\"full_address\":\"Rua 1, Centro\"},"
            + "\"tickets\":[{\"id\":11,\"order_id\":90,\"qrcode\":\"QR11\",\"seat\":\"A1\",\"is_transferable\":true,"
            + "\"is_owner\":true,\"event_ticket\":{\"name\":\"Pista\",\"allotment_name\":\"Lote 1\",\"price\":50.0},"
            + "\"order\":{\"status\":{\"id\":3}}},{\"id\":12,\"order_id\":90,\"qrcode\":\"QR12\",\"is_transferable\":false,"
            + "\"is_owner\":false,\"event_ticket\":{\"name\":\"Pista\",\"allotment_name\":\"Lote 1\",\"price\":50.0},"
            + "\"ticket_transfer\":{\"created_at\":\"2027-01-01\",\"receiver_user\":{\"fullname\":\"Ana\",\"email\":\"ana@x\"},"
            + "\"sender_user\":{\"fullname\":\"Bia\"}},\"order\":{\"status\":{\"id\":25}}}]}]}";

    @Test
    public void mapsEachTicketOfAnOrderOntoItsEvent() {
        MyTicketsResponse response = new Gson().fromJson(ORDERS, MyTicketsResponse.class);

        FutureTickets future = MyTicketsMapper.INSTANCE.toFutureTickets(response);

        MyTicket event = future.getMyTickets().get(0);
        assertEquals(7, event.getId());
        // The date is the date part of date_event_start, reordered as day/month/year. The hour is
        // its hours and minutes. The short date_event field is not what fills it.
        assertEquals("05/03/2027", event.getDate());
        assertEquals("21:30", event.getHour());
        assertEquals("Arena", event.getPlace());
        // Quantity is the number of tickets under the event: 2.
        assertEquals(Integer.valueOf(2), event.getQuantity());

        MyTicketDetail owned = event.getMyTicketDetailList().get(0);
        assertEquals("Show", owned.getEvent_name());
        assertEquals("Rua 1, Centro", owned.getEvent_address());
        assertEquals(11, owned.getTicketId());
        assertEquals(90, owned.getOrder_id());
        assertEquals("Pista", owned.getType());
        assertEquals("Lote 1", owned.getAllotment());
        assertEquals("QR11", owned.getQrcode());
        assertEquals(3, owned.getOrder_status_id());
        assertTrue(owned.is_transferable());
        // The owned ticket has no ticket_transfer, so it has no receiver email.
        assertNull(owned.getReceiver_email());

        MyTicketDetail sent = event.getMyTicketDetailList().get(1);
        assertFalse(sent.is_owner());
        // Receiver and sender both come from the ticket's ticket_transfer.
        assertEquals("ana@x", sent.getReceiver_email());
        assertEquals("Bia", sent.getSender_fullname());
        assertEquals(25, sent.getOrder_status_id());
    }

    @Test
    public void noResponseGivesNoTicketList() {
        // A null response still gives a result object, but its ticket list is null rather than
        // empty.
        assertNull(MyTicketsMapper.INSTANCE.toPastTickets(null).getMyTickets());
    }
}
