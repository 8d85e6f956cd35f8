/*
 * Keeps an ordered list of bottom-navigation item ids with no duplicates, the last one being
 * current, and writes it to a Parcel so it survives saved state.
 */
package com.jalneno.ui

import android.os.Parcel
import android.os.Parcelable

data class BottomNavHistory(private val backStack: ArrayList<Int> = arrayListOf()) : Parcelable {

    val size get() = backStack.size

    fun isEmpty() = backStack.isEmpty()
    fun isNotEmpty() = backStack.isNotEmpty()

    /**
     * Pushing an id already present moves it to the end instead of adding a copy: pushing 2 onto
     * [1,2,3] gives [1,3,2].
     */
    fun push(entry: Int) {
        if (backStack.contains(entry)) {
            backStack.remove(entry)
            backStack.add(entry)
        } else {
            backStack.add(entry)
        }
    }

    fun pop(exit: Int) {
        backStack.remove(exit)
    }

    /**
     * Throws NoSuchElementException when the list is empty; check isEmpty first.
     */
    fun current(): Int = backStack.last()

    fun clear() {
        backStack.clear()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the count and then each id; createFromParcel reads them in the same order, so both
     * must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(backStack.size)
        backStack.forEach { parcel.writeInt(it) }
    }

    class Creator() : Parcelable.Creator<BottomNavHistory> {
        override fun createFromParcel(parcel: Parcel): BottomNavHistory {
            val size = parcel.readInt()
            val backStack = arrayListOf<Int>()
            for (i in 0 until size) {
                backStack.add(parcel.readInt())
            }
            return BottomNavHistory(backStack)
        }

        override fun newArray(size: Int): Array<BottomNavHistory?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BottomNavHistory> = Creator()
    }
}
