/*
 * Contract holding only the loading show and hide calls for date selection.
 */
package com.jalneno.view

interface EventDateSelectionView {
    fun hideLoading()
    fun showLoading()
}
