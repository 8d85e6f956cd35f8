/*
 * Holds one event date, its formatted text, an optional map reference and an optional id, with
 * SerializedName keys mapping the JSON fields for Gson. It is parceled in field order, with a
 * presence flag before each nullable non-string value. The nested EventMap is written inline
 * through its own writeToParcel and read back by calling its Parcel constructor directly, so no
 * class name is stored for it.
 */
package com.data.model.tickets

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EventDate(
    @SerializedName("date") val date: String?,
    @SerializedName("date_formatted") val dateFormatted: String?,
    @SerializedName("event_map") val eventMap: EventMap?,
    @SerializedName("id") val id: Int?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.let { if (it.readInt() == 0) null else EventMap(it) },
        parcel.let { if (it.readInt() != 0) it.readInt() else null }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(dateFormatted)
        if (eventMap == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The map is written inline, without class info, so the reader must call
            // EventMap(parcel) and not readParcelable.
            eventMap.writeToParcel(parcel, flags)
        }
        if (id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventDate> {
        override fun createFromParcel(parcel: Parcel): EventDate {
            return EventDate(parcel)
        }

        override fun newArray(size: Int): Array<EventDate?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Wraps a single optional map key. Its parcel form is just that one string, so it can be
     * embedded inline inside EventDate.
     */
    data class EventMap(
        @SerializedName("map_key") val mapKey: String?
    ) : Parcelable {
        constructor(parcel: Parcel) : this(parcel.readString())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(mapKey)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<EventMap> {
            override fun createFromParcel(parcel: Parcel): EventMap {
                return EventMap(parcel)
            }

            override fun newArray(size: Int): Array<EventMap?> {
                return arrayOfNulls(size)
            }
        }
    }
}
