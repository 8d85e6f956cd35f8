package com.data.model.tickets.server

/**
 * Posted when a Facebook sign-in finishes on the Facebook side, so the sign-in screen can go on.
 */
class FacebookWrapperLogin
