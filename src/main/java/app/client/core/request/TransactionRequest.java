package app.client.core.request;

import com.zaldefen.taponphone.Enums.TransactionType;

/** A transaction to run on the card: its amount with a dot decimal, its kind and when it was asked for. */
public class TransactionRequest {
    /**
     * Text with a dot decimal, e.g. "12.50", not a number; fields stay mutable after construction.
     */
    public String amount;
    public TransactionType transactionType;
    public long timestamp;

    public TransactionRequest(String amount, TransactionType transactionType, long timestamp) {
        this.amount = amount;
        this.transactionType = transactionType;
        this.timestamp = timestamp;
    }
}
