/*
 * Card summary that can travel through Android Parcels. writeToParcel and createFromParcel must
 * keep one field order: id, flag, holder name, first digits, last digits. Adding or reordering a
 * field in only one of them misreads every field after it.
 */
package com.data.model.tickets.server

import android.os.Parcel
import android.os.Parcelable

data class UserCardResult(
    val id: Int,
    val flag: String,
    val holder_name: String,
    val first_digits: String,
    val last_digits: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(flag)
        parcel.writeString(holder_name)
        parcel.writeString(first_digits)
        parcel.writeString(last_digits)
    }

    /**
     * Returns 0 because no special contents such as file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserCardResult> {
        override fun createFromParcel(parcel: Parcel): UserCardResult {
            // Reads fields in the order writeToParcel wrote them. The !! makes a null string in
            // the parcel throw instead of building a card.
            return UserCardResult(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Slots start null, as Parcelable.Creator expects.
         */
        override fun newArray(size: Int): Array<UserCardResult?> {
            return arrayOfNulls(size)
        }
    }
}
