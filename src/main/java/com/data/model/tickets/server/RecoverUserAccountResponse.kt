/*
 * Account recovery response carrying only what BaseResponse declares.
 */
package com.data.model.tickets.server

import com.data.model.store.server.BaseResponse

class RecoverUserAccountResponse: BaseResponse()
