/*
 * Holds one event's ticket-sale settings: purchase limits, installment and interest values, and
 * flags for each payment method. Gson fills the fields from JSON keys named in the annotations,
 * and the Parcelable code carries an instance between Android components. The secondary
 * constructor must read values in exactly the order writeToParcel writes them, so any field added,
 * removed or reordered has to change in both places. Each nullable Boolean takes a presence int,
 * followed by a value int only when it is present.
 */
package com.data.model.tickets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EventOption(

    @field:SerializedName("limit_per_user") val limit: Int,
    @field:SerializedName("group_ticket") val groupTicket: Boolean?,
    @field:SerializedName("installment_quantity") val installmentQuantity: Int,
    @field:SerializedName("installment_interest") val installmentInterest: Double,
    @field:SerializedName("interest_from_number_of_quantity") val interestFromNumberOfQuantity: Int,
    @field:SerializedName("seats_enable") val seatsEnable: Boolean?,
    @field:SerializedName("payment_credit") val paymentCredit: Boolean,
    @field:SerializedName("payment_tap") val paymentTap: Boolean,
    @field:SerializedName("payment_billet") val paymentBillet: Boolean,
    @field:SerializedName("payment_credit_3ds") val paymentCredit3ds: Boolean?,
    @field:SerializedName("payment_ame") val paymentAme: Boolean,
    @field:SerializedName("payment_transfer") val paymentTransfer: Boolean,
    @field:SerializedName("payment_pix") val paymentPix: Boolean,
    @field:SerializedName("sub_event_in_list") val subEventInList: Boolean?,
    @field:SerializedName("sub_event_list_description") val subEventListDescription: String?,
    @field:SerializedName("installment_billet_interest") val installmentBilletInterest: Double,
    @field:SerializedName("payment_billet_max_installment") val paymentBilletMaxInstallment: Int,
    @field:SerializedName("payment_checkout") val paymentCheckout: Boolean

) : Parcelable {
    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel. For each nullable Boolean,
     * takeIf reads the presence flag, and only a nonzero flag leads to reading a second int. A
     * flag of 0 yields null and uses up one int. For example, groupTicket = false is written as 1,
     * 0 and read back as false, while null is written as a single 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt().takeIf { it != 0 }?.let {  parcel.readInt() != 0 },
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt().takeIf { it != 0 }?.let {  parcel.readInt() != 0 },
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt() != 0
    ) {
    }

    /**
     * Writes the fields in declaration order, with each Boolean stored as the int 1 or 0 because
     * this code writes no Boolean type of its own.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(limit)
        // The presence flag keeps null apart from false, so a missing value does not come back as
        // false.
        if (groupTicket != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (groupTicket!!) 1 else 0)
        }
        else {
            parcel.writeInt(0)
        }
        parcel.writeInt(installmentQuantity)
        parcel.writeDouble(installmentInterest)
        parcel.writeInt(interestFromNumberOfQuantity)
        if (seatsEnable != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (seatsEnable!!) 1 else 0)
        }
        else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (paymentCredit) 1 else 0)
        parcel.writeInt(if (paymentTap) 1 else 0)
        parcel.writeInt(if (paymentBillet) 1 else 0)
        if (paymentCredit3ds != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (paymentCredit3ds!!) 1 else 0)
        }
        else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (paymentAme) 1 else 0)
        parcel.writeInt(if (paymentTransfer) 1 else 0)
        parcel.writeInt(if (paymentPix) 1 else 0)
        if (subEventInList != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (subEventInList) 1 else 0)
        }
        else {
            parcel.writeInt(0)
        }
        // writeString accepts null, and readString in the constructor gives that null back for the
        // nullable description.
        parcel.writeString(subEventListDescription)
        parcel.writeDouble(installmentBilletInterest)
        parcel.writeInt(paymentBilletMaxInstallment)
        parcel.writeInt(if (paymentCheckout) 1 else 0)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild instances. createFromParcel hands off to the Parcel
     * constructor, and newArray returns an array of the given size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<EventOption> {
        override fun createFromParcel(parcel: Parcel): EventOption {
            return EventOption(parcel)
        }

        override fun newArray(size: Int): Array<EventOption?> {
            return arrayOfNulls(size)
        }
    }
}
