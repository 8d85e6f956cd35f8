package app.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable holder for a single long value.
 */
public class TimestampedValue implements Serializable {

    public long value;

    /**
     * Creates the holder; only the first argument is kept.
     */
    public TimestampedValue(long value, String timestamp, Date rxTimestamp, int rxValue, int txValue) {
        this.value = value;
    }

    public long getTimestamp() { return value; }

}
