/*
 * Describes one payment installment option. Gson fills it from the description, amount,
 * installment, installment_amount and interest keys, and it is flattened into an Android Parcel
 * for transport.
 */
package com.data.model.tickets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Installment(
	@SerializedName("description")
	val description: String,
	@SerializedName("amount")
	val amount: Double?,
	@SerializedName("installment")
	val installment: Int?,
	@SerializedName("installment_amount")
	val installmentAmount: Double?,
	@SerializedName("interest")
	val interest: Double?
): Parcelable {
	/**
	 * Reads values in exactly the order writeToParcel writes them; each nullable number is
	 * preceded by an int flag, where 0 means null and no value follows.
	 */
	constructor(source: Parcel) : this(
		source.readString()!!,
		if (source.readInt() == 0) null else source.readDouble(),
		if (source.readInt() == 0) null else source.readInt(),
		if (source.readInt() == 0) null else source.readDouble(),
		if (source.readInt() == 0) null else source.readDouble()
	)

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		with(dest) {
			writeString(description)
			// For example, an amount of 100.0 writes int 1 then double 100.0, while a null amount
			// writes only int 0.
			if (amount == null) writeInt(0) else {
				writeInt(1)
				writeDouble(amount)
			}
			if (installment == null) writeInt(0) else {
				writeInt(1)
				writeInt(installment)
			}
			if (installmentAmount == null) writeInt(0) else {
				writeInt(1)
				writeDouble(installmentAmount)
			}
			if (interest == null) writeInt(0) else {
				writeInt(1)
				writeDouble(interest)
			}
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Installment> = object : Parcelable.Creator<Installment> {
			override fun createFromParcel(source: Parcel): Installment = Installment(source)
			override fun newArray(size: Int): Array<Installment?> = arrayOfNulls(size)
		}
	}
}
