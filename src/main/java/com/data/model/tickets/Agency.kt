/*
 * Agency crosses Android component boundaries as a Parcelable, written field by field and rebuilt
 * by CREATOR in that same order.
 */
package com.data.model.tickets

import android.os.Parcel
import android.os.Parcelable

data class Agency(
    val id: Int?,
    val name: String?,
    val slug: String?,
    val logo: String?,
    val user_liked: Boolean?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Int goes out as a 0/1 presence flag, followed by the value only when present,
        // so null and 0 stay distinct.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
        parcel.writeString(slug)
        parcel.writeString(logo)
        if (user_liked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean becomes an int behind its own flag; for example, false writes 1 then 0,
            // and null writes just 0.
            parcel.writeInt(if (user_liked) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Agency> {
        override fun createFromParcel(parcel: Parcel): Agency {
            // Kotlin evaluates these arguments left to right, which keeps each read in the order
            // writeToParcel wrote it.
            return Agency(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Agency?> = arrayOfNulls(size)
    }
}
