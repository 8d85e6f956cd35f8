package com.data.model.tickets

import com.data.model.tickets.server.Billet
import com.data.model.tickets.server.EventResult
import com.data.model.tickets.server.PaymentType
import com.data.model.tickets.server.Status
import com.google.gson.annotations.SerializedName

/**
 * Data class representando os detalhes de um pedido de ingressos.
 * Possui estruturas internas para informações de parcelas.
 */
data class EventOrderDetail(

    @SerializedName("amount")
    val amount: Double?,                     // Valor total do pedido

    @SerializedName("amount_discount")
    val amountDiscount: Double?,             // Valor de desconto aplicado

    @SerializedName("amount_interest")
    val amountInterest: Double?,             // Valor de juros

    @SerializedName("amount_tax")
    val amountTax: Double?,                  // Valor de taxas adicionais

    @SerializedName("amount_tickets")
    val amountTickets: Double?,              // Valor total dos ingressos

    @SerializedName("billets")
    val billets: List<Billet>?,              // Lista de boletos gerados

    @SerializedName("created_at")
    val createdAt: String?,                  // Data de criação do pedido

    @SerializedName("event")
    val event: EventResult?,                 // Objeto com dados do evento do pedido

    @SerializedName("id")
    val id: Int?,                            // ID único do pedido

    @SerializedName("order_credit_card")
    val orderCreditCard: Any?,               // Informações do cartão de crédito (se houver)

    @SerializedName("order_installments")
    val orderInstallments: List<OrderInstallment>?, // Parcelas do pedido

    @SerializedName("payment_type")
    val paymentType: PaymentType?,                  // Tipo de pagamento

    @SerializedName("qrcode")
    val qrcode: String?,                     // QR Code do pedido

    @SerializedName("status")
    val status: Status?,                     // Status do pedido

    @SerializedName("tickets")
    val tickets: List<Ticket>?,              // Lista de ingressos vinculados ao pedido

    @SerializedName("user_id")
    val userId: Int?                         // ID do usuário que realizou o pedido

) {
    /**
     * Representa uma parcela do pedido.
     */
    data class OrderInstallment(

        @SerializedName("amount")
        val amount: Double?,                 // Valor da parcela

        @SerializedName("billets")
        val billets: List<Billet>?,          // Boletos relacionados a esta parcela

        @SerializedName("expiration_date")
        val expirationDate: String?,         // Data de vencimento

        @SerializedName("expiration_date_original")
        val expirationDateOriginal: String?, // Data de vencimento original

        @SerializedName("id")
        val id: Int?,                        // ID da parcela

        @SerializedName("installment")
        val installment: Int?,               // Número da parcela

        @SerializedName("order_id")
        val orderId: Int?,                   // ID do pedido ao qual esta parcela pertence

        @SerializedName("pixs")
        val pixList: List<PixInfo>?,         // Informações de pagamento via Pix

        @SerializedName("status")
        val status: Status?                  // Status da parcela
    )

}
