package app.sync;

import app.flow.model.CardRecord;
import app.payment.context.TransactionRecord;

import com.zaldefen.taponphone.Enums.TransactionType;

import java.util.Map;

import org.json.JSONObject;

/** What the acquirer's answer to a payment message leads to, as a PaymentProcessor variant reads it. */
public final class DccPaymentHandler {
    /**
     * Only a holder for Listener; the private constructor blocks instances.
     */
    private DccPaymentHandler() {
    }

    /**
     * Told the outcome of an acquirer's answer: go on with the next step, an error, or approved.
     * The variants name the same three outcomes in several ways; those names lead to the three.
     */
    public interface Listener {
        /**
         * Every success alias below lands here. counter is passed as an array, so the
         * implementation can change its contents for the caller.
         */
        void onSuccess(CardRecord card, JSONObject response, int[] counter, TransactionType type, Map<String, Object> fields, TransactionRecord record);

        /**
         * onFailure and onResult forward here with their arguments unchanged.
         */
        void onError(CardRecord card, JSONObject response, TransactionType type, int code, TransactionRecord record);

        /**
         * The only abstract outcome without aliases; it takes neither fields nor record.
         */
        void onApproved(CardRecord card, JSONObject response, int[] counter, TransactionType type);

        /**
         * Overriding one of these aliases stops that name from reaching onSuccess, so a variant
         * that needs its own handling must override it on purpose.
         */
        default void onRequestSent(CardRecord card, JSONObject response, int[] counter, TransactionType type, Map<String, Object> fields, TransactionRecord record) {
            onSuccess(card, response, counter, type, fields, record);
        }

        default void onResponse(CardRecord card, JSONObject response, int[] counter, TransactionType type, Map<String, Object> fields, TransactionRecord record) {
            onSuccess(card, response, counter, type, fields, record);
        }

        default void onCompleted(CardRecord card, JSONObject response, int[] counter, TransactionType type, Map<String, Object> fields, TransactionRecord record) {
            onSuccess(card, response, counter, type, fields, record);
        }

        default void onProcessed(CardRecord card, JSONObject response, int[] counter, TransactionType type, Map<String, Object> fields, TransactionRecord record) {
            onSuccess(card, response, counter, type, fields, record);
        }

        default void onContinue(CardRecord card, JSONObject response, int[] counter, TransactionType type, Map<String, Object> fields, TransactionRecord record) {
            onSuccess(card, response, counter, type, fields, record);
        }

        default void proceed(CardRecord card, JSONObject response, int[] counter, TransactionType type, Map<String, Object> fields, TransactionRecord record) {
            onSuccess(card, response, counter, type, fields, record);
        }

        default void onCardDataDetailed(CardRecord card, JSONObject response, int[] counter, TransactionType type, Map<String, Object> fields, TransactionRecord record) {
            onSuccess(card, response, counter, type, fields, record);
        }

        default void onPartialPayment(CardRecord card, JSONObject response, int[] counter, TransactionType type, Map<String, Object> fields, TransactionRecord record) {
            onSuccess(card, response, counter, type, fields, record);
        }

        /**
         * Forwards every argument to onError as given.
         */
        default void onFailure(CardRecord card, JSONObject response, TransactionType type, int code, TransactionRecord record) {
            onError(card, response, type, code, record);
        }

        default void onResult(CardRecord card, JSONObject response, TransactionType type, int code, TransactionRecord record) {
            onError(card, response, type, code, record);
        }
    }
}
