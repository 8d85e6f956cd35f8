/*
 * Wraps each store, cart, checkout, address and order request to storeService in a coroutine
 * launched on ioScope, so every method returns at once and delivers its result later through
 * postData. The methods share one pattern: call the service, test the response with
 * isStoreSuccess, and post the body, or a value picked from it, only when that test passes. Any
 * exception thrown inside a launch is posted as data itself and then followed by
 * handleError(null), so whoever consumes postData must tell results from Exception values by type.
 * No method here depends on another having run first, and the class keeps no fields of its own.
 */
package com.data.interactor

import com.data.model.store.StoreCheckout
import com.data.model.store.StoreLoadedData
import com.data.model.store.server.AddToCartRequest
import com.data.model.store.server.StoreAddAddressRequest
import com.data.model.store.server.StoreAddCouponRequest
import com.data.model.store.server.StorePaymentCreditRequest
import com.data.model.store.server.StorePaymentRequest
import com.data.model.tickets.server.EditCartItemParams
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StoreInteractor @Inject constructor() : BaseInteractor() {

    fun fetchStoreList(page: Int) {
        ioScope.launch {
            try {
                val requestResponse = storeService.fetchStoreList(page)
                if (isStoreSuccess(requestResponse)) {
                    // When the body or its stores field is null, postData is still called, with
                    // null, rather than skipped.
                    postData(requestResponse.body()?.stores)
                }
            } catch (exception: Exception) {
                // The exception is posted before handleError runs with no message, so the same
                // channel carries both successful values and failures; every method below repeats
                // this pair in the same order.
                postData(exception)
                handleError(null)
            }
        }
    }

    fun fetchProductDetail(productId: Int, storeId: Int) {
        ioScope.launch {
            try {
                val fetchProductDetailResponse = storeService.fetchProductDetail(productId, storeId)
                if (isStoreSuccess(fetchProductDetailResponse)) {
                    postData(fetchProductDetailResponse.body()?.productDetail)
                }
            } catch (exception: Exception) {
                postData(exception)
                handleError(null)
            }
        }
    }

    fun fetchStoreData(storeId: Int) {
        ioScope.launch {
            try {
                // The product list and the store detail are requested one after the other inside
                // one coroutine, and both finish before either is checked, so a failure in the
                // second request also discards a good first result.
                val fetchProductListRequestResponse = storeService.fetchProductList(storeId)

                val fetchStoreDetailRequestREsponse = storeService.fetchStoreDetail(storeId)

                // Either failed check ends the coroutine with nothing posted and without calling
                // handleError.
                if (isStoreSuccess(fetchProductListRequestResponse).not()) {
                    return@launch
                }
                if (isStoreSuccess(fetchStoreDetailRequestREsponse).not()) {
                    return@launch
                }

                // Three outcomes: store and list both present posts StoreLoadedData; store present
                // but list null posts the bare store; store null posts nothing, even if products
                // came back. Consumers must therefore accept both StoreLoadedData and the plain
                // store type.
                val store = fetchStoreDetailRequestREsponse.body()?.storeDetail
                if (store != null) {
                    val productList = fetchProductListRequestResponse.body()?.productList
                    if (productList != null) {
                        postData(StoreLoadedData(store, productList))
                    } else {
                        postData(store)
                    }
                }

            } catch (exception: Exception) {
                postData(exception)
                handleError(null)
            }
        }
    }

    fun fetchFilteredStoreData(storeId: Int, categoryId: Int) {
        ioScope.launch {
            try {
                // Same flow and outcomes as fetchStoreData, except the product list is narrowed by
                // categoryId; the store detail is still fetched by storeId alone.
                val fetchProductListRequestResponse = storeService.fetchFilteredProductList(storeId, categoryId)

                val fetchStoreDetailRequestREsponse = storeService.fetchStoreDetail(storeId)

                if (isStoreSuccess(fetchProductListRequestResponse).not()) {
                    return@launch
                }
                if (isStoreSuccess(fetchStoreDetailRequestREsponse).not()) {
                    return@launch
                }

                val store = fetchStoreDetailRequestREsponse.body()?.storeDetail
                if (store != null) {
                    val productList = fetchProductListRequestResponse.body()?.productList
                    if (productList != null) {
                        postData(StoreLoadedData(store, productList))
                    } else {
                        postData(store)
                    }
                }

            } catch (exception: Exception) {
                postData(exception)
                handleError(null)
            }
        }
    }


    fun fetchStoreCategories(storeId: Int) {
        ioScope.launch {
            try {
                val fetchStoreCategoriesResponse = storeService.fetchStoreCategories(storeId)
                if (isStoreSuccess(fetchStoreCategoriesResponse)) {
                    // The whole body is posted, not a field of it, unlike fetchStoreList and
                    // fetchProductDetail.
                    postData(fetchStoreCategoriesResponse.body())
                }
            } catch (exception: Exception) {
                postData(exception)
                handleError(null)
            }
        }
    }

    fun fetchCart(storeId: Int, userId: Int) {
        ioScope.launch {
            try {
                val fetchCartResponse = storeService.fetchCart(storeId, userId)
                if (isStoreSuccess(fetchCartResponse)) {
                    postData(fetchCartResponse.body())
                }
            } catch (exception: Exception) {
                postData(exception)
                handleError(null)
            }
        }
    }

    fun addToCart(options: List<AddToCartRequest.Option>, userId: Int, storeId: Int, productId: Int) {
        ioScope.launch {
            try {
                // The fourth AddToCartRequest argument is the literal 1, placed between productId
                // and options, so every call sends that same value there whatever the caller
                // passes.
                val addToCartResponse =
                    storeService.addToCart(AddToCartRequest(storeId, userId, productId, 1, options))
                if (isStoreSuccess(addToCartResponse)) {
                    postData(addToCartResponse.body())
                }
            } catch (exception: Exception) {
                postData(exception)
                handleError(null)
            }
        }
    }

    fun editCartItem(params: EditCartItemParams) {
        ioScope.launch {
            try {
                // The params are forwarded unchanged, and the whole response body is posted, as in
                // addToCart.
                val addToCartResponse = storeService.editCartItem(params)
                if (isStoreSuccess(addToCartResponse)) {
                    postData(addToCartResponse.body())
                }
            } catch (exception: Exception) {
                postData(exception)
                handleError(null)
            }
        }
    }

    /**
     * addressId is nullable and passed through as is, so the service receives null when no address
     * is given; the service takes userId before addressId, unlike this method's parameter order.
     */
    fun getShippingOptions(storeId: Int, addressId: Int?, userId: Int) {
        ioScope.launch {
            try {
                // withContext(Dispatchers.IO) moves only the service call onto the IO dispatcher;
                // the success check and postData after it run back in the coroutine launched on
                // ioScope.
                val shippingResponse = withContext(Dispatchers.IO) {
                    storeService.fetchShippingOptions(storeId, userId, addressId)
                }
                if (isStoreSuccess(shippingResponse)) {
                    postData(shippingResponse.body())
                }
            } catch (exception: Exception) {
                postData(exception)
                handleError(null)
            }
        }
    }

    fun getPaymentOptions(storeId: Int, userId: Int) {
        ioScope.launch {
            try {
                val paymentResponse = storeService.fetchPaymentOptions(storeId, userId)
                if (isStoreSuccess(paymentResponse)) {
                    postData(paymentResponse.body())
                }
            } catch (exception: Exception) {
                postData(exception)
                handleError(null)
            }
        }
    }

    fun addOrder(storeCheckout: StoreCheckout) {
        ioScope.launch {
            try {
                val orderResponse = storeService.addOrder(storeCheckout)
                if (isStoreSuccess(orderResponse)) {
                    postData(orderResponse.body())
                }
            } catch (exception: Exception) {
                postData(exception)
                handleError(null)
            }
        }
    }

    /**
     * Billet and Pix payments share StorePaymentRequest and differ only in which service method is
     * called.
     */
    fun doBilletPayment(paymentRequest: StorePaymentRequest) {
        ioScope.launch {
            try {
                val paymentRequestResponse = storeService.doBilletPayment(paymentRequest)
                if (isStoreSuccess(paymentRequestResponse)) {
                    postData(paymentRequestResponse.body())
                }
            } catch (exception: Exception) {
                postData(exception)
                handleError(null)
            }
        }
    }

    fun doPixPayment(paymentRequest: StorePaymentRequest) {
        ioScope.launch {
            try {
                val paymentRequestResponse = storeService.doPixPayment(paymentRequest)
                if (isStoreSuccess(paymentRequestResponse)) {
                    postData(paymentRequestResponse.body())
                }
            } catch (exception: Exception) {
                postData(exception)
                handleError(null)
            }
        }
    }

    fun fetchUserAddressList(userId: Int) {
        ioScope.launch {
            try {
                val addressResponse = storeService.fetchUserAddress(userId)
                if (isStoreSuccess(addressResponse)) {
                    postData(addressResponse.body())
                }
            } catch (exception: Exception) {
                postData(exception)
                handleError(null)
            }
        }
    }

    /**
     * Hits the same service call as fetchUserAddressList but posts only the first address; a null
     * body, a null list or an empty list posts nothing and raises no error.
     */
    fun fetchUserAddressId(userId: Int) {
        ioScope.launch {
            try {
                val addressResponse = storeService.fetchUserAddress(userId)
                if (isStoreSuccess(addressResponse)) {
                    val data = addressResponse.body()?.addressList?.firstOrNull()
                    if (data != null) {
                        postData(data)
                    }
                }
            } catch (exception: Exception) {
                postData(exception)
                handleError(null)
            }
        }
    }

    fun sendUserAddress(storeAddAddressRequest: StoreAddAddressRequest) {
        ioScope.launch {
            try {
                // The response body from adding the address is posted whole; the new address is
                // not fetched again here.
                val addressResponse = storeService.addAddress(storeAddAddressRequest)
                if (isStoreSuccess(addressResponse)) {
                    postData(addressResponse.body())
                }
            } catch (exception: Exception) {
                postData(exception)
                handleError(null)
            }
        }
    }

    fun getCreditInstallments(storeId: Int, orderId: Int, userId: Int) {
        ioScope.launch {
            try {
                // The service takes userId before orderId, while this method takes orderId first;
                // keep the mapping when changing either signature, because both are Int and a swap
                // would still compile.
                val installmentsResponse = storeService.fetchCreditInstallments(storeId, userId, orderId)
                if (isStoreSuccess(installmentsResponse)) {
                    postData(installmentsResponse.body())
                }
            } catch (exception: Exception) {
                postData(exception)
                handleError(null)
            }
        }
    }

    /**
     * Credit payments use their own request type, StorePaymentCreditRequest, and are typically
     * preceded by getCreditInstallments for the same order.
     */
    fun doCreditPayment(paymentRequest: StorePaymentCreditRequest) {
        ioScope.launch {
            try {
                val paymentResponse = storeService.doCreditPayment(paymentRequest)
                if (isStoreSuccess(paymentResponse)) {
                    postData(paymentResponse.body())
                }
            } catch (exception: Exception) {
                postData(exception)
                handleError(null)
            }
        }
    }

    fun fetchUserOrderList(userId: Int) {
        ioScope.launch {
            try {
                // The variable name says payment, but it holds the order list response for userId.
                val paymentResponse = storeService.fetchUserOrderList(userId)
                if (isStoreSuccess(paymentResponse)) {
                    postData(paymentResponse.body())
                }
            } catch (exception: Exception) {
                postData(exception)
                handleError(null)
            }
        }
    }

    fun addCoupon(params: StoreAddCouponRequest) {
        ioScope.launch {
            try {
                val paymentResponse = storeService.addCoupon(params)
                if (isStoreSuccess(paymentResponse)) {
                    postData(paymentResponse.body())
                }
            } catch (exception: Exception) {
                postData(exception)
                handleError(null)
            }
        }
    }

    fun getOrderValue(storeId: Int, userId: Int, addressId: Int, shippingCode: String) {
        ioScope.launch {
            try {
                // The shippingCode string and addressId are forwarded in the order the service
                // expects: storeId, userId, addressId, shippingCode.
                val response = storeService.getOrderValue(storeId, userId, addressId, shippingCode)
                if (isStoreSuccess(response)) {
                    postData(response.body())
                } else {
                    // Unlike most methods here, a failed isStoreSuccess check calls handleError
                    // with the response's message instead of ending silently; nothing is posted in
                    // that case.
                    handleError(response.message())
                }
            } catch (exception: Exception) {
                postData(exception)
                handleError(null)
            }
        }
    }

    fun getOrder(storeId: Int, userId: Int, orderId: Int) {
        ioScope.launch {
            try {
                // The service takes orderId before userId, the reverse of this method's
                // parameters; both are Int, so swapping them would compile and request the wrong
                // order.
                val response = storeService.getOrder(storeId, orderId, userId)
                if (isStoreSuccess(response)) {
                    postData(response.body())
                } else {
                    // As in getOrderValue, a failed check reports the response message through
                    // handleError and posts nothing.
                    handleError(response.message())
                }
            } catch (exception: Exception) {
                postData(exception)
                handleError(null)
            }
        }
    }

}
