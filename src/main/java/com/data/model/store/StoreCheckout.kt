/*
 * Carries a store checkout's fields, which Gson maps to snake_case JSON keys, and lets Android
 * components pass it as a Parcelable. Parcel values carry no names, so writeToParcel and CREATOR
 * must handle the fields in the same order.
 */
package com.data.model.store

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class StoreCheckout(
    @SerializedName("store_id")
    var storeId: Int = -1,
    @SerializedName("ticketeira_id")
    var ticketeiraId: Int = -1,
    @SerializedName("address_id")
    var addressId: Int = -1,
    @SerializedName("comment")
    var comment: String = "",
    @SerializedName("coupon")
    var coupon: String = "",
    @SerializedName("payment_code")
    var paymentCode: String = "",
    @SerializedName("shipping_title")
    var shippingTitle: String = "",
    @SerializedName("shipping_code")
    var shippingCode: String = "",
    @SerializedName("shipping_cost")
    var shippingCost: Double = 0.toDouble(),
    @SerializedName("platform")
    var platform: String = "android"
) : Parcelable {

    override fun describeContents(): Int {
        // 0 means none of the written values is a file descriptor.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Fields are written in constructor order; createFromParcel reads them back by position,
        // so a new field goes in the same place in both.
        dest.writeInt(storeId)
        dest.writeInt(ticketeiraId)
        dest.writeInt(addressId)
        dest.writeString(comment)
        dest.writeString(coupon)
        dest.writeString(paymentCode)
        dest.writeString(shippingTitle)
        dest.writeString(shippingCode)
        dest.writeDouble(shippingCost)
        dest.writeString(platform)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreCheckout> = (object : Parcelable.Creator<StoreCheckout> {

            override fun createFromParcel(source: Parcel): StoreCheckout =
                StoreCheckout(
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readDouble(),
                    source.readString()!!
                )

            override fun newArray(size: Int): Array<StoreCheckout?> = arrayOfNulls(size)
        })
    }
}
