package app.client.core.payment;

import app.client.core.payment.device.config.DeviceSettings;
import app.client.core.payment.model.DataRecord;
import app.client.core.payment.model.VerificationType;

/** What the card reader made of a tap: go on, try the next application, go online, or stop. */
public class PaymentResult {

    /**
     * Lower-case names: Status.valueOf needs the exact case, e.g. "accept", not "ACCEPT".
     */
    public enum Status {decline, next, accept, request}

    public final Status status;
    public final DataRecord dataRecord;
    public final VerificationType verification;
    public final DeviceSettings settings;
    /** Why the reading ended without a card result, or null. */
    public final String error;

    public PaymentResult(String error) {
        // Every error result is a decline with no data record, no cardholder verification and the
        // shared default settings.
        this(Status.decline, null, VerificationType.none, DeviceSettings.defaults, error);
    }

    public PaymentResult(Status status, DataRecord dataRecord, VerificationType verification, DeviceSettings settings) {
        // Card results always carry a null error.
        this(status, dataRecord, verification, settings, null);
    }

    private PaymentResult(Status status, DataRecord dataRecord, VerificationType verification, DeviceSettings settings, String error) {
        this.status = status;
        this.dataRecord = dataRecord;
        this.verification = verification;
        this.settings = settings;
        this.error = error;
    }
}
