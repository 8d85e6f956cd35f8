package com.data;

import static com.data.CheckoutJobsTest.card;
import static com.data.CheckoutJobsTest.payment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.data.interactor.EventOrderDetailInteractor;
import com.data.interactor.OrdersInteractor;
import com.data.interactor.PaymentInteractor;
import com.data.interactor.TicketDetailInteractor;
import com.data.interactor.TicketTransferInteractor;
import com.data.model.store.server.AutoReviewResponse;
import com.data.model.tickets.EventOrderDetail;
import com.data.model.tickets.FetchedTickets;
import com.data.model.tickets.MyTicket;
import com.data.model.tickets.MyTicketDetail;
import com.data.model.tickets.PaymentOrderResult;
import com.data.model.tickets.PixInfo;
import com.data.model.tickets.server.GenerateInstallmentResponse;
import com.data.model.tickets.server.MyTicketResult;
import com.data.model.tickets.server.PaymentParams;
import com.data.model.tickets.server.TransferBackResponse;
import com.data.model.tickets.server.TransferCheckUserParams;
import com.data.model.tickets.server.TransferCheckUserResult;
import com.data.model.tickets.server.TransferTicketParams;

import java.util.List;

import org.junit.Test;

/**
 * Order, payment and transfer jobs. The payment and card builders are shared with
 * CheckoutJobsTest.
 */
public class OrderJobsTest extends StubJobTest {

    /**
     * Pays with the given params and takes the resulting PaymentOrderResult.
     */
    private PaymentOrderResult pay(PaymentParams params) {
        new PaymentInteractor().doPayment(params);
        return await(PaymentOrderResult.class);
    }

    /**
     * Order ids are sent as strings.
     */
    private EventOrderDetail orderDetail(int orderId) {
        new EventOrderDetailInteractor().fetchOrderDetail(String.valueOf(orderId));
        return await(EventOrderDetail.class);
    }

    @Test
    public void myTicketsSplitsUpcomingAndPastEvents() {
        signIn();

        new OrdersInteractor().getAllTickets();
        FetchedTickets tickets = await(FetchedTickets.class);

        MyTicket upcoming = tickets.getFutureTickets().getMyTickets().get(0);
        assertEquals(1, upcoming.getId());
        // getQuantity returns an Integer, so an int literal would not equal it under assertEquals.
        assertEquals(Integer.valueOf(2), upcoming.getQuantity());
        // Tickets of upcoming events can be transferred; past ones cannot.
        assertTrue(upcoming.getMyTicketDetailList().get(0).is_transferable());
        MyTicket past = tickets.getPastTickets().getMyTickets().get(0);
        assertEquals(7, past.getId());
        assertFalse(past.getMyTicketDetailList().get(0).is_transferable());
    }

    @Test
    public void billetInInstallmentsIssuesTheFirstBilletAndTheNextOnRequest() {
        signIn();
        // Ticket 4001 must be reserved before payment, since the payment draws on the reservation.
        reserve(4001, 1);
        PaymentOrderResult paid = pay(payment("online_billet", 4, null, new PaymentParams.BilletParams(2), null, null, 41));
        assertEquals(Integer.valueOf(9), paid.getStatusId());

        // BilletParams(2) yields two installments. The 88.0 total (see the Pix test) splits into
        // 44.0 each.
        List<EventOrderDetail.OrderInstallment> installments = orderDetail(paid.getOrderId()).getOrderInstallments();
        assertEquals(2, installments.size());
        assertEquals(44.0, installments.get(1).getAmount(), 0.001);
        // Paying issues a billet for the first installment only. The second gets one on request.
        assertEquals(1, installments.get(0).getBillets().size());
        assertEquals(0, installments.get(1).getBillets().size());

        // The earlier list is not updated, so the detail is fetched again to see the new billet.
        new EventOrderDetailInteractor().generateOrderInstallment(installments.get(1));
        await(GenerateInstallmentResponse.class);
        assertEquals(1, orderDetail(paid.getOrderId()).getOrderInstallments().get(1).getBillets().size());
    }

    @Test
    public void pixOrderDetailShowsThePixCodeForTheAmount() {
        signIn();
        reserve(4001, 1);
        PaymentOrderResult paid = pay(payment("online_pix", 4, null, null, new PaymentParams.PixParams(1), null, 41));
        assertEquals(Integer.valueOf(9), paid.getStatusId());

        PixInfo pix = orderDetail(paid.getOrderId()).getOrderInstallments().get(0).getPixList().get(0);
        assertEquals(88.0, pix.getAmount(), 0.001);
        // The url holds the Pix code itself, checked here by its prefix.
        assertTrue(pix.getUrl().startsWith("000201"));
    }

    @Test
    public void ticketIsTransferredToAnotherAccountAndTakenBack() {
        signIn();
        new OrdersInteractor().getAllTickets();
        // The first upcoming ticket is transferable, as asserted in
        // myTicketsSplitsUpcomingAndPastEvents.
        MyTicketDetail ticket = await(FetchedTickets.class).getFutureTickets().getMyTickets().get(0)
                .getMyTicketDetailList().get(0);
        TicketTransferInteractor transfer = new TicketTransferInteractor();

        transfer.doTransferCheckUser(new TransferCheckUserParams("bruno@example.com"));
        TransferCheckUserResult receiver = await(TransferCheckUserResult.class);
        assertEquals("Bruno Lima", receiver.getFullname());
        // The receiver is named by the id that the user check returned.
        transfer.doTransfer(new TransferTicketParams(ticket.getTicketId(), receiver.getId()));
        MyTicketResult sent = await(MyTicketResult.class);
        // After the transfer the sender no longer owns the ticket.
        assertFalse(sent.isIs_owner());
        assertEquals("bruno@example.com", sent.getTicket_transfer().getReceiver_user().getEmail());

        // Taking a ticket back names no receiver.
        new TicketDetailInteractor().doTransferBack(new TransferTicketParams(ticket.getTicketId(), null));
        assertEquals("O ingresso voltou para você.", await(TransferBackResponse.class).getMessage());
    }

    @Test
    public void orderInAntifraudAnalysisGetsAnAutoReviewLink() {
        signIn();
        reserve(4001, 1);
        // This card number makes the server hold the order for analysis, which shows as status 15.
        PaymentOrderResult paid = pay(payment("online_credit", 4, card("4000000000000010", 1), null, null, null, 41));
        assertEquals(Integer.valueOf(15), paid.getStatusId());

        new TicketDetailInteractor().getAutoReview(paid.getOrderId());
        // The review link is the server's base url plus "checkout/" and the order id.
        assertEquals(stub.url() + "checkout/" + paid.getOrderId(), await(AutoReviewResponse.class).getResult().getLink());
    }
}
