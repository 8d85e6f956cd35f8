/*
 * Describes a ticket with its prices, allotment, optional seat and the group of event dates it
 * belongs to, and makes it Parcelable by hand. The group and its dates are written inline through
 * their own writeToParcel rather than as separate parcelables. The reader must therefore call the
 * matching createFromParcel at exactly the same point in the stream.
 */
package com.data.model.tickets

import android.os.Parcel
import android.os.Parcelable

data class Ticket(
    val id: Int,
    val name: String,
    val price: Double,
    val tax: Double,
    val allotment: Int,
    val allotment_name: String,
    val tax_value: Double,
    val unit_price: Double,
    var seat: String?,
    val event_ticket_group: EventTicketGroup
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeDouble(price)
        dest.writeDouble(tax)
        dest.writeInt(allotment)
        dest.writeString(allotment_name)
        dest.writeDouble(tax_value)
        dest.writeDouble(unit_price)
        // seat is the only nullable string; name and allotment_name are read back with !!, so a
        // null there would throw.
        dest.writeString(seat)
        event_ticket_group.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<Ticket> {
        override fun createFromParcel(parcel: Parcel): Ticket {
            return Ticket(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                EventTicketGroup.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Ticket?> = arrayOfNulls(size)
    }

    data class EventTicketGroup(
        val id: Int,
        val name: String,
        val event_dates: List<EventDate>
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
            dest.writeString(name)
            // The date count comes first so the reader's repeat knows how many inline EventDate
            // records follow; an empty list writes only 0.
            dest.writeInt(event_dates.size)
            event_dates.forEach { it.writeToParcel(dest, flags) }
        }

        companion object CREATOR : Parcelable.Creator<EventTicketGroup> {
            override fun createFromParcel(parcel: Parcel): EventTicketGroup {
                return EventTicketGroup(
                    parcel.readInt(),
                    parcel.readString()!!,
                    ArrayList<EventDate>().apply {
                        // Reads the count written before the dates, then builds each date in turn
                        // from the same parcel.
                        repeat(parcel.readInt()) {
                            add(EventDate.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<EventTicketGroup?> = arrayOfNulls(size)
        }
    }
}
