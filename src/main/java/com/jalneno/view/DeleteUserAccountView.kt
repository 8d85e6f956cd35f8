/*
 * Contract with a single member, which shows a loading state.
 */
package com.jalneno.view

interface DeleteUserAccountView {
    fun showLoading()
}
