package com.data.model.tickets.server

import com.data.model.store.server.BaseResponse

/**
 * Adds no members, so it carries only what BaseResponse defines, under its own type.
 */
class GenerateInstallmentResponse:BaseResponse() {
}
