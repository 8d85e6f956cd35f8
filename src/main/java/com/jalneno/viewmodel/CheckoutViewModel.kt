package com.jalneno.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.data.model.store.ShippingOption
import com.data.model.store.StoreCheckout
import com.data.model.tickets.EventCheckout
import com.data.model.tickets.Installment

/**
 * The state of one checkout, shared by the screens of the checkout graph (scoped to it through
 * navGraphViewModels(R.id.checkout)): the event's checkout and the choices made on the way, or, in
 * store mode, the parts of the store order.
 */
class CheckoutViewModel : ViewModel() {
    /**
     * The save calls below write these with setValue, so they must run on the main thread.
     */
    val eventCheckout = MutableLiveData<EventCheckout>()
    val addressId = MutableLiveData<Int>()
    val couponCode = MutableLiveData<String>()
    val seatsToken = MutableLiveData<String>()
    val dateId = MutableLiveData<Int>()

    /** The event's checkout; read only after the order review has saved it. */
    val currentEventCheckout: EventCheckout
        get() = eventCheckout.value!!

    /** -1 until a store checkout starts: the store's id, and so store mode. */
    var storeId = -1
        /**
         * Only saveStoreId writes it, and that is what turns store mode on.
         */
        private set
    val isStore: Boolean
        get() = storeId != -1
    /**
     * Stays -1 until set, and is sent as is in storeCheckout.
     */
    var storeTicketeiraId = -1
    private var storeAddressId = -1
    /**
     * Empty until saveStorePaymentCode; storeCheckout sends it as is.
     */
    private var storePaymentCode = ""
    /**
     * Null until a shipping option is saved. Until then storeCheckout sends an empty title and
     * code and a cost of 0.0.
     */
    private var shippingOption: ShippingOption? = null

    /**
     * 0 until saveStoreOrderId runs.
     */
    var storeOrderId = 0
        private set
    var storeOrderValue = 0.0
        private set
    val storeInstallmentList = MutableLiveData<List<Installment>>()

    /** The store order as the store API takes it, from the parts saved so far. */
    val storeCheckout: StoreCheckout
        get() = StoreCheckout(
            storeId = storeId,
            ticketeiraId = storeTicketeiraId,
            addressId = storeAddressId,
            paymentCode = storePaymentCode,
            shippingTitle = shippingOption?.title ?: "",
            shippingCode = shippingOption?.code ?: "",
            shippingCost = shippingOption?.cost ?: 0.0
        )

    fun saveEventCheckout(eventCheckout: EventCheckout) {
        this.eventCheckout.value = eventCheckout
    }

    fun saveAddressId(addressId: Int) {
        this.addressId.value = addressId
    }

    fun saveCouponCode(couponCode: String) {
        this.couponCode.value = couponCode
    }

    fun saveSeatsToken(seatsToken: String) {
        this.seatsToken.value = seatsToken
    }

    fun saveDateId(dateId: Int) {
        this.dateId.value = dateId
    }

    fun saveStoreId(storeId: Int) {
        this.storeId = storeId
    }

    fun saveStoreAddressId(addressId: Int) {
        storeAddressId = addressId
    }

    fun saveShippingOption(shippingOption: ShippingOption) {
        this.shippingOption = shippingOption
    }

    fun saveStorePaymentCode(paymentCode: String) {
        storePaymentCode = paymentCode
    }

    fun saveStoreOrderId(orderId: String) {
        // toInt() throws NumberFormatException when the id is not a plain integer.
        storeOrderId = orderId.toInt()
    }

    fun saveStoreOrderValue(value: Double) {
        storeOrderValue = value
    }

    fun saveStoreInstallmentList(installments: List<Installment>) {
        storeInstallmentList.value = installments
    }
}
