/*
 * Holds one event's details and lets Android pass it between components by flattening every field
 * into a Parcel and rebuilding it from one. writeToParcel writes the fields in declaration order,
 * and the Parcel constructor reads them back in exactly that order. The two must therefore change
 * together: adding, removing or reordering a field on only one side shifts every later read.
 * CREATOR calls the Parcel constructor, which uses the companion helper readParcelableList to
 * rebuild the dates and agencies lists.
 */
package com.data.model.tickets

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class EventDetail(
    val id: Int,
    val date: String?,
    val dates: List<EventDate>?,
    val hour: String?,
    val label: String?,
    val name: String?,
    val slug: String?,
    val cover: String?,
    val place: String?,
    val latitude: Double?,
    val longitude: Double?,
    val zipcode: String?,
    val address: String?,
    val city: String?,
    val show_maps: Boolean?,
    val category: String?,
    val payment_credit: Boolean?,
    val payment_billet: Boolean?,
    val payment_ame: Boolean?,
    val payment_checkout: Boolean,
    val full_address: String?,
    val description: String,
    val salesClosed: Boolean,
    val salesStartDate: Date?,
    val seats_enable: Boolean,
    val agencies: List<Agency>,
    val event_start_millis: Long,
    val event_end_millis: Long?,
    var user_liked: Boolean
) : Parcelable {
    /**
     * Each `if (parcel.readInt() == 0) null else ...` first consumes the presence flag and reads
     * the value only when the flag is non-zero. For example, a null latitude costs one int, while
     * a present one costs an int 1 plus a double. Nullable strings need no flag because readString
     * returns null for a string written as null. description is forced non-null with !!, so a
     * parcel holding null there throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else readParcelableList<EventDate>(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readSerializable() as Date?,
        parcel.readInt() != 0,
        readParcelableList<Agency>(parcel),
        parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(date)
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        if (dates == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the items so that readParcelableList knows how many
            // writeParcelable entries to read. An empty list writes 1 then 0 and reads back as an
            // empty list, which stays distinct from null.
            parcel.writeInt(dates.size)
            for (item in dates) {
                parcel.writeParcelable(item, flags)
            }
        }
        parcel.writeString(hour)
        parcel.writeString(label)
        parcel.writeString(name)
        parcel.writeString(slug)
        parcel.writeString(cover)
        parcel.writeString(place)
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }
        parcel.writeString(zipcode)
        parcel.writeString(address)
        parcel.writeString(city)
        if (show_maps == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A Boolean? takes two ints, the presence flag and then 1 or 0. True is written as
            // 1,1, false as 1,0, and null as a single 0.
            parcel.writeInt(if (show_maps) 1 else 0)
        }
        parcel.writeString(category)
        if (payment_credit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (payment_credit) 1 else 0)
        }
        if (payment_billet == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (payment_billet) 1 else 0)
        }
        if (payment_ame == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (payment_ame) 1 else 0)
        }
        parcel.writeInt(if (payment_checkout) 1 else 0)
        parcel.writeString(full_address)
        parcel.writeString(description)
        parcel.writeInt(if (salesClosed) 1 else 0)
        // writeSerializable accepts null and readSerializable gives it back, so salesStartDate
        // needs no presence flag.
        parcel.writeSerializable(salesStartDate)
        parcel.writeInt(if (seats_enable) 1 else 0)
        // agencies is non-null, so it gets only the size prefix, matching the direct
        // readParcelableList<Agency> call in the constructor.
        parcel.writeInt(agencies.size)
        for (item in agencies) {
            parcel.writeParcelable(item, flags)
        }
        parcel.writeLong(event_start_millis)
        if (event_end_millis == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(event_end_millis)
        }
        parcel.writeInt(if (user_liked) 1 else 0)
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventDetail> = object : Parcelable.Creator<EventDetail> {
            // Delegates to the Parcel constructor, which must read the fields in the same order
            // writeToParcel wrote them.
            override fun createFromParcel(parcel: Parcel): EventDetail {
                return EventDetail(parcel)
            }

            override fun newArray(size: Int): Array<EventDetail?> {
                return arrayOfNulls(size)
            }
        }

        // Reads a size-prefixed list of parcelables written one by one with writeParcelable
        @Suppress("UNCHECKED_CAST")
        private fun <T : Parcelable> readParcelableList(parcel: Parcel): ArrayList<T> {
            // If the parcel is read out of step, this can be any int; a negative value makes the
            // ArrayList constructor throw IllegalArgumentException.
            val size = parcel.readInt()
            val list = ArrayList<T>(size)
            for (i in 0 until size) {
                // Items are loaded with EventDetail's class loader so that the EventDate and
                // Agency classes can be resolved while unparcelling.
                list.add(parcel.readParcelable<T>(EventDetail::class.java.classLoader) as T)
            }
            return list
        }
    }
}
