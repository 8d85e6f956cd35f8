package app.flow.model;

import card.exchange.BrandResolver;

import com.zaldefen.taponphone.Enums.AidType;

import java.util.Arrays;

/** The card data and session keys of one tap, from the reading to the online authorisation. */
public class CardRecord {
    public byte[] rawData;
    public byte[] encKey;
    public byte[] checksum;
    public byte[] macKey;
    public byte[] secretKey;
    public byte[] sessionKey;
    public byte[] pinKey;
    public byte[] majorUnits;
    public byte[] minorUnits;
    public byte[] primaryData;
    public byte[] secondaryData;
    public byte[] referenceData;
    public byte[] optionalData;
    public byte[] prefix;
    public byte[] prefixBytes;
    public byte[] suffixBytes;
    public BrandResolver keyInfo = BrandResolver.DEFAULT;
    /** The card application read: debit or credit. */
    public AidType profile = AidType.All;

    /** Overwrites the card data and keys once the payment no longer needs them. */
    public void wipe() {
        // A byte[] field left off this list survives wipe; add every new one here.
        for (byte[] data : new byte[][]{rawData, encKey, checksum, macKey, secretKey, sessionKey, pinKey, majorUnits,
                minorUnits, primaryData, secondaryData, referenceData, optionalData, prefix, prefixBytes, suffixBytes}) {
            // Fills in place, so any other holder of the same array sees zeros too; keyInfo and
            // profile are left as they are.
            if (data != null) Arrays.fill(data, (byte) 0);
        }
    }
}
