package com.data.model.store.server

import com.google.gson.annotations.SerializedName

/**
 * The envelope every API reply shares: a success flag and the server's message or error text.
 */
open class BaseResponse {
    /**
     * Stays null when the reply has no success key, which is distinct from false.
     */
    @SerializedName("success")
    var success: Boolean? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("error")
    var error: String? = null
}
