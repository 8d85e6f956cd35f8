/*
 * Maps each text key of the tap-on-phone StringProvider interface to a fixed Portuguese string,
 * and reformats amount strings for display. getString is a single stateless when lookup, so calls
 * can come in any order, and getAmount does not depend on it.
 */
package com.jalneno.provider

import com.zaldefen.taponphone.Enums.StringId
import com.zaldefen.taponphone.Interfaces.StringProvider

class ZaldefenStringProvider : StringProvider {

    /**
     * Returns a non-null string for every key; the nullable return type comes from the interface,
     * and keys not listed here fall through to the else branch, which gives an empty string.
     */
    override fun getString(stringId: StringId): String? {

        return when (stringId) {
            StringId.CardRead -> {
                "Processando pagamento..."
            }

            StringId.PaymentStartTitle -> {
                "Iniciando o processo de pagamento"
            }

            // Same text as AnnulmentStartText, so both start screens show the same wait message.
            StringId.PaymentStartText -> {
                "Por favor, aguarde"
            }

            StringId.AnnulmentStartTitle -> {
                "Iniciando o processo de cancelamento"
            }

            StringId.AnnulmentStartText -> {
                "Por favor, aguarde"
            }

            StringId.TransactionDescription -> {
                "Bandeiras aceitas"
            }

            StringId.TransactionTimeout -> {
                "Conexão com o servidor expirada, tente novamente"
            }

            (StringId.TransactionLimitExceeded) -> {
                "Valor máximo da transação excedido"
            }

            (StringId.CardWithoutContactless) -> {
                "O cartão não suporta transações sem contato"
            }

            (StringId.PreTapMessage) -> {
                "Veja o telefone"
            }

            (StringId.PaymentLoad) -> {
                "Processando pagamento"
            }

            (StringId.InternetConnectionErrorTitle) -> {
                "Você não tem conexão com a internet"
            }

            (StringId.InternetConnectionErrorDescription) -> {
                "Verifique sua conexão com a internet para poder usar todas as capacidades do aplicativo"
            }

            (StringId.PaymentSuccess) -> {
                "O pagamento foi bem-sucedido!"
            }

            StringId.AnnulmentSuccess -> {
                "O cancelamento do pagamento foi bem-sucedido!"
            }

            StringId.PayApprovedFragmentTitle -> {
                "Aprovado"
            }

            StringId.LoadingScreenTitle -> {
                "Toque no telefone"
            }

            StringId.PaymentStartError -> {
                "Ocorreu um erro na operação"
            }

            StringId.PaymentExpired -> {
                "Tempo limite do servidor"
            }

            StringId.TotalText -> {
                "Total"
            }

            // Same label as PayErrorBackButton; change both if the back labels should stay alike.
            StringId.BackButton -> {
                "Voltar"
            }

            StringId.RemainingTimeText -> {
                "Tempo restante"
            }

            // The {SECONDS} token is returned as is; this class never substitutes it.
            StringId.RemainingTimeAmount -> {
                "Tempo restante: {SECONDS} segundos"
            }

            StringId.TimeExpired -> {
                "Tempo expirado"
            }

            StringId.ApproachCard -> {
                "LEITURA DO CARTÃO"
            }

            // The whole text is the {AMOUNT} token, and no substitution happens here.
            StringId.TotalValue -> {
                "{AMOUNT}"
            }

            StringId.ReadingCard -> {
                "Aproxime o cartão"
            }

            StringId.AnnulmentErrorTitle -> {
                "Erro ao cancelar a transação"
            }

            StringId.AnnulmentErrorText -> {
                "Por favor, tente novamente mais tarde"
            }

            StringId.PaymentErrorTitle -> {
                "Erro"
            }

            StringId.PaymentErrorText -> {
                "Não conseguimos processar seu pagamento"
            }

            StringId.TryAgain -> {
                "Tentar novamente"
            }

            StringId.PayErrorBackButton -> {
                "Voltar"
            }

            else -> {
                ""
            }
        }
    }

    /**
     * Converts a dot-decimal amount to comma-decimal with space-separated thousands, e.g.
     * "1234567.89" becomes "1234567,89" and then "1 234 567,89".
     */
    override fun getAmount(amount: String): String? {
        // The regex matches each position after a digit that is followed by a whole multiple of
        // three digits and then a non-digit or the end, so grouping counts from the right of each
        // digit run.
        return amount.replace(".", ",").replace("(?<=\\d)(?=(\\d\\d\\d)+(?!\\d))".toRegex(), " ")
    }
}
