package app.client.core.payment.model;

import java.util.Map;

/** The card data the kernel hands over for going online: its EMV data objects by tag, in hex. */
public class DataRecord {
    public final Map<String, String> tags;

    public DataRecord(Map<String, String> tags) {
        // Keeps the map it is given; from parseDataRecord it keeps tag order.
        this.tags = tags;
    }
}
