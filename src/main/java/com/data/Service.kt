/*
 * Declares the backend HTTP API as a Retrofit interface covering events, reservations, orders and
 * payments, wallet, users, agencies, ticket transfers, notifications and postal-code lookup.
 * Methods that return Call do nothing until the caller enqueues or executes them. Suspend methods
 * run inside a coroutine. Suspend methods that return a bare body throw HttpException on a non-2xx
 * status, while those wrapped in Response let the caller inspect the status code instead. Every
 * relative path starts with "/", so Retrofit resolves it against the host root of the base URL and
 * drops any path segment of that base URL.
 */
package com.data

import com.data.model.store.server.AutoReviewResponse
import com.data.model.tickets.OrderVerifyResponse
import com.data.model.tickets.server.AgencyDetailResponse
import com.data.model.tickets.server.AgencyLikeParams
import com.data.model.tickets.server.AgencyLikeResponse
import com.data.model.tickets.server.AgencyListResponse
import com.data.model.tickets.server.AgencySpotlightResponse
import com.data.model.tickets.server.AgencyUnlikeResponse
import com.data.model.tickets.server.BannerListResponse
import com.data.model.tickets.server.CepResponse
import com.data.model.tickets.server.CheckDeviceResponse
import com.data.model.tickets.server.CollegeResponse
import com.data.model.tickets.server.DatedTicketListResponse
import com.data.model.tickets.server.DeleteUserAccountResponse
import com.data.model.tickets.server.EventCheckoutResponse
import com.data.model.tickets.server.EventDetailResponse
import com.data.model.tickets.server.EventGroupDetailResponse
import com.data.model.tickets.server.EventLikeParams
import com.data.model.tickets.server.EventLikeResponse
import com.data.model.tickets.server.EventListResponse
import com.data.model.tickets.server.EventPurchaseItemParams
import com.data.model.tickets.server.EventSeatsResponse
import com.data.model.tickets.server.EventUnlikeResponse
import com.data.model.tickets.server.FacebookSignInParams
import com.data.model.tickets.server.FacebookSignupParams
import com.data.model.tickets.server.GenerateInstallmentResponse
import com.data.model.tickets.server.LocationListResponse
import com.data.model.tickets.server.MySpecificTicketResponse
import com.data.model.tickets.server.MyTicketsResponse
import com.data.model.tickets.server.NotificationParams
import com.data.model.tickets.server.NotificationResponse
import com.data.model.tickets.server.OrderInstallmentParams
import com.data.model.tickets.server.PasswordRecoveryParams
import com.data.model.tickets.server.PaymentOrderResponse
import com.data.model.tickets.server.PaymentVerifyDeviceParams
import com.data.model.tickets.server.PaymentVerifyDeviceResponse
import com.data.model.tickets.server.PhoneVerificationParams
import com.data.model.tickets.server.PhoneVerificationResponse
import com.data.model.tickets.server.RecoverUserAccountResponse
import com.data.model.tickets.server.SendPhoneValidationCodeParams
import com.data.model.tickets.server.SignInResponse
import com.data.model.tickets.server.SigninParams
import com.data.model.tickets.server.SignupParams
import com.data.model.tickets.server.SingleResponse
import com.data.model.tickets.server.TransferBackResponse
import com.data.model.tickets.server.TransferCheckUserParams
import com.data.model.tickets.server.TransferCheckUserResponse
import com.data.model.tickets.server.TransferConfirmationResponse
import com.data.model.tickets.server.TransferTicketParams
import com.data.model.tickets.server.TwoFactorCodeResponse
import com.data.model.tickets.server.TwoFactorSmsResponse
import com.data.model.tickets.server.TwoFactorValidationParams
import com.data.model.tickets.server.UserAddressParams
import com.data.model.tickets.server.UserAddressResponse
import com.data.model.tickets.server.UserCardsResponse
import com.data.model.tickets.server.UserListAddressResponse
import com.data.model.tickets.server.UserVerifyParams
import com.data.model.tickets.server.UserVerifyResponse
import com.data.model.tickets.server.Validate3dsParams
import com.data.model.tickets.server.Validate3dsResponse
import com.data.model.tickets.server.WalletBalanceResponse
import com.data.model.tickets.server.WalletDepositParams
import com.data.model.tickets.server.WalletHistoryResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface Service {
    /**
     * Shares this path with signFacebookUser; the two differ only in the body type that is
     * serialized.
     */
    @POST("/users/login")
    fun signInUser(@Body params: SigninParams): Call<SignInResponse>

    /**
     * These four methods all hit GET /events and differ only in their query parameters: page,
     * limit, q with page, or cidade.
     */
    @GET("/events")
    fun fetchEventList(@Query("page") page: Int): Call<EventListResponse>

    @GET("/events")
    suspend fun fetchHomeEventList(@Query("limit") limit: Int): EventListResponse

    @GET("/banners")
    suspend fun fetchHomeBanners(): BannerListResponse

    /**
     * Retrofit leaves out a null query value, so fetchFilteredEventList(null, 2) requests
     * /events?page=2.
     */
    @GET("/events")
    fun fetchFilteredEventList(@Query("q") filter: String?, @Query("page") page: Int): Call<EventListResponse>

    @GET("/events")
    fun fetchCityFilteredEventList(@Query("cidade") city: String): Call<EventListResponse>

    /**
     * Retrofit URL-encodes the String id before placing it in the path.
     */
    @GET("/events/{eventId}")
    fun fetchEventDetail(@Path("eventId") eventId: String): Call<EventDetailResponse>

    @GET("/events/group/{eventId}")
    fun fetchEventGroupDetail(@Path("eventId") eventId: String): Call<EventGroupDetailResponse>

    @GET("/colleges")
    fun getCollege(): Call<CollegeResponse>

    /**
     * For example, fetchEventSeats("10", 3, 1) requests /events/seats/10/3?pos=1. The flag is sent
     * as an Int, not a Boolean.
     */
    @GET("/events/seats/{eventId}/{dateId}")
    fun fetchEventSeats(@Path("eventId") eventId: String, @Path("dateId") dateId: Int, @Query("pos") isPos: Int): Call<EventSeatsResponse>

    /**
     * The t=past query is fixed in the annotation, and the path ends with "/orders/" rather than
     * "/orders". The suspend method fetchPastTickets sends the same request.
     */
    @GET("/orders/?t=past")
    fun fetchCallPastTickets(
    ): Call<MyTicketsResponse>

    @GET("/orders")
    fun fetchCallFutureTickets(
    ): Call<MyTicketsResponse>

    /**
     * The response is parsed as EventListResponse, the same type used for event listings.
     */
    @GET("/events/{eventId}/tickets")
    fun fetchPurchaseDetails(
        @Path("eventId") eventId: String
    ): Call<EventListResponse>

    @GET("/orders/checkout/{eventId}")
    fun fetchEventCheckout(
        @Path("eventId") eventId: String
    ): Call<EventCheckoutResponse>

    /**
     * This is the same path as fetchEventCheckout, with an added coupon_discount query parameter.
     */
    @GET("/orders/checkout/{eventId}")
    fun fetchEventCheckoutWithCoupon(
        @Path("eventId") eventId: String,
        @Query("coupon_discount") coupon: String
    ): Call<EventCheckoutResponse>

    /**
     * Takes no arguments, so nothing in the request identifies which reservation is deleted.
     */
    @DELETE("/reserves")
    fun doDeleteTicketsReserve(): Call<SingleResponse>

    @POST("/reserves")
    fun doTicketsReserve(@Body params: List<EventPurchaseItemParams>): Call<SingleResponse>

    /**
     * Unlike doTicketsReserve, this puts the event id in the path while sending the same list
     * body.
     */
    @POST("/reserves/add/{eventId}")
    fun doTicketsReserveWithSeats(@Path("eventId") eventId: String, @Body params: List<EventPurchaseItemParams>): Call<SingleResponse>

    @GET("/users/wallet")
    fun getWalletHistory(): Call<WalletHistoryResponse>

    /**
     * The card id is an Int path value, and the result comes back as a plain SingleResponse.
     */
    @DELETE("/users/remove_card/{cardId}")
    suspend fun deleteUserCard(
        @Path("cardId") cardId: Int,
    ): SingleResponse

    @GET("/users/my-cards")
    suspend fun getUserCards(): UserCardsResponse

    /**
     * Shares the /users/wallet path with getWalletHistory, adds onlyBalance=true in the annotation
     * and parses into WalletBalanceResponse.
     */
    @GET("/users/wallet?onlyBalance=true")
    suspend fun getWalletBalance(): WalletBalanceResponse

    /**
     * Both this method and refreshUserToken parse into SignInResponse, the same type the login and
     * register calls return.
     */
    @GET("/users")
    suspend fun fetchUserInfo(): SignInResponse

    @GET("/users/token")
    suspend fun refreshUserToken(): SignInResponse

    /**
     * The Response wrapper here lets the caller read the HTTP status without catching an
     * exception.
     */
    @GET("/users/following")
    suspend fun getUserLikedAgencies(): Response<AgencyListResponse>

    @GET("/users/likes")
    suspend fun getUserLikedEvents(): Response<EventListResponse>

    @POST("/orders/wallet")
    fun doWalletDeposit(@Body params: WalletDepositParams): Call<PaymentOrderResponse>

    @POST("/orders/verify-device")
    fun doPaymentDeviceVerify(@Body params: PaymentVerifyDeviceParams): Call<PaymentVerifyDeviceResponse>

    @POST("/orders/validate3ds")
    fun doPaymentValidate3ds(@Body params: Validate3dsParams): Call<Validate3dsResponse>

    /**
     * The body is typed Any, so the compiler does not check what is sent; the configured converter
     * serializes whatever object is passed.
     */
    @POST("/orders")
    fun doPayment(
        @Body params: Any
    ): Call<PaymentOrderResponse>

    /**
     * The order id is an Int here but a String in getOrderDetail.
     */
    @POST("/orders/verify/{orderId}")
    fun verifyOrder(@Path("orderId") orderId: Int): Call<OrderVerifyResponse>

    @GET("/orders/get-antifraud-auto-review-link//{orderId}")
    fun getAutoReviewLink(@Path("orderId") orderId: Int): Call<AutoReviewResponse>

    @GET("/orders/{orderId}")
    fun getOrderDetail(@Path("orderId") orderId: String): Call<MySpecificTicketResponse>

    @GET("/user-addresses")
    fun getUserAddressesList(): Call<UserListAddressResponse>

    @GET("/cities")
    fun fetchLocationsList(): Call<LocationListResponse>

    @POST("/user-addresses")
    fun setUserAddress(@Body params: UserAddressParams): Call<UserAddressResponse>

    /**
     * The map is serialized as the JSON body with its keys as given, so callers choose which user
     * fields to send.
     */
    @PUT("/users/update")
    fun updateUser(@Body params: HashMap<String, Any?>): Call<SignInResponse>

    @GET("/orders")
    suspend fun fetchFutureTickets(): MyTicketsResponse

    @GET("/orders/?t=past")
    suspend fun fetchPastTickets(): MyTicketsResponse

    /**
     * facebookSignupUser posts to this same path with a different body type.
     */
    @POST("/users/register")
    fun signupUser(@Body params: SignupParams): Call<SignInResponse>

    @PUT("/orders/generate-installment")
    fun generateOrderInstallment(@Body params: OrderInstallmentParams): Call<GenerateInstallmentResponse>

    // TRANSFER TICKETS

    @POST("/transfer-tickets/checkuser")
    fun transferCheckUser(
        @Body params: TransferCheckUserParams
    ): Call<TransferCheckUserResponse>

    /**
     * Both transfer methods send TransferTicketParams and differ only in path and response type.
     */
    @POST("/transfer-tickets/return")
    fun transferBack(
        @Body params: TransferTicketParams
    ): Call<TransferBackResponse>

    @POST("/transfer-tickets/transfer")
    fun transferConfirm(
        @Body params: TransferTicketParams
    ): Call<TransferConfirmationResponse>

    //NOTIFICATIONS

    @POST("/notifications/register")
    fun registerToken(
        @Body params: NotificationParams
    ): Call<NotificationResponse>

    /**
     * Takes the same NotificationParams as registerToken and posts it to a separate link-user
     * path.
     */
    @POST("/notifications/link-user")
    fun linkUserToken(
        @Body params: NotificationParams
    ): Call<NotificationResponse>

    @POST("/users/recover-password")
    fun sendRecoveryEmail(@Body params: PasswordRecoveryParams): Call<SingleResponse>

    /**
     * These three phone endpoints each take their own params type. Only userVerify uses PUT; the
     * other two use POST.
     */
    @PUT("/users/verify-phone")
    fun userVerify(@Body params: UserVerifyParams): Call<UserVerifyResponse>

    @POST("/users/verify-phone-send-otp")
    fun userSendPhone(@Body params: SendPhoneValidationCodeParams): Call<SingleResponse>

    @POST("/users/verify-phone-check")
    fun userSendPhoneCode(@Body params: PhoneVerificationParams): Call<PhoneVerificationResponse>

    @POST("/users/register")
    fun facebookSignupUser(@Body params: FacebookSignupParams): Call<SignInResponse>

    @GET("/agencies/{agencyId}")
    fun fetchAgencyDetail(@Path("agencyId") agencyId: String): Call<AgencyDetailResponse>

    @GET("/agencies/spotlight")
    suspend fun fetchAgenciesSpotlight(): AgencySpotlightResponse

    /**
     * The limit of 52 is fixed in the annotation, and Retrofit appends page after it, so
     * fetchAgencyList(2) requests /agencies/?limit=52&page=2.
     */
    @GET("/agencies/?limit=52")
    fun fetchAgencyList(@Query("page") page: Int): Call<AgencyListResponse>

    /**
     * Likes are sent as a POST body, while unlikes use DELETE with an Int id in the path.
     */
    @POST("/agencies/like")
    fun doLikeAgency(@Body params: AgencyLikeParams): Call<AgencyLikeResponse>

    @POST("/events/like")
    fun doLikeEvent(@Body params: EventLikeParams): Call<EventLikeResponse>

    @DELETE("/agencies/unlike/{agencyId}")
    fun doUnlikeAgency(@Path("agencyId") agencyId: Int): Call<AgencyUnlikeResponse>

    @DELETE("/events/unlike/{eventId}")
    fun doUnlikeEvent(@Path("eventId") eventId: Int): Call<EventUnlikeResponse>

    //facebook

    @POST("/users/login")
    fun signFacebookUser(@Body params: FacebookSignInParams): Call<SignInResponse>

    /**
     * All three device-trust calls return Response, so a non-2xx status comes back to the caller
     * instead of being thrown.
     */
    @GET("/users/device-check")
    suspend fun checkUserDevice() : Response<CheckDeviceResponse>

    @POST("/users/device-trusted-check")
    suspend fun sendTwoFactorCode(@Body params: TwoFactorValidationParams): Response<TwoFactorCodeResponse>

    /**
     * Takes the same TwoFactorValidationParams as sendTwoFactorCode but posts to the send-otp
     * path.
     */
    @POST("/users/device-trusted-send-otp")
    suspend fun sendTwoFactorMessage(@Body params: TwoFactorValidationParams): Response<TwoFactorSmsResponse>

    //CEP

    @GET
    fun fetchCepInfo(@Url url: String): Call<CepResponse>

    /**
     * When selectedDate is null, Retrofit omits the date query and only the event id is sent.
     */
    @GET("/tickets/groups/{eventId}")
    fun fetchDatedTickets(@Path("eventId") eventId: String, @Query("date") selectedDate: String?): Call<DatedTicketListResponse>

    /**
     * Neither account call takes arguments; they differ only in their DELETE path and response
     * type.
     */
    @DELETE("/users/delete")
    fun deleteUserAccount(): Call<DeleteUserAccountResponse>

    @DELETE("/users/cancel-delete")
    fun recoverUserAccount(): Call<RecoverUserAccountResponse>
}
