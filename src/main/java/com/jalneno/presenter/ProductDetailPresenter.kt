/*
 * Loads a store product, keeps it, and lets the user add it to the cart or share it.
 * fetchProductDetail shows loading and asks the interactor. onProductFetched stores the result,
 * requests the signed-in user's cart for the product's store, and fills the view. addToCart and
 * onShareClicked depend on that stored product.
 */
package com.jalneno.presenter

import com.data.interactor.StoreInteractor
import com.data.model.store.ProductDetail
import com.data.model.store.server.AddToCartRequest
import com.jalneno.CustomApplication
import com.jalneno.view.ProductDetailView
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject

class ProductDetailPresenter @Inject constructor(private val interactor: StoreInteractor) {

    /**
     * Null until onProductFetched runs; until then addToCart sends nothing and sharing does
     * nothing.
     */
    private var productDetail: ProductDetail? = null
    private lateinit var view: ProductDetailView


    fun takeView(view: ProductDetailView) {
        this.view = view
    }

    fun fetchProductDetail(productId: Int, storeId: Int) {
        view.showLoading()
        interactor.fetchProductDetail(productId, storeId)
    }

    fun onProductFetched(productDetail: ProductDetail) {
        this.productDetail = productDetail
        productDetail.storeId?.toInt()?.let {
            getCart(it)
        }
        view.setData(productDetail)
        view.hideLoading()
    }

    private fun getCart(storeId: Int) {
        // No request is made when no user is signed in.
        CustomApplication.application.user?.id?.let { interactor.fetchCart(storeId, it) }
    }

    fun addToCart(optionsMap: HashMap<Int, AddToCartRequest.Option>?, userId: Int) {
        view.showLoading()

        val list = ArrayList<AddToCartRequest.Option>()

        optionsMap?.entries?.forEach {
            list.add(it.value)
        }

        // The request is sent only when the stored product has both a store id and a product id;
        // otherwise loading stays shown.
        productDetail?.storeId?.toInt()?.let { storeId ->
            productDetail?.productId?.toInt()?.let { productId ->
                interactor.addToCart(
                    list,
                    userId,
                    storeId,
                    productId
                )
            }
        }
    }

    fun onShareClicked() {
        val description = "Veja \"${productDetail?.name}\" na Ingressa!\n\n"
        productDetail?.share?.let {
            view.shareProduct(
                description,
                it
            )
        }
    }

}
