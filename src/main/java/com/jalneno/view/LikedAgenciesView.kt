/*
 * Contract with only the loading show and hide calls for liked agencies.
 */
package com.jalneno.view

interface LikedAgenciesView {
    fun showLoading()
    fun hideLoading()
}
