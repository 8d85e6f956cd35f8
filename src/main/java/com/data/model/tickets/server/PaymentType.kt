/*
 * Holds a Gson-mapped payment type id and name and implements Parcelable by hand.
 */
package com.data.model.tickets.server

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PaymentType(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentType> {
        override fun createFromParcel(parcel: Parcel): PaymentType {
            // The fields are read in the order writeToParcel writes them, the int and then the
            // string, and a null name throws here because of the non-null assertion.
            return PaymentType(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PaymentType?> {
            return arrayOfNulls(size)
        }
    }
}
