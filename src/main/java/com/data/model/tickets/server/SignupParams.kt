package com.data.model.tickets.server

import com.google.gson.annotations.SerializedName

data class SignupParams @JvmOverloads constructor(
    @SerializedName("name")
    val name: String?,
    @SerializedName("lastname")
    val lastname: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("email_confirmation")
    val emailConfirmation: String?,
    @SerializedName("password")
    val password: String?,
    @SerializedName("password_confirmation")
    val passwordConfirmation: String?,
    @SerializedName("cpf")
    val cpf: String?,
    @SerializedName("date_birth")
    val dateBirth: String?,
    @SerializedName("gender_id")
    val genderId: Int?,
    @SerializedName("college_id")
    val collegeId: Int?,
    @SerializedName("facebook_id")
    val facebookId: String? = null
)
