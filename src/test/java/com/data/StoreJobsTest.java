package com.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.data.interactor.StoreInteractor;
import com.data.model.store.ProductDetail;
import com.data.model.store.ShippingOption;
import com.data.model.store.Store;
import com.data.model.store.StoreCategory;
import com.data.model.store.StoreCheckout;
import com.data.model.store.StoreLoadedData;
import com.data.model.store.server.AddToCartRequest;
import com.data.model.store.server.AddToCartResponse;
import com.data.model.store.server.EditCartResponse;
import com.data.model.store.server.GetOrderValueResponse;
import com.data.model.store.server.ShippingMethodsResponse;
import com.data.model.store.server.StoreAddAddressRequest;
import com.data.model.store.server.StoreAddAddressResponse;
import com.data.model.store.server.StoreAddCouponRequest;
import com.data.model.store.server.StoreAddOrderResponse;
import com.data.model.store.server.StoreAddressResponse;
import com.data.model.store.server.StoreCartResponse;
import com.data.model.store.server.StoreCategoriesResponse;
import com.data.model.store.server.StoreGetCreditInstallmentsResponse;
import com.data.model.store.server.StoreGetOrderResponse;
import com.data.model.store.server.StoreOrderListResponse;
import com.data.model.store.server.StorePaymentBilletResponse;
import com.data.model.store.server.StorePaymentCreditRequest;
import com.data.model.store.server.StorePaymentCreditResponse;
import com.data.model.store.server.StorePaymentOptionsResponse;
import com.data.model.store.server.StorePaymentPixResponse;
import com.data.model.store.server.StorePaymentRequest;
import com.data.model.tickets.server.EditCartItemParams;

import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;

/** The store API takes the signed-in user's id (1, Ana) as ticketeira_id. */
public class StoreJobsTest extends StubJobTest {
    private StoreInteractor store;

    @Before
    public void createInteractor() {
        store = new StoreInteractor(); // after the base class has set the URLs
    }

    private static <T, R> List<R> map(List<T> list, Function<T, R> f) {
        return list.stream().map(f).collect(Collectors.toList());
    }

    /**
     * Awaits the reply so the product is in the cart before the next call.
     */
    private void addToCart(int productId, AddToCartRequest.Option... options) {
        store.addToCart(List.of(options), 1, 1, productId);
        await(AddToCartResponse.class);
    }

    /**
     * Uses store 1 and the signed-in user's id 1. The order id comes back as a String.
     */
    private int placeOrder(String shippingCode, int addressId, String paymentCode) {
        StoreCheckout checkout = new StoreCheckout();
        checkout.setStoreId(1);
        checkout.setTicketeiraId(1);
        checkout.setAddressId(addressId);
        checkout.setShippingCode(shippingCode);
        checkout.setPaymentCode(paymentCode);
        store.addOrder(checkout);
        return Integer.parseInt(await(StoreAddOrderResponse.class).getResult().getOrderId());
    }

    @Test
    public void storesListAndAStorePageWithItsCategories() {
        store.fetchStoreList(1);
        // The list is posted as a raw List, so each element is cast. Names are compared as a set
        // because the order is not fixed.
        List<?> stores = await(List.class);
        assertEquals(Set.of("Loja Aurora", "Empório Carioca"),
                stores.stream().map(s -> ((Store) s).getName()).collect(Collectors.toSet()));

        store.fetchStoreCategories(1);
        List<StoreCategory> categories = await(StoreCategoriesResponse.class).getCategories();
        assertEquals(List.of("Camisetas", "Acessórios"), map(categories, StoreCategory::getName));

        store.fetchStoreData(1);
        StoreLoadedData page = await(StoreLoadedData.class);
        assertEquals("Loja Aurora", page.getStoreDetail().getName());
        assertEquals(4, page.getProductList().size());

        // Category ids are strings, so the id is parsed before filtering.
        store.fetchFilteredStoreData(1, Integer.parseInt(categories.get(1).getCategoryId()));
        assertEquals(List.of("Boné Aurora", "Copo Térmico Aurora", "Kit de Adesivos"),
                map(await(StoreLoadedData.class).getProductList(), Store.Product::getName));
    }

