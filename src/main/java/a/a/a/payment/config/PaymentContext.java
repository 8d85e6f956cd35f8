package a.a.a.payment.config;

import app.flow.session.NfcCardCommunicator;

import com.talrolio.mpos.sdk.core.DiscoverMPos;

import java.util.concurrent.atomic.AtomicBoolean;

/** One card-reader SDK set up for a transaction handler, with the card channel it reads through. */
public class PaymentContext {
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Not final and not set by the constructor: it is null until the owner assigns the card
     * channel.
     */
    public NfcCardCommunicator communicator;
    public final CardTransactionHandler handler;
    public final DiscoverMPos sdk = new DiscoverMPos();

    public PaymentContext(CardTransactionHandler handler) {
        this.handler = handler;
    }
}
