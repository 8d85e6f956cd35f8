/*
 * Contract with only the loading show and hide calls for liked events.
 */
package com.jalneno.view

interface LikedEventsView {
    fun showLoading()
    fun hideLoading()
}
