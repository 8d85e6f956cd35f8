/*
 * Holds the result of a payment, deserialized by Gson using the `SerializedName` keys, and makes
 * it Parcelable so it can travel inside a Parcel. The Parcel constructor reads fields in exactly
 * the order `writeToParcel` writes them, so both sides must be changed together. Each nullable
 * Double or Int, and the nested `Challenge`, is preceded by an int presence marker. Strings rely
 * on `writeString` and `readString`, which carry null themselves. `Challenge` uses the same scheme
 * and is written inline inside the parent's stream.
 */
package com.data.model.tickets

import android.os.Parcel
import android.os.Parcelable
import com.data.model.tickets.server.PaymentType
import com.google.gson.annotations.SerializedName

/**
 * The Parcel layout follows this parameter order, except that optional numbers and `challenge`
 * take an extra marker int in front of their value.
 */
data class PaymentTransaction(
    @SerializedName("amount") val amount: Double?,
    @SerializedName("message") val message: String?,
    @SerializedName("message_gateway_error") val messageGatewayError: String?,
    @SerializedName("payment_type") val paymentType: PaymentType?,
    @SerializedName("status_id") val statusId: Int?,
    @SerializedName("order_id") val orderId: Int?,
    @SerializedName("gateway") val gateway: String?,
    @SerializedName("gateway_id") val gatewayId: String?,
    @SerializedName("acquirer") val acquirer: String?,
    @SerializedName("acquirer_id") val acquirerId: String?,
    @SerializedName("tid") val tid: String?,
    @SerializedName("nsu") val nsu: String?,
    @SerializedName("authorization_code") val authorizationCode: String?,
    @SerializedName("origin") val origin: String?,
    @SerializedName("authentication_3ds") val authentication3ds: String?,
    @SerializedName("order_installment_id") val orderInstallmentId: Int?,
    @SerializedName("billet_id") val billetId: Int?,
    @SerializedName("pix_id") val pixId: Int?,
    @SerializedName("credit_card_instant_buy_key") val creditCardInstantBuyKey: String?,
    @SerializedName("authentication_url") val authenticationUrl: String?,
    @SerializedName("antifraud_auto_review") val antiFraudAutoReview: String?,
    @SerializedName("deep_link") val deepLink: String?,
    @SerializedName("challenge") val challenge: Challenge?,
    @SerializedName("billet_expiration_date") val billetExpirationDate: String?,
    @SerializedName("billet_barcode") val billetBarCode: String?,
    @SerializedName("checkout_url") val checkoutUrl: String?
) : Parcelable {
    // Nullable values are preceded by an int marker: 0 for null, 1 when a value follows
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(PaymentTransaction::class.java.classLoader),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) Challenge.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    // Nested payload that is only parcelled inline by the parent after a presence marker. Its own
    // layout is a marker plus width, a marker plus height, then four strings.
    data class Challenge(
        @SerializedName("width") val width: Int?,
        @SerializedName("height") val height: Int?,
        @SerializedName("url") val url: String?,
        @SerializedName("access_token") val accessToken: String?,
        @SerializedName("raw") val raw: String?,
        @SerializedName("transaction_id") val transactionId: String?
    ) : Parcelable {
        // Reads back what `writeToParcel` below wrote. For example, a width of 300 arrives as the
        // ints 1, 300, while a null width arrives as a single 0.
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        // Must stay in step with the Parcel constructor above. A missing marker would shift every
        // later read by one int.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (width == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(width)
            }
            if (height == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(height)
            }
            parcel.writeString(url)
            parcel.writeString(accessToken)
            parcel.writeString(raw)
            parcel.writeString(transactionId)
        }

        // Returns 0 because no file descriptors or other special objects are written.
        override fun describeContents(): Int {
            return 0
        }

        // The companion is named `CREATOR` so Android can find it when unparcelling. The parent
        // also calls it directly after reading the challenge marker.
        companion object CREATOR : Parcelable.Creator<Challenge> {
            override fun createFromParcel(parcel: Parcel): Challenge {
                return Challenge(parcel)
            }

            /**
             * Only allocates a typed array of nulls; Android fills it when unparcelling arrays.
             */
            override fun newArray(size: Int): Array<Challenge?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Mirror of the Parcel constructor. For example, amount 25.0, statusId null and orderId 9
    // start the stream as 1, 25.0, message, error, paymentType, 0, 1, 9.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
        parcel.writeString(message)
        parcel.writeString(messageGatewayError)
        // `writeParcelable` records the class along with the value, which lets `readParcelable`
        // rebuild it with this class's class loader.
        parcel.writeParcelable(paymentType, flags)
        if (statusId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(statusId)
        }
        if (orderId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orderId)
        }
        parcel.writeString(gateway) // Serializar "gateway" como String
        parcel.writeString(gatewayId)
        parcel.writeString(acquirer)
        parcel.writeString(acquirerId)
        parcel.writeString(tid)
        parcel.writeString(nsu)
        parcel.writeString(authorizationCode)
        parcel.writeString(origin)
        parcel.writeString(authentication3ds)
        // The three optional ids each get their own marker. For example, billetId null and pixId 7
        // produce 1 plus the installment id if present, then 0, then 1, 7.
        if (orderInstallmentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orderInstallmentId)
        }
        if (billetId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(billetId)
        }
        if (pixId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pixId)
        }
        parcel.writeString(creditCardInstantBuyKey) // Serializar "creditCardInstantBuyKey" como String
        parcel.writeString(authenticationUrl)
        parcel.writeString(antiFraudAutoReview)
        parcel.writeString(deepLink) // Serializar "deepLink" como String
        // The challenge is written with `writeToParcel` rather than `writeParcelable`, so no class
        // name is stored. That is why the reader checks the marker and then calls
        // `Challenge.CREATOR` itself.
        if (challenge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            challenge.writeToParcel(parcel, flags)
        }
        // The final three strings close the stream, and the constructor reads them last in this
        // same order.
        parcel.writeString(billetExpirationDate)
        parcel.writeString(billetBarCode)
        parcel.writeString(checkoutUrl) // Serializar "checkoutUrl" como String
    }

    // Returns 0 here too, since nothing written needs special handling.
    override fun describeContents(): Int {
        return 0
    }

    // Entry point Android uses to rebuild instances from a Parcel. It delegates to the secondary
    // constructor.
    companion object CREATOR : Parcelable.Creator<PaymentTransaction> {
        override fun createFromParcel(parcel: Parcel): PaymentTransaction {
            return PaymentTransaction(parcel)
        }

        /**
         * Allocates an empty typed array for Parcel array reads.
         */
        override fun newArray(size: Int): Array<PaymentTransaction?> {
            return arrayOfNulls(size)
        }
    }
}
