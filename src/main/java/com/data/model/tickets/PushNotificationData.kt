/*
 * Pairs an optional event id with a group flag.
 */
package com.data.model.tickets

data class PushNotificationData(
    val eventId: String?,
    val isGroup: Boolean
)
