/*
 * Loads and edits a store's cart for the signed-in user and shows the result on StoreCartView.
 * fetchCart, onCouponEntered and updateItemQuantity show loading and pass requests to the
 * interactor. onCartFetched fills in the product list, the totals and the minimum-tax balloon,
 * then shows the content and hides loading. takeView must be called first.
 */
package com.jalneno.presenter

import android.view.View

import com.data.interactor.StoreInteractor
import com.data.model.store.server.StoreAddCouponRequest
import com.data.model.store.server.StoreCartResponse
import com.data.model.tickets.server.EditCartItemParams
import com.jalneno.CustomApplication
import com.jalneno.view.StoreCartView

import javax.inject.Inject

class StoreCartPresenter @Inject constructor(private val interactor: StoreInteractor) {

    private lateinit var view: StoreCartView

    fun takeView(view: StoreCartView) {
        this.view = view
    }

    fun fetchCart(storeId: Int) {
        // Without a signed-in user id, no request is made and sign-in starts instead.
        CustomApplication.application.user?.id?.let {
            with(view) {
                showLoading()
            }

            interactor.fetchCart(storeId, it)

        } ?: with(view) {
            startSignIn()
        }
    }

    fun onCouponEntered(coupon: String, storeId: Int) {

        // Blank or whitespace-only coupons are ignored and no loading is shown. The coupon is sent
        // as typed, without trimming.
        if (coupon.trim().isEmpty().not()) {

            view.showLoading()

            val couponParams = StoreAddCouponRequest(
                storeId = storeId,
                userId = CustomApplication.application.user?.id,
                coupon = coupon
            )

            interactor.addCoupon(couponParams)
        }

    }

    fun updateItemQuantity(storeId: Int, cartId: Int?, quantity: Int?) {

        // There is no signed-in check here, unlike in fetchCart, so a null user id is passed on.
        view.showLoading()

        val editCartItem = EditCartItemParams(
            storeId = storeId,
            ticketeiraId = CustomApplication.application.user?.id,
            cartId = cartId,
            quantity = quantity
        )

        interactor.editCartItem(editCartItem)
    }

    fun onCartFetched(cartResponse: StoreCartResponse) {
        cartResponse.cart?.products?.let { products ->
            view.submitProductsList(products)
        }

        cartResponse.cart?.let { cart ->
            view.setValues(cart)
        }

        if (cartResponse.cart?.minimumTax == true) {
            view.initMinimumTaxBalloon()
        }

        view.setVisibility(View.VISIBLE)
        view.hideLoading()
    }

}
