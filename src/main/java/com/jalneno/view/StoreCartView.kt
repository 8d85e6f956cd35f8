/*
 * Contract for a store cart. It shows StoreCartItem entries and the cart values, and toggles
 * continuing. It can show a minimum tax balloon, open the address view or start sign in.
 */
package com.jalneno.view

import com.data.model.store.StoreCartItem
import com.data.model.store.server.StoreCartResponse

interface StoreCartView {
    fun submitProductsList(cart_items: List<StoreCartItem>)
    fun setValues(cart: StoreCartResponse.Cart)
    fun showLoading()
    fun hideLoading()
    /**
     * Receives a single visibility Int for the screen.
     */
    fun setVisibility(visibility: Int)
    fun continueButtonEnabled(enabled: Boolean)
    fun showUserAddressView()
    fun initMinimumTaxBalloon()
    fun startSignIn()
}
