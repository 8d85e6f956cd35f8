package com.data.model.store.server

/**
 * Adds nothing to BaseResponse; the outcome is read from success, message and error.
 */
class StoreAddAddressResponse : BaseResponse()
