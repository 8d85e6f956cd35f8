/*
 * Carries four nullable lists of events, banners, agencies and stores through an Android Parcel.
 * writeToParcel writes each list in that fixed order as 0 for null, or as 1, then the size, then
 * every element. The Parcel constructor reads the same sequence back, so both must change
 * together.
 */
package com.data.model.tickets

import android.os.Parcel
import android.os.Parcelable
import com.data.model.store.Store

data class HomeLoadedData(
	val events: List<Event>?,
	val banners: List<Banner>?,
	val agencies: List<Agency>?,
	val stores: List<Store>?
) : Parcelable {
	constructor(source: Parcel) : this(
		if (source.readInt() != 0) {
			// List(n) runs the initializer n times in order, so elements are read one after
			// another; a size of 0 yields an empty list, not null.
			List(source.readInt()) {
				source.readParcelable<Event>(HomeLoadedData::class.java.classLoader) as Event
			}
		} else {
			null
		},
		if (source.readInt() != 0) {
			// Banners, agencies and stores are written by their own writeToParcel with no type
			// header, so each is read directly through its CREATOR.
			List(source.readInt()) { Banner.CREATOR.createFromParcel(source) }
		} else {
			null
		},
		if (source.readInt() != 0) {
			List(source.readInt()) { Agency.CREATOR.createFromParcel(source) }
		} else {
			null
		},
		if (source.readInt() != 0) {
			List(source.readInt()) { Store.CREATOR.createFromParcel(source) }
		} else {
			null
		}
	)

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (events == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(events.size)
			events.forEach { dest.writeParcelable(it, flags) }
		}

		if (banners == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(banners.size)
			banners.forEach { it.writeToParcel(dest, flags) }
		}

		if (agencies == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(agencies.size)
			agencies.forEach { it.writeToParcel(dest, flags) }
		}

		if (stores == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(stores.size)
			stores.forEach { it.writeToParcel(dest, flags) }
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<HomeLoadedData> = object : Parcelable.Creator<HomeLoadedData> {
			override fun createFromParcel(source: Parcel): HomeLoadedData = HomeLoadedData(source)
			override fun newArray(size: Int): Array<HomeLoadedData?> = arrayOfNulls(size)
		}
	}
}
