/*
 * Holds one ticket's event, ticket, receiver, sender and seat data and writes it to and reads it
 * from an Android Parcel. writeToParcel and Creator.createFromParcel must handle the fields in
 * exactly the same order. Booleans travel as ints, and the optional event date list travels as a
 * presence flag, then a count, then the items. A field added on one side must be added at the same
 * position on the other, or every later read is shifted. CREATOR gives the framework access to the
 * Creator.
 */
package com.data.model.tickets

import android.os.Parcel
import android.os.Parcelable

data class MyTicketDetail(
    //event
    var event_name: String,
    var event_address: String,
    var event_place: String,
    //ticket
    var order_id: Int,
    var ticketId: Int,
    var photo: String?,
    var title: String,
    var date: String,
    var hour: String,
    var type: String,
    var qrcode: String,
    var allotment: String,
    var value: Double,
    //receiver
    var receiver_fullname: String?,
    var receiver_photo: String?,
    var receiver_email: String?,
    var receiver_facebook: String?,
    //sender
    var sender_fullname: String?,
    var transfer_created_at: String?,
    var is_transferable: Boolean,
    var is_owner: Boolean,

    var order_status_id: Int,
    val eventDates: List<EventDate>?,
    //seat
    val seat: String?,
    var description: String?
) : Parcelable {

    /**
     * This write order is the format that Creator.createFromParcel reads back; nullable strings
     * pass through writeString as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(event_name)
            writeString(event_address)
            writeString(event_place)
            writeInt(order_id)
            writeInt(ticketId)
            writeString(photo)
            writeString(title)
            writeString(date)
            writeString(hour)
            writeString(type)
            writeString(qrcode)
            writeString(allotment)
            writeDouble(value)
            //receiver
            writeString(receiver_fullname)
            writeString(receiver_photo)
            writeString(receiver_email)
            writeString(receiver_facebook)

            writeString(sender_fullname)
            writeString(transfer_created_at)
            // Parcel gets 1 or 0 here, and the reader turns it back into a Boolean with readInt()
            // != 0.
            writeInt(if (is_transferable) 1 else 0)
            writeInt(if (is_owner) 1 else 0)

            writeInt(order_status_id)

            // presence flag, then size and items
            if (eventDates == null) {
                // A null list writes only the 0 flag, so the reader skips size and items; an empty
                // list writes 1 and then size 0.
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(eventDates.size)
                // Each EventDate writes itself inline, so its layout must match what
                // EventDate.CREATOR reads.
                eventDates.forEach { eventDate ->
                    eventDate.writeToParcel(this, flags)
                }
            }

            writeString(seat)

            writeString(description)

        }
    }

    /**
     * Returns no special content flags for this object.
     */
    override fun describeContents(): Int {
        return 0
    }


    class Creator : Parcelable.Creator<MyTicketDetail> {

        override fun createFromParcel(parcel: Parcel): MyTicketDetail {
            with(parcel) {

                // Reads mirror the write order one for one; reading a field out of turn would
                // misalign every value after it.
                val event_name = readString()
                val event_address = readString()
                val event_place = readString()
                val order_id = readInt()
                val ticketId = readInt()
                val photo = readString()
                val title = readString()
                val date = readString()
                val hour = readString()
                val type = readString()
                val qrcode = readString()
                val allotment = readString()
                val value = readDouble()

                val receiver_fullname = readString()
                val receiver_photo = readString()
                val receiver_email = readString()
                val receiver_facebook = readString()


                val sender_fullname = readString()
                val transfer_created_at = readString()
                val is_transferable = readInt() != 0
                val is_owner = readInt() != 0

                val order_status_id = readInt()


                // For example, flag 1 and size 2 rebuild a two-element list, while flag 0 gives
                // null, so null stays distinct from an empty list.
                val eventDates = if (readInt() == 0) null else {
                    val size = readInt()
                    ArrayList<EventDate>(size).apply {
                        for (i in 0 until size) {
                            add(EventDate.CREATOR.createFromParcel(parcel))
                        }
                    }
                }

                val seat = readString()

                val description = readString()

                // Non-null properties are asserted with !!, so a parcel carrying null in one of
                // those slots throws NullPointerException here; nullable properties pass through
                // as read.
                return MyTicketDetail(
                    event_name!!,
                    event_address!!,
                    event_place!!,
                    order_id,
                    ticketId,
                    photo,
                    title!!,
                    date!!,
                    hour!!,
                    type!!,
                    qrcode!!,
                    allotment!!,
                    value,

                    receiver_fullname,
                    receiver_photo,
                    receiver_email,
                    receiver_facebook,


                    sender_fullname,
                    transfer_created_at,
                    is_transferable,
                    is_owner,

                    order_status_id,

                    eventDates,

                    seat,
                    description
                )

            }
        }

        /**
         * Lets the framework allocate typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<MyTicketDetail?> {
            return arrayOfNulls(size)
        }
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyTicketDetail> = Creator()

    }


}
