package com.data.model.tickets.server

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One answer: free text in answer, or the chosen options in question_option_id.
 */
@Parcelize
data class AnswersParams(
    @SerializedName("question_id")
    val question_id: String,
    @SerializedName("answer")
    val answer: String?,
    @SerializedName("question_option_id")
    val question_option_id: List<String>?
) : Parcelable
