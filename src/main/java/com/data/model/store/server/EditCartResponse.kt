/*
 * Edit-cart response with no fields of its own beyond BaseResponse.
 */
package com.data.model.store.server

class EditCartResponse: BaseResponse()
