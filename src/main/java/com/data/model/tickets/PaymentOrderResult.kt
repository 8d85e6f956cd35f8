/*
 * Holds a payment order response whose fields Gson maps by the JSON names, and passes it between
 * Android components as a Parcelable. The write and read methods must handle the same fields in
 * the same order. That order is two strings, three nullable ints each behind a 0/1 presence flag,
 * the creation string, and then the optional transaction list as a flag, a count and one
 * parcelable per entry.
 */
package com.data.model.tickets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentOrderResult(
    @SerializedName("message") val message: String?,
    @SerializedName("payment_type") val paymentType: String?,
    @SerializedName("status_id") val statusId: Int?,
    @SerializedName("order_id") val orderId: Int?,
    @SerializedName("installment") val installment: Int?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("transactions") val transactions: List<PaymentTransaction>?
) : Parcelable {
    /**
     * No file descriptors are written, so the content flags are zero.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
        dest.writeString(paymentType)
        // A Parcel has no null int, so a flag goes before each nullable Int; for example, statusId
        // 5 writes 1 then 5, while null writes only 0.
        if (statusId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(statusId)
        }
        if (orderId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(orderId)
        }
        if (installment == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(installment)
        }
        dest.writeString(createdAt)
        if (transactions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count tells the reader how many parcelables follow the presence flag.
            dest.writeInt(transactions.size)
            transactions.forEach { dest.writeParcelable(it, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<PaymentOrderResult> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): PaymentOrderResult {
            val message = parcel.readString()
            val paymentType = parcel.readString()

            // The flag is read first and the value only when the flag is non-zero, mirroring the
            // writer; reading out of order would shift every later field.
            val statusId = if (parcel.readInt() == 0) null else parcel.readInt()
            val orderId = if (parcel.readInt() == 0) null else parcel.readInt()
            val installment = if (parcel.readInt() == 0) null else parcel.readInt()

            val createdAt = parcel.readString()

            val transactions = if (parcel.readInt() == 0) null else ArrayList<PaymentTransaction?>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(parcel.readParcelable<PaymentTransaction>(PaymentOrderResult::class.java.classLoader))
                }
            }

            return PaymentOrderResult(
                message,
                paymentType,
                statusId,
                orderId,
                installment,
                createdAt,
                transactions as List<PaymentTransaction>?
            )
        }

        override fun newArray(size: Int): Array<PaymentOrderResult?> = arrayOfNulls(size)
    }
}
