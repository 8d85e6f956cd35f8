/*
 * Runs the profile requests for cards, wallet balance and card deletion on coroutines launched in
 * the inherited ioScope, each calling a suspending service method. A successful response goes to
 * postData unchanged. Any exception is also sent to postData, followed by handleError(null), so
 * observers receive either the response or the exception.
 */
package com.data.interactor

import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class ProfileInteractor @Inject constructor() : BaseInteractor() {

    fun fetchCards() {
        ioScope.launch {
            // The try/catch sits inside the launched coroutine, so a failing service call is
            // reported through postData instead of escaping the launch.
            coroutineScope {
                try {
                    val response = service.getUserCards()
                    postData(response)
                } catch (e: Exception) {
                    postData(e)
                    handleError(null)
                }
            }
        }
    }

    fun fetchWalletBalance() {
        ioScope.launch {
            coroutineScope {
                try {
                    val response = service.getWalletBalance()
                    postData(response)
                } catch (e: Exception) {
                    postData(e)
                    handleError(null)
                }
            }
        }
    }

    fun deleteUserCard(cardId: Int) {
        ioScope.launch {
            coroutineScope {
                try {
                    val response = service.deleteUserCard(cardId)
                    postData(response)
                } catch (e: Exception) {
                    postData(e)
                    handleError(null)
                }
            }
        }
    }
}
