/*
 * Runs two suspend service calls, each in its own coroutine launched on the inherited ioScope, so
 * both methods return before the call finishes. Any exception is caught, posted, and followed by
 * handleError(null).
 */
package com.data.interactor

import com.data.mapper.UserMapper
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class SplashInteractor @Inject constructor() : BaseInteractor() {
    fun fetchUser() {
        ioScope.launch {
            coroutineScope {
                try {
                    // Null takes the place of the Facebook id that the sign-up paths pass to
                    // toUser.
                    postData(UserMapper.toUser(null, service.fetchUserInfo()))
                } catch (e: Exception) {
                    postData(e)
                    handleError(null)
                }
            }
        }

    }

    fun refreshUserToken() {
        ioScope.launch {
            coroutineScope {
                try {
                    // Only the result field of the refresh response is posted, not the whole
                    // response.
                    postData(service.refreshUserToken().result)
                } catch (e: Exception) {
                    postData(e)
                    handleError(null)
                }
            }
        }
    }



}
