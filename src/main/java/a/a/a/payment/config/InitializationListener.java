package a.a.a.payment.config;

/** Marks the payment context ready once the card-reader SDK says it is set up. */
public class InitializationListener implements com.talrolio.mpos.sdk.initialization.InitializationListener {
    private final PaymentContext context;

    public InitializationListener(PaymentContext context) {
        this.context = context;
    }

    @Override
    public void onInitialized() {
        // An AtomicBoolean, so a thread that polls initialized sees true without any further
        // locking.
        context.initialized.set(true);
    }
}
