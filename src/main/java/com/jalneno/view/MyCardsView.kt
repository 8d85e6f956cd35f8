/*
 * Contract that removes a card at an adapter position and shows loading.
 */
package com.jalneno.view

interface MyCardsView {
    fun deleteCardOnAdapter(position: Int)
    fun showLoading()
    fun hideLoading()
}
