/*
 * Contract that sets the user's name, email and photo URL, each of which may be null.
 */
package com.jalneno.view

interface ProfileView {
    fun setUserName(name: String?)
    fun setUserEmail(email: String?)
    fun setUserImage(photoUrl: String?)
}
