package com.data.model.tickets.server

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CollegeResult(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("displayed_name")
    val displayed_name: String?
) : Parcelable
