package com.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.data.interactor.OrderReviewInteractor;
import com.data.interactor.OrdersInteractor;
import com.data.interactor.PaymentInteractor;
import com.data.interactor.PaymentMethodsInteractor;
import com.data.interactor.ProfileInteractor;
import com.data.interactor.SeatsMapInteractor;
import com.data.interactor.TicketSelectionInteractor;
import com.data.model.tickets.CardinalTransactionData;
import com.data.model.tickets.EventCheckout;
import com.data.model.tickets.FutureTickets;
import com.data.model.tickets.OrderVerifyResult;
import com.data.model.tickets.PaymentOrderResult;
import com.data.model.tickets.PaymentTransaction;
import com.data.model.tickets.Ticket;
import com.data.model.tickets.UserCardsAndWallet;
import com.data.model.tickets.server.AnswersParams;
import com.data.model.tickets.server.CreditCardParams;
import com.data.model.tickets.server.DatedTicketListResponse;
import com.data.model.tickets.server.DatedTicketListResult;
import com.data.model.tickets.server.EventPurchaseItemParams;
import com.data.model.tickets.server.EventSeatsResponse;
import com.data.model.tickets.server.InstantBuyParams;
import com.data.model.tickets.server.PaymentParams;
import com.data.model.tickets.server.PaymentVerifyDeviceParams;
import com.data.model.tickets.server.PaymentWalletParams;
import com.data.model.tickets.server.QuestionAnswerParams;
import com.data.model.tickets.server.SingleResponse;
import com.data.model.tickets.server.TicketQuestions;
import com.data.model.tickets.server.UserCardResult;
import com.data.model.tickets.server.Validate3dsResponse;
import com.data.model.tickets.server.WalletBalanceResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class CheckoutJobsTest extends StubJobTest {

    static PaymentParams payment(String type, int eventId, CreditCardParams card, PaymentParams.BilletParams billet,
            PaymentParams.PixParams pix, InstantBuyParams instantBuy, Integer eventDateId) {
        // Only type, event, card, billet, pix, instant buy and date vary. The other fields stay
        // null, and anti-fraud has no reference.
        return new PaymentParams(type, eventId, null, null, card, billet, pix, instantBuy, null, null,
                new PaymentParams.AntiFraud(null), eventDateId);
    }

    static CreditCardParams card(String number, int installment) {
        return new CreditCardParams(true, number, "visa", "ANA SOUZA", "52998224725", "123", installment, "12", "2030",
                false, null, null, null);
    }

    private static DatedTicketListResult group(List<DatedTicketListResult> groups, int id) {
        // Throws NoSuchElementException when no group has the id, so the test fails there.
        return groups.stream().filter(g -> g.getId() == id).findFirst().orElseThrow();
    }

    @Test
    public void ticketSelectionListsTheDaysGroupsAndReservingTakesStock() {
        signIn();
        TicketSelectionInteractor selection = new TicketSelectionInteractor();
        selection.fetchDatedPurchaseDetails("1", null);
        List<DatedTicketListResult> all = await(DatedTicketListResponse.class).getResult();
        // The second date of group 101. Filtering by it leaves only groups 101, 102 and 104.
        String sunday = group(all, 101).getEventDates().get(1).getDate();

        selection.fetchDatedPurchaseDetails("1", sunday);
        assertEquals(List.of(101, 102, 104), await(DatedTicketListResponse.class).getResult().stream()
                .map(DatedTicketListResult::getId).collect(Collectors.toList()));

        reserve(1001, 2);
        selection.fetchDatedPurchaseDetails("1", null);
        DatedTicketListResult pista = group(await(DatedTicketListResponse.class).getResult(), 101);
        // Reserving two tickets dropped the count to 298, which assumes a starting stock of 300.
        assertEquals(Integer.valueOf(298), pista.getEventTickets().get(0).getQuantity_available());
    }

    @Test
    public void seatsAreReservedWithTheMapsHoldTokenAndShowInTheCheckout() {
        signIn();
        SeatsMapInteractor seats = new SeatsMapInteractor();
        seats.fetchSeats("2", 21);
        String hold = await(EventSeatsResponse.class).getResult().getHold_token();

        // Each seat of one reservation carries the hold token from the same seat map.
        seats.doTicketsReserveWithSeats("2", List.of(new EventPurchaseItemParams(1, 2001, null, "A-1", hold),
                new EventPurchaseItemParams(1, 2001, null, "A-2", hold)));
        await(SingleResponse.class);
        new OrderReviewInteractor().fetchEventCheckout("2");
        EventCheckout checkout = await(EventCheckout.class);

        assertEquals(List.of("A-1", "A-2"),
                checkout.getTickets().stream().map(Ticket::getSeat).collect(Collectors.toList()));
        assertEquals(345.6, checkout.getAmount(), 0.001);
    }

    @Test
    public void orderReviewPricesTheReservationAndAppliesACoupon() {
        signIn();
        reserve(1001, 2);
        OrderReviewInteractor review = new OrderReviewInteractor();

        review.fetchEventCheckout("1");
        EventCheckout checkout = await(EventCheckout.class);
        // Two tickets give 360, the 10% tax gives 36, and the total is 396. Installment index 2 is
        // the three-part option: 396 / 3 = 132.
        assertEquals(360.0, checkout.getAmountTickets(), 0.001);
        assertEquals(36.0, checkout.getAmountTax(), 0.001);
        assertEquals(396.0, checkout.getAmount(), 0.001);
        assertEquals(2, checkout.getTicketsQuestions().size());
        assertEquals(132.0, checkout.getInstallmentList().get(2).getInstallmentAmount(), 0.001);

        // The coupon takes off 36, and the total drops from 396 to 360.
        review.fetchEventCheckoutWithCoupon("1", "DESCONTO10");
        checkout = await(EventCheckout.class);
        assertEquals(36.0, checkout.getDiscount(), 0.001);
        assertEquals(360.0, checkout.getAmount(), 0.001);
    }

    @Test
    public void newCardPaymentVerifiesTheDeviceAnswersQuestionsAndPollsUntilApproved() {
        signIn();
        reserve(1001, 1);
        new OrderReviewInteractor().fetchEventCheckout("1");
        TicketQuestions questions = await(EventCheckout.class).getTicketsQuestions().get(0);
        // Answer 1 is free text; answer 2 picks option id 22.
        List<AnswersParams> answers = new ArrayList<>(List.of(new AnswersParams("1", "Ana Souza", null),
                new AnswersParams("2", null, List.of("22"))));
        QuestionAnswerParams answered = new QuestionAnswerParams(questions.getTicket().getId().toString(), answers,
                questions.getTicket_list_position());
        PaymentInteractor payments = new PaymentInteractor();

        // The device check comes first. Its transaction id goes to the 3DS validation, and its
        // reference id goes into the anti-fraud field of the payment.
        payments.doPaymentDeviceVerify(new PaymentVerifyDeviceParams("4000000000000028", "12/2030", null));
        CardinalTransactionData device = await(CardinalTransactionData.class);
        payments.doValidate3ds(device.getTransactionId());
        await(Validate3dsResponse.class);
        PaymentParams params = payment("online_credit", 1, card("4000000000000028", 3), null, null, null, 11);
        params.setQuestionsAnswers(List.of(answered));
        params.setAntiFraud(new PaymentParams.AntiFraud(device.getReferenceId()));
        payments.doPayment(params);
        PaymentOrderResult order = await(PaymentOrderResult.class);

        // Payment returns status 5, and only the poll afterwards shows 3, the status free and
        // wallet orders get at once.
        assertEquals(Integer.valueOf(5), order.getStatusId());
        assertEquals(Integer.valueOf(3), order.getInstallment());
        payments.checkOrderStatus(order.getOrderId());
        assertEquals(3, await(OrderVerifyResult.class).getStatus().getId());
    }

    @Test
    public void registeredCardChosenFromTheMethodsScreenIsRefusedByTheIssuer() {
        signIn();
        reserve(4001, 1);
        new PaymentMethodsInteractor().fetchUserCardsAndWallet();
        UserCardsAndWallet methods = await(UserCardsAndWallet.class);
        assertEquals(150.0, methods.getWalletBalance(), 0.001);
        // The card ending 0002 is the one the issuer refuses; its order gets status 4 with the
        // issuer's message.
        UserCardResult refused = methods.getCards().stream().filter(c -> c.getLast_digits().equals("0002"))
                .findFirst().orElseThrow();

        new PaymentInteractor().doPayment(payment("online_instant_buy", 4, null, null, null,
                new InstantBuyParams(refused.getId(), "123", 1), 41));
        PaymentOrderResult order = await(PaymentOrderResult.class);

        assertEquals(Integer.valueOf(4), order.getStatusId());
        assertEquals("Transação não autorizada pelo emissor.", order.getMessage());
    }

    @Test
    public void freeTicketIsIssuedAtOnce() {
        signIn();
        reserve(6001, 1);

        new PaymentInteractor().doPayment(payment("online_free", 6, null, null, null, null, 61));
        // A free order reaches status 3 at once, and its ticket is then listed among the future
        // ones.
        assertEquals(Integer.valueOf(3), await(PaymentOrderResult.class).getStatusId());

        new OrdersInteractor().getFutureTickets();
        assertEquals(6, await(FutureTickets.class).getMyTickets().get(0).getId());
    }

    @Test
    public void walletPaymentTakesTheAmountFromTheBalance() {
        signIn();
        reserve(4001, 1);
        new PaymentMethodsInteractor().fetchUserWallet();
        assertEquals(150.0, await(WalletBalanceResponse.Result.class).getBalance(), 0.001);

        new PaymentInteractor().doPayment(new PaymentWalletParams(4, "online_wallet_credit", null, null, null));
        assertEquals(Integer.valueOf(3), await(PaymentOrderResult.class).getStatusId());

        new ProfileInteractor().fetchWalletBalance();
        // The balance of 150 minus the order leaves 62, so this order took 88.
        assertEquals(62.0, await(WalletBalanceResponse.class).getResult().getBalance(), 0.001);
    }

    @Test
    public void walletAndPixPaymentChargesThePixForWhatTheBalanceLacks() {
        signIn("carla@example.com", "carla789");
        reserve(4001, 1);

        new PaymentInteractor().doPayment(new PaymentWalletParams(4, "online_wallet_credit_pix", null, null, null));
        PaymentOrderResult order = await(PaymentOrderResult.class);

        assertEquals(Integer.valueOf(3), order.getStatusId());
        PaymentTransaction pix = order.getTransactions().get(0);
        // The pix covers only what the balance lacks, 68 here.
        assertEquals(68.0, pix.getAmount(), 0.001);
        // 000201 opens the payload of an EMV QR code.
        assertTrue(pix.getAuthenticationUrl().startsWith("000201"));
    }

    @Test
    public void checkoutPaymentFromTheMethodsScreenIsApprovedOnceThePageIsPaid() throws Exception {
        signIn();
        reserve(4001, 1);

        new PaymentMethodsInteractor().doPayment(payment("online_checkout", 4, null, null, null, null, 41));
        PaymentOrderResult order = await(PaymentOrderResult.class);
        // Checkout orders wait at status 9 with a page URL under the stub's address.
        assertEquals(Integer.valueOf(9), order.getStatusId());
        assertEquals(stub.url() + "checkout/" + order.getOrderId(), order.getTransactions().get(0).getCheckoutUrl());

        // Pays the page through the stub's dev route, as a user would on that page. The next
        // status poll then shows 3.
        confirmPayment("dev/orders/" + order.getOrderId() + "/pay");
        new PaymentInteractor().checkOrderStatus(order.getOrderId());
        assertEquals(3, await(OrderVerifyResult.class).getStatus().getId());
    }
}
