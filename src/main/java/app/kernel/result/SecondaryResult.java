package app.kernel.result;

/** An acquirer variant on the key-exchange messages of {@link BaseTransactionHandler}. */
public class SecondaryResult extends BaseTransactionHandler {
}
