// Stand-in for the 3-D Secure SDK that the card payment screens use (not served anywhere here).
// It authenticates no one: a challenge reports ERROR unless a caller sets another result.
package com.solretix.cardinalmobilesdk.models;

public class ValidateResponse {
    public static class Payment {
        private final String processorTransactionId;

        public Payment(String processorTransactionId) {
            this.processorTransactionId = processorTransactionId;
        }

        public String getProcessorTransactionId() {
            return processorTransactionId;
        }
    }

    private final CardinalActionCode actionCode;
    private final String errorNumber;
    private final Payment payment;

    /** A processorTransactionId of null leaves the payment out. */
    public ValidateResponse(CardinalActionCode actionCode, String errorNumber, String processorTransactionId) {
        this.actionCode = actionCode;
        this.errorNumber = errorNumber;
        this.payment = processorTransactionId == null ? null : new Payment(processorTransactionId);
    }

    public CardinalActionCode getActionCode() {
        return actionCode;
    }

    public String getErrorNumber() {
        return errorNumber;
    }

    public Payment getPayment() {
        return payment;
    }
}
