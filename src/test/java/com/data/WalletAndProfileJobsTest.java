package com.data;

import static org.junit.Assert.assertEquals;

import com.data.interactor.AddressInteractor;
import com.data.interactor.ProfileInteractor;
import com.data.interactor.WalletInteractor;
import com.data.model.tickets.PaymentOrderResult;
import com.data.model.tickets.server.CepResponse;
import com.data.model.tickets.server.PaymentOrderResponse;
import com.data.model.tickets.server.SingleResponse;
import com.data.model.tickets.server.UserAddressParams;
import com.data.model.tickets.server.UserAddressResponse;
import com.data.model.tickets.server.UserAddressResult;
import com.data.model.tickets.server.UserCardResult;
import com.data.model.tickets.server.UserCardsResponse;
import com.data.model.tickets.server.UserListAddressResponse;
import com.data.model.tickets.server.WalletDepositParams;
import com.data.model.tickets.server.WalletHistoryResponse;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

/**
 * Each job calls an interactor, then awaits the response of the given type. The calls run in
 * order, so each await reads the reply to the call just before it.
 */
public class WalletAndProfileJobsTest extends StubJobTest {

    private List<String> cardEndings() {
        return await(UserCardsResponse.class).getResult().stream().map(UserCardResult::getLast_digits)
                .collect(Collectors.toList());
    }

    @Test
    public void myCardsListsTheSavedCardsAndDeletesOne() {
        signIn();
        ProfileInteractor profile = new ProfileInteractor();

        profile.fetchCards();
        // The cards come back in the order served. deleteUserCard(2) removes the card ending
        // "0002", the second one.
        assertEquals(List.of("1111", "0002"), cardEndings());
        profile.deleteUserCard(2);
        // Awaits the delete's reply before fetching again. Otherwise the next fetch could still
        // list both cards.
        await(SingleResponse.class);
        profile.fetchCards();
        assertEquals(List.of("1111"), cardEndings());
    }

    @Test
    public void walletDepositByPixFillsTheBalanceOncePaid() throws Exception {
        signIn();
        WalletInteractor wallet = new WalletInteractor();
        wallet.fetchUserAddressesList();
        UserAddressResult address = await(UserListAddressResponse.class).getResult().get(0);

        wallet.doWalletDeposit(new WalletDepositParams(50.0, address.getId(), "online_pix"));
        PaymentOrderResult deposit = await(PaymentOrderResponse.class).getPaymentOrderResult();
        // Right after the deposit, before any payment, the order is expected to have status id 9.
        assertEquals(Integer.valueOf(9), deposit.getStatusId());
        assertEquals(50.0, deposit.getTransactions().get(0).getAmount(), 0.001);

        // Pays the order through the dev route. Only then does the wallet history count the
        // deposit.
        confirmPayment("dev/orders/" + deposit.getOrderId() + "/pay");
        wallet.getWalletHistory();
        WalletHistoryResponse.Result history = await(WalletHistoryResponse.class).getResult();
        // The balance of 200.0 already includes the 50.0 paid here. The first transaction listed
        // is that deposit.
        assertEquals(200.0, history.getBalance(), 0.001);
        assertEquals(50.0, history.getTransactions().get(0).getAmount(), 0.001);
    }

    @Test
    public void addressFilledFromThePostcodeIsSavedToTheAccount() {
        signIn();
        AddressInteractor addresses = new AddressInteractor();

        addresses.fetchCEPData("01001000");
        CepResponse cep = await(CepResponse.class);
        assertEquals("Praça da Sé", cep.getLogradouro());
        // Only the number "100" and the 25 are given by hand. Every other field comes from the
        // postcode lookup above.
        addresses.sendUserAddress(new UserAddressParams(cep.getCep(), cep.getLogradouro(), cep.getComplemento(), "100",
                cep.getLocalidade(), 25, cep.getBairro()));
        UserAddressResult saved = await(UserAddressResponse.class).getResult();
        assertEquals("SP", saved.getState().getInitial());

        addresses.fetchUserAddressesList();
        List<UserAddressResult> all = await(UserListAddressResponse.class).getResult();
        // The account already holds one address, the one the deposit test reads. So the new one is
        // second: size 2, index 1.
        assertEquals(2, all.size());
        assertEquals(saved.getId(), all.get(1).getId());
        assertEquals("Sé", all.get(1).getNeighborhood());
    }
}
