/*
 * Gson model of a wallet history reply, whose "result" object holds a balance and a list of
 * transactions. Each transaction carries its type and may point to an order and that order's
 * event. Each SerializedName string must match its JSON key exactly, so Kotlin properties can be
 * renamed freely but the annotation strings cannot.
 */
package com.data.model.tickets.server

import com.data.model.store.server.BaseResponse
import com.google.gson.annotations.SerializedName

data class WalletHistoryResponse(
    @SerializedName("result")
    val result: Result
) : BaseResponse() {
    data class Result(
        @SerializedName("balance")
        val balance: Double,
        @SerializedName("transactions")
        val transactions: List<Transaction>
    ) {
        /**
         * createdAt is the only var in the whole model, so it alone can be reassigned after
         * parsing. A null order means the transaction has no order attached.
         */
        data class Transaction(
            @SerializedName("id")
            val id: Int,
            @SerializedName("wallet_history_type_id")
            val walletType: Int,
            @SerializedName("amount")
            val amount: Double,
            @SerializedName("created_at")
            var createdAt: String,
            @SerializedName("order")
            val order: Order?,
            @SerializedName("wallet_history_type")
            val walletHistory: WalletHistoryType
        ) {
            data class Order(
                @SerializedName("id")
                val id: Int,
                @SerializedName("amount")
                val amount: Double,
                @SerializedName("created_at")
                val createdAt: String,
                @SerializedName("event")
                val event: Event?
            ) {
                /**
                 * dateEvent is the only nullable field here, so an event may lack a date.
                 */
                data class Event(
                    @SerializedName("name")
                    val name: String,
                    @SerializedName("date_event")
                    val dateEvent: String?,
                    @SerializedName("is_group")
                    val isGroup: Boolean,
                    @SerializedName("sale_enabled")
                    val saleEnabled: Boolean,
                    @SerializedName("user_liked")
                    val userLiked: Boolean
                )
            }

            /**
             * Type details are nested in full inside each transaction, beside its numeric type id.
             */
            data class WalletHistoryType(
                @SerializedName("id")
                val id: Int,
                @SerializedName("name")
                val name: String,
                @SerializedName("icon")
                val icon: String
            )
        }
    }
}
