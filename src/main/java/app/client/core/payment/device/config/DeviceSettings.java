package app.client.core.payment.device.config;

/** The reader settings a card result was made with. */
public class DeviceSettings {
    /**
     * One shared instance; every error PaymentResult carries this same object.
     */
    public static final DeviceSettings defaults = new DeviceSettings();
}
