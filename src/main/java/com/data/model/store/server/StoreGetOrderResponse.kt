/*
 * Describes the JSON body of a store order lookup for Gson to fill in, with the order under the
 * "result" key and its products, status history, totals, store details and QR code as nested
 * classes. Every property is nullable, so a key missing from the JSON leaves null instead of
 * failing, and readers must check each value. @Parcelize makes each class Parcelable so the whole
 * tree can travel in a Bundle or Intent extra.
 */
package com.data.model.store.server

import android.os.Parcelable
import com.data.model.store.StoreCartItem
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * storeOrder is null when the JSON has no "result" key, so callers must handle a response with no
 * order.
 */
@Parcelize
data class StoreGetOrderResponse(
    @SerializedName("result")
    val storeOrder: StoreOrder?,
) : BaseResponse(), Parcelable {

    @Parcelize
    data class StoreOrder(
        @SerializedName("order_id")
        val orderId: Int?,
        @SerializedName("date_added")
        val dateAdded: String?,
        @SerializedName("payment_address")
        val paymentAddress: String?,
        @SerializedName("payment_method")
        val paymentMethod: String?,
        @SerializedName("shipping_address")
        val shippingAddress: String?,
        @SerializedName("shipping_method")
        val shippingMethod: String?,
        @SerializedName("shipping_code")
        val shippingCode: String?,
        @SerializedName("payment_code")
        val paymentCode: String?,
        @SerializedName("order_status_id")
        val orderStatusId: Int?,
        @SerializedName("config_pickup_address")
        val configPickupAddress: String?,
        @SerializedName("config_pickup_contact")
        val configPickupContact: String?,
        @SerializedName("config_pickup_office_hours")
        val configPickupOfficeHours: String?,
        @SerializedName("products")
        val products: List<Product>?,
        @SerializedName("total")
        val total: Double?,
        @SerializedName("shipping_total")
        val shippingTotal: Double?,
        @SerializedName("store_info")
        val storeInfo: StoreInfo?,
        @SerializedName("vouchers")
        val vouchers: List<@RawValue Any>?,
        @SerializedName("totals")
        val totals: List<Total>?,
        @SerializedName("comment")
        val comment: String?,
        @SerializedName("histories")
        val histories: List<History?>?,
        @SerializedName("credit_card")
        val creditCard: Boolean?,
        @SerializedName("qrcode")
        val qrCode: QrCode?
    ) : Parcelable {

        // One entry of the order's status history, with its date kept as the server's string.
        @Parcelize
        data class History(
            @SerializedName("date_added")
            val dateAdded: String?,
            @SerializedName("status")
            val status: String?,
            @SerializedName("comment")
            val comment: String?
        ) : Parcelable

        // options reuses StoreCartItem.Option, which must itself be parcelable for the generated
        // Parcelable code to compile.
        @Parcelize
        data class Product(
            @SerializedName("order_product_id")
            val orderProductId: Int?,
            @SerializedName("order_id")
            val orderId: Int?,
            @SerializedName("product_id")
            val productId: Int?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("model")
            val model: String?,
            @SerializedName("quantity")
            val quantity: Int?,
            @SerializedName("price")
            val price: Double?,
            @SerializedName("total")
            val total: Double?,
            @SerializedName("image")
            val image: String?,
            @SerializedName("options")
            val options: List<StoreCartItem.Option>?,
        ) : Parcelable

        // The QR code arrives as base64 text; decoding it is left to the code that reads it.
        @Parcelize
        data class QrCode(
            @SerializedName("base64")
            val base64: String?
        ): Parcelable

        // Identifies the store the order belongs to; ssl is kept as a string, not a flag.
        @Parcelize
        data class StoreInfo(
            @SerializedName("store_id")
            val storeId: Int?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("url")
            val url: String?,
            @SerializedName("ssl")
            val ssl: String?,
            @SerializedName("cep")
            val cep: String?
        ) : Parcelable

        // A label and its text value, both strings, so no sums are computed from them here.
        @Parcelize
        data class Total(
            @SerializedName("title")
            val title: String?,
            @SerializedName("text")
            val text: String?
        ): Parcelable
    }
}
