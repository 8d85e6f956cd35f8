/*
 * Contract for a store product screen: it shows a ProductDetail, shares it by name and URL, and
 * shows loading and an error dialog.
 */
package com.jalneno.view

import com.afollestad.materialdialogs.MaterialDialog
import com.data.model.store.ProductDetail

interface ProductDetailView {
    fun setData(productDetail: ProductDetail)
    fun showErrorDialog(content: String?, positiveText: Int?, negativeText: Any?, onPositive: ((MaterialDialog) -> Unit)?)
    fun showLoading()
    fun hideLoading()
    fun shareProduct(name: String, url: String)
}
