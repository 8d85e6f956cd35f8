/*
 * Banner travels as a Parcelable: seven strings, then a nested Event, written and read back in one
 * fixed order.
 */
package com.data.model.tickets

import android.os.Parcel
import android.os.Parcelable

data class Banner(
    val name: String,
    val description: String,
    val organization: String,
    val date_start: String,
    val date_end: String,
    val image: String,
    val link: String,
    val event: Event
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(organization)
        parcel.writeString(date_start)
        parcel.writeString(date_end)
        parcel.writeString(image)
        parcel.writeString(link)
        // writeParcelable stores Event's class name before its contents, so the read side can find
        // the matching creator.
        parcel.writeParcelable(event, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Banner> {
        override fun createFromParcel(parcel: Parcel): Banner {
            // Every read is forced with !!, so a null string or missing Event in the parcel throws
            // NullPointerException instead of producing a Banner. The class loader lets
            // readParcelable resolve Event.
            return Banner(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable<Event>(Banner::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<Banner?> {
            return  arrayOfNulls(size)
        }

    }
}
