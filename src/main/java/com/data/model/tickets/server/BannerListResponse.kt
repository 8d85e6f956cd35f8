/*
 * Makes a BaseResponse that carries a nullable banner list Parcelable, so it can pass through an
 * Android Parcel. createFromParcel must read fields in exactly the order writeToParcel writes
 * them: flag, size, then each banner.
 */
package com.data.model.tickets.server

import android.os.Parcel
import android.os.Parcelable
import com.data.model.store.server.BaseResponse
import com.data.model.tickets.Banner

data class BannerListResponse(val result: List<Banner>?) : BaseResponse(), Parcelable {

    // A leading 0/1 flag marks a null list, followed by the size and each banner
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (result == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(result.size)
            for (banner in result) {
                // Each banner writes itself inline rather than as a typed parcelable, so reading
                // it back must call Banner.CREATOR directly.
                banner.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BannerListResponse> {
        override fun createFromParcel(parcel: Parcel): BannerListResponse {
            val list: ArrayList<Banner>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    list.add(Banner.CREATOR.createFromParcel(parcel))
                }
            }
            return BannerListResponse(list)
        }

        override fun newArray(size: Int): Array<BannerListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
