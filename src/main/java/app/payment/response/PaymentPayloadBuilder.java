package app.payment.response;

import app.kernel.result.BaseTransactionHandler;

/** An acquirer variant on the key-exchange messages of {@link BaseTransactionHandler}. */
public class PaymentPayloadBuilder extends BaseTransactionHandler {
}
