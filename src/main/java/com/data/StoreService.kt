/*
 * Declares the Retrofit suspend endpoints for the store flow: browsing stores, products and
 * categories, editing a cart and coupons, picking address and shipping, placing an order and
 * paying it by Pix, bank slip or credit card. Every route is a query value on the same index.php
 * path, and Retrofit appends each @Query after it, so fetchStoreDetail(5) requests
 * index.php?route=api/selling/store&store_id=5. POST bodies are serialized by the configured
 * converter. The user goes out as the ticketeira_id parameter. Most methods return Response, so
 * callers check the HTTP status and error body themselves.
 */
package com.data

import com.data.model.store.StoreCheckout
import com.data.model.store.server.AddToCartRequest
import com.data.model.store.server.AddToCartResponse
import com.data.model.store.server.EditCartResponse
import com.data.model.store.server.GetOrderValueResponse
import com.data.model.store.server.ProductDetailResponse
import com.data.model.store.server.ProductListResponse
import com.data.model.store.server.RemoveCartItemRequest
import com.data.model.store.server.ShippingMethodsResponse
import com.data.model.store.server.StoreAddAddressRequest
import com.data.model.store.server.StoreAddAddressResponse
import com.data.model.store.server.StoreAddCouponRequest
import com.data.model.store.server.StoreAddOrderResponse
import com.data.model.store.server.StoreAddressResponse
import com.data.model.store.server.StoreCartResponse
import com.data.model.store.server.StoreCategoriesResponse
import com.data.model.store.server.StoreDetailResponse
import com.data.model.store.server.StoreGetCreditInstallmentsResponse
import com.data.model.store.server.StoreGetOrderResponse
import com.data.model.store.server.StoreListResponse
import com.data.model.store.server.StoreOrderListResponse
import com.data.model.store.server.StorePaymentBilletResponse
import com.data.model.store.server.StorePaymentCreditRequest
import com.data.model.store.server.StorePaymentCreditResponse
import com.data.model.store.server.StorePaymentOptionsResponse
import com.data.model.store.server.StorePaymentPixResponse
import com.data.model.store.server.StorePaymentRequest
import com.data.model.tickets.server.EditCartItemParams
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface StoreService {

    @GET("index.php?route=api/selling/store")
    suspend fun fetchStoreDetail(
        @Query("store_id") storeId: Int
    ): Response<StoreDetailResponse>

    /**
     * All four defaults are sent on a no-argument call: page 1, 5 stores, 3 products each,
     * random=1. Because the return type is the body itself, a non-2xx reply is thrown as an
     * HttpException instead of being returned.
     */
    @GET("index.php?route=api/selling/store/list")
    suspend fun fetchHomeStoreList(
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 5,
        @Query("limit_products") limitProducts: Int = 3,
        @Query("random") random: Int = 1
    ): StoreListResponse

    /**
     * Shares the route with fetchHomeStoreList but sends only page, so limit, product count and
     * randomness are left to the server.
     */
    @GET("index.php?route=api/selling/store/list")
    suspend fun fetchStoreList(
        @Query("page") page: Int
    ): Response<StoreListResponse>

    /**
     * Same route as fetchProductList, narrowed by category_id and sent without a limit.
     */
    @GET("index.php?route=api/selling/product/list")
    suspend fun fetchFilteredProductList(
        @Query("store_id") storeId: Int,
        @Query("category_id") categoryId: Int
    ): Response<ProductListResponse>

    /**
     * Unfiltered listing that asks for 50 products unless the caller passes another limit.
     */
    @GET("index.php?route=api/selling/product/list")
    suspend fun fetchProductList(
        @Query("store_id") storeId: Int,
        @Query("limit") limit: Int = 50
    ): Response<ProductListResponse>

    @GET("index.php?route=api/selling/product")
    suspend fun fetchProductDetail(
        @Query("product_id") productId: Int,
        @Query("store_id") storeId: Int
    ): Response<ProductDetailResponse>

    @GET("index.php?route=api/selling/category/list")
    suspend fun fetchStoreCategories(
        @Query("store_id") storeId: Int
    ): Response<StoreCategoriesResponse>

    @GET("index.php?route=api/selling/cart")
    suspend fun fetchCart(
        @Query("store_id") storeId: Int,
        @Query("ticketeira_id") userId: Int
    ): Response<StoreCartResponse>

    /**
     * The body posts to the cart/clear route. The reply type is the same EditCartResponse that
     * editCartItem and addCoupon return.
     */
    @POST("index.php?route=api/selling/cart/clear")
    suspend fun removeCartItem(
        @Body request: RemoveCartItemRequest
    ): Response<EditCartResponse>

    @POST("index.php?route=api/selling/cart/add")
    suspend fun addToCart(
        @Body request: AddToCartRequest
    ): Response<AddToCartResponse>

    @POST("index.php?route=api/selling/coupon/add")
    suspend fun addCoupon(
        @Body request: StoreAddCouponRequest
    ): Response<EditCartResponse>

    @GET("index.php?route=api/selling/address")
    suspend fun fetchUserAddress(
        @Query("ticketeira_id") userId: Int
    ): Response<StoreAddressResponse>

    @GET("index.php?route=api/selling/shipping")
    suspend fun fetchShippingOptions(
        @Query("store_id") storeId: Int,
        @Query("ticketeira_id") userId: Int,
        @Query("address_id") addressId: Int?
    ): Response<ShippingMethodsResponse>

    @POST("index.php?route=api/selling/cart/edit")
    suspend fun editCartItem(
        @Body params: EditCartItemParams
    ): Response<EditCartResponse>

    @GET("index.php?route=api/selling/payment")
    suspend fun fetchPaymentOptions(
        @Query("store_id") storeId: Int,
        @Query("ticketeira_id") userId: Int
    ): Response<StorePaymentOptionsResponse>

    @POST("index.php?route=api/selling/payment/pix")
    suspend fun doPixPayment(
        @Body request: StorePaymentRequest
    ): Response<StorePaymentPixResponse>

    /**
     * Unlike fetchShippingOptions, address_id is non-null here and is sent together with the
     * chosen shipping_code string.
     */
    @GET("index.php?route=api/selling/shipping/method")
    suspend fun getOrderValue(
        @Query("store_id") storeId: Int,
        @Query("ticketeira_id") userId: Int,
        @Query("address_id") addressId: Int,
        @Query("shipping_code") shippingCode: String
    ): Response<GetOrderValueResponse>

    /**
     * The whole StoreCheckout object goes as the request body.
     */
    @POST("index.php?route=api/selling/order/add")
    suspend fun addOrder(
        @Body params: StoreCheckout
    ): Response<StoreAddOrderResponse>

    @GET("index.php?route=api/selling/order/list")
    suspend fun fetchUserOrderList(
        @Query("ticketeira_id") userId: Int
    ): Response<StoreOrderListResponse>

    /**
     * A single order is addressed by store, order and user ids together.
     */
    @GET("index.php?route=api/selling/order")
    suspend fun getOrder(
        @Query("store_id") storeId: Int,
        @Query("order_id") orderId: Int,
        @Query("ticketeira_id") userId: Int
    ): Response<StoreGetOrderResponse>

    @POST("index.php?route=api/selling/address/add")
    suspend fun addAddress(
        @Body addressRequest: StoreAddAddressRequest
    ): Response<StoreAddAddressResponse>

    /**
     * Takes an order_id, so installments are requested for an order that already exists. This GET
     * shares its route with the doCreditPayment POST.
     */
    @GET("index.php?route=api/selling/payment/credit_card")
    suspend fun fetchCreditInstallments(
        @Query("store_id") storeId: Int,
        @Query("ticketeira_id") userId: Int,
        @Query("order_id") orderId: Int
    ): Response<StoreGetCreditInstallmentsResponse>

    /**
     * Uses the same StorePaymentRequest body as doPixPayment. Only the route differs.
     */
    @POST("index.php?route=api/selling/payment/bankslip")
    suspend fun doBilletPayment(
        @Body request: StorePaymentRequest
    ): Response<StorePaymentBilletResponse>

    /**
     * Credit payment uses its own request type, unlike Pix and bank slip.
     */
    @POST("index.php?route=api/selling/payment/credit_card")
    suspend fun doCreditPayment(
        @Body request: StorePaymentCreditRequest
    ): Response<StorePaymentCreditResponse>
}
