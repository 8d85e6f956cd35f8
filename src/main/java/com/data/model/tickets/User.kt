/*
 * Holds a user account record as constructor properties with no behaviour of its own. Only id and
 * email are non-null, so every other field may be missing. Because User is a plain class and not a
 * data class, equality is by reference.
 */
package com.data.model.tickets

import com.data.model.AccountDeleteDetails
import com.data.model.tickets.server.Status
import java.util.Date

/**
 * Four properties are var: phoneVerified, the two like counts and userDelete. Code holding an
 * instance can change those in place, while all the other fields stay fixed.
 */
class User(val id: Int,
           val name: String?,
           val lastName: String?,
           val fullName: String?,
           val email: String,
           var phoneVerified: String?,
           val cpf: String?,
           val emailCheckDate: Date?,
           val birthDate: Date?,
           val status: Status?,
           val gender: String?,
           val genderId: Int?,
           val college: String?,
           val collegeId: Int?,
           val token: String?,
           val facebookId: String?,
           val photo: String?,
           val facebook_photo: String?,
           var totalAgenciesLikes: Int?,
           var totalEventsLikes: Int?,
           val phoneVerifiedMaskedHide: String?,
           val device: String?,
           val action: String?,
           var userDelete: AccountDeleteDetails?)
