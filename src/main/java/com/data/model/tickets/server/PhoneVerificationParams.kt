/*
 * Phone verification request that Gson can serialize and Android can pass through a Parcel as
 * three nullable strings.
 */
package com.data.model.tickets.server

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PhoneVerificationParams(
    @SerializedName("phone")
    var phone: String? = null,
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("provider")
    var provider: String? = null
) : Parcelable {
    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phone)
        parcel.writeString(code)
        parcel.writeString(provider)
    }

    companion object CREATOR: Parcelable.Creator<PhoneVerificationParams>{
        override fun createFromParcel(parcel: Parcel): PhoneVerificationParams {
            // Reads the strings back in the order writeToParcel wrote them (phone, code,
            // provider); changing either side's order would swap the values.
            return PhoneVerificationParams(parcel.readString(),parcel.readString(),parcel.readString())
        }

        override fun newArray(size: Int): Array<PhoneVerificationParams?> {
            return arrayOfNulls(size)
        }
    }
}
