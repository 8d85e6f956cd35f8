package app.emv.receipt;

import app.payment.request.EmptyHandlerB;

/** An acquirer variant whose messages are those of {@link EmptyHandlerB}. */
public class SecondaryGroup extends EmptyHandlerB {
}
