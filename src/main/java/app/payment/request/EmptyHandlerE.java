package app.payment.request;

/** An acquirer variant whose messages are those of {@link EmptyHandlerB}. */
public class EmptyHandlerE extends EmptyHandlerB {
}
