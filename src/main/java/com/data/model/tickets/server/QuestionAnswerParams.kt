package com.data.model.tickets.server

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The answers given for one ticket of the order, keyed by the ticket id and its place in the list.
 */
@Parcelize
data class QuestionAnswerParams(
    @SerializedName("event_ticket_id")
    val event_ticket_id: String,
    @SerializedName("answers")
    val answers: MutableList<AnswersParams>,
    @SerializedName("ticket_list_position")
    val ticket_list_position: Int?
) : Parcelable
