/*
 * A Parcelable wrapper around a single category name that is written and read as one string.
 */
package com.data.model.tickets.server

import android.os.Parcel
import android.os.Parcelable

data class CategoryResult(val name: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoryResult> {
        override fun createFromParcel(parcel: Parcel): CategoryResult {
            // The !! throws if the parcel yields a null string, because name cannot be null.
            return CategoryResult(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CategoryResult?> {
            return arrayOfNulls(size)
        }
    }
}
