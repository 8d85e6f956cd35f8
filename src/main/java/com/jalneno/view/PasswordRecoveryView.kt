/*
 * Contract with only the loading show and hide calls for password recovery.
 */
package com.jalneno.view

interface PasswordRecoveryView {
    fun showLoading()
    fun hideLoading()
}
