/*
 * Carries one ticket's display fields and its detail entries, and lets Android pass the ticket
 * between components as a Parcel. writeToParcel and CREATOR.createFromParcel must handle fields in
 * exactly the same order, including the flag ahead of the nullable quantity and the count ahead of
 * the details.
 */
package com.data.model.tickets

import android.os.Parcel
import android.os.Parcelable

data class MyTicket(
    val id: Int,
    val photo: String?,
    val cover: String?,
    val title: String?,
    val date: String?,
    val hour: String?,
    val place: String?,
    val address: String?,
    val quantity: Int?,
    val myTicketDetailList: List<MyTicketDetail>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(id)
            writeString(photo)
            writeString(cover)
            writeString(title)
            writeString(date)
            writeString(hour)
            writeString(place)
            writeString(address)
            // presence flag, followed by the value when present
            if (quantity == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(quantity)
            }
            // The count tells the reader how many details follow; a list of two writes 2, then
            // both details in order.
            writeInt(myTicketDetailList.size)
            for (myTicketDetail in myTicketDetailList) {
                // Each detail writes itself into the same parcel, so MyTicketDetail.CREATOR must
                // read back exactly what it writes.
                myTicketDetail.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<MyTicket> {
        override fun createFromParcel(inParcel: Parcel): MyTicket {
            return with(inParcel) {
                MyTicket(
                    readInt(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else readInt(),
                    MutableList(readInt()) {
                        // Runs once per counted entry, in list order, each reading from where the
                        // previous one stopped.
                        MyTicketDetail.CREATOR.createFromParcel(this)
                    }
                )
            }
        }

        /**
         * Returns an all-null array of the requested size.
         */
        override fun newArray(size: Int): Array<MyTicket?> {
            return arrayOfNulls(size)
        }
    }
}
