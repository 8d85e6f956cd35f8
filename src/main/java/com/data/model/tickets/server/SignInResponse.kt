/*
 * Describes the JSON body returned for a sign-in request, which Gson maps through the
 * SerializedName keys. Top-level flags and a message wrap a nested Result that holds the account's
 * profile fields, counters and token. Several property names differ from their JSON keys, so a
 * rename must leave the annotation strings unchanged.
 */
package com.data.model.tickets.server

import com.data.model.AccountDeleteDetails
import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields without running the constructor's null checks, so a missing "message" or
 * "result" key can leave a non-null Kotlin property holding null at runtime.
 */
data class SignInResponse(
    @SerializedName("success")
    val success: Boolean,

    @SerializedName("merge")
    val mergeFacebook: Boolean,

    @SerializedName("migration")
    val migrationFacebook: Boolean,

    @SerializedName("message")
    val message: String,

    @SerializedName("result")
    val result: Result
) {
    /**
     * Only id, email and token are declared non-null; every other field may be absent. The like
     * counters stay Int?, so a missing count can be told apart from zero.
     */
    data class Result(
        @SerializedName("id")
        val id: Int,

        @SerializedName("name")
        val name: String?,

        @SerializedName("lastname")
        val lastname: String?,

        @SerializedName("email")
        val email: String,

        @SerializedName("phone_verified")
        val phoneVerified: String?,

        @SerializedName("cpf")
        val cpf: String?,

        @SerializedName("photo")
        val photo: String?,

        @SerializedName("date_verified")
        val dateVerified: String?,

        @SerializedName("date_birth")
        val dateBirth: String?,

        @SerializedName("facebook_id")
        val facebookId: String?,

        @SerializedName("college")
        val college: CollegeResult?,

        @SerializedName("status")
        val status: Status?,

        @SerializedName("gender")
        val gender: Gender?,

        @SerializedName("token")
        val token: String,

        @SerializedName("fullname")
        val fullName: String?,

        @SerializedName("facebook_photo")
        val facebookPhoto: String?,

        @SerializedName("phone_verified_masked")
        val phoneVerifiedMasked: String?,

        @SerializedName("total_agencies_likes")
        val totalAgenciesLikes: Int?,

        @SerializedName("total_events_likes")
        val totalEventsLikes: Int?,

        @SerializedName("phone_verified_masked_hide")
        val phoneVerifiedMaskedHide: String?,

        @SerializedName("device")
        val device: String?,

        @SerializedName("action")
        val action: String?,

        @SerializedName("user_delete")
        val userDelete: AccountDeleteDetails?
    )
}