    @Test
    public void productWithOptionsGoesToTheCartAndACouponDiscountsIt() {
        store.fetchProductDetail(50, 1);
        List<ProductDetail.Option> options = await(ProductDetail.class).getOptions();
        ProductDetail.Option size = options.get(0);
        ProductDetail.Option colour = options.get(1);

        // Adds the fourth size and the first colour of product 50.
        store.addToCart(List.of(new AddToCartRequest.Option(size.getProductOptionId(),
                        size.getProductOptionValue().get(3).getProductOptionValueId()),
                new AddToCartRequest.Option(colour.getProductOptionId(),
                        colour.getProductOptionValue().get(0).getProductOptionValueId())), 1, 1, 50);
        assertEquals(94.9, await(AddToCartResponse.class).getCart().getTotalProducts(), 0.001);
        store.fetchCart(1, 1);
        Integer cartId = await(StoreCartResponse.class).getCart().getProducts().get(0).getCartId();
        // Sets the line's quantity to 2, giving 2 × 94.9 = 189.8 in products.
        store.editCartItem(new EditCartItemParams(1, 1, cartId, 2));
        await(EditCartResponse.class);
        store.addCoupon(new StoreAddCouponRequest(1, 1, "LOJA10"));
        await(EditCartResponse.class);

        store.fetchCart(1, 1);
        StoreCartResponse.Cart cart = await(StoreCartResponse.class).getCart();
        // The total is products minus discount plus tax: 189.8 − 18.0 + 9.49 = 181.29. The tax is
        // 5% of 189.8.
        assertEquals(189.8, cart.getTotalProducts(), 0.001);
        assertEquals(18.0, cart.getTotalDiscount(), 0.001);
        assertEquals(9.49, cart.getTotalTax(), 0.001);
        assertEquals(181.29, cart.getTotalAmount(), 0.001);
    }

    @Test
    public void shippingToANewAddressIsPricedByDistanceAndWeight() {
        addToCart(51);
        store.sendUserAddress(new StoreAddAddressRequest(1, "Ana", "Souza", "22021001", "Avenida Atlântica", "10",
                null, "Copacabana", "Rio de Janeiro", "RJ"));
        await(StoreAddAddressResponse.class);
        // The new Rio address does not replace the user's address id, which stays 1. The new
        // address is second in the list.
        store.fetchUserAddressId(1);
        assertEquals(Integer.valueOf(1), await(StoreAddressResponse.Address.class).getAddressId());
        store.fetchUserAddressList(1);
        int rio = await(StoreAddressResponse.class).getAddressList().get(1).getAddressId();

        store.getShippingOptions(1, rio, 1);
        List<ShippingOption> shipping = await(ShippingMethodsResponse.class).getShippingList();
        assertEquals(List.of("pickup.pickup", "correios.04510", "correios.04014"), map(shipping, ShippingOption::getCode));
        // Shipping to Rio costs 27.2. Product 51 totals 52.4 on pickup, and 52.4 + 27.2 = 79.6.
        assertEquals(27.2, shipping.get(1).getCost(), 0.001);
        store.getOrderValue(1, 1, rio, "correios.04510");
        assertEquals(79.6, await(GetOrderValueResponse.class).getResult().getAmountTotal(), 0.001);
    }

    @Test
    public void orderPaidByCardShowsAsPaidInTheOrderList() {
        addToCart(51);
        store.getPaymentOptions(1, 1);
        assertEquals(4, await(StorePaymentOptionsResponse.class).getPaymentOptions().size());
        int orderId = placeOrder("correios.04510", 1, "ingresse_credit_card");

        store.getCreditInstallments(1, orderId, 1);
        // The first installment option is 70.1, and the card payment reports the same amount.
        assertEquals(70.1, await(StoreGetCreditInstallmentsResponse.class).getInstallments().get(0).getAmount(), 0.001);
        // Installments are passed as the string "2", and the reply echoes them as 2.
        store.doCreditPayment(new StorePaymentCreditRequest(orderId, 1, "4111111111111111", "ANA SOUZA", "visa", "123",
                "52998224725", "12", "2030", "2", null));
        StorePaymentCreditResponse.Result paid = await(StorePaymentCreditResponse.class).getResult();
        assertEquals(Integer.valueOf(2), paid.getInstallment());
        assertEquals(70.1, paid.getAmount(), 0.001);

        store.getOrder(1, 1, orderId);
        StoreGetOrderResponse.StoreOrder order = await(StoreGetOrderResponse.class).getStoreOrder();
        assertEquals(Integer.valueOf(15), order.getOrderStatusId());
        assertEquals("Correio econômico", order.getShippingMethod());
        store.fetchUserOrderList(1);
        assertEquals(Integer.valueOf(orderId), await(StoreOrderListResponse.class).getProducts().get(0).getOrderId());
    }

    @Test
    public void pixAndBilletPaymentsCarryTheOrderTotal() {
        addToCart(51);
        // Pickup orders pass −1 as the address id.
        int pixOrder = placeOrder("pickup.pickup", -1, "ingresse_pix");
        store.doPixPayment(new StorePaymentRequest(pixOrder, 1));
        assertEquals(52.4, await(StorePaymentPixResponse.class).getPixData().getAmount(), 0.001);

        // The product is added again so the billet order is placed from its own addToCart.
        addToCart(51);
        int billetOrder = placeOrder("pickup.pickup", -1, "ingresse_bank_slip");
        store.doBilletPayment(new StorePaymentRequest(billetOrder, 1));
        // The barcode ends with the total in cents padded to ten digits: 52.40 becomes 5240,
        // written as 0000005240.
        assertTrue(await(StorePaymentBilletResponse.class).getBillet().getBarcode().endsWith("0000005240"));
    }
}
