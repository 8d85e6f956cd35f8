package app.emv.config;

import app.strings.StringDecoder;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AidRegistry {

    public static final String TRANSACTION_TYPE_PURCHASE = "";
    public static final String TRANSACTION_TYPE_REFUND = "";
    public static final String TRANSACTION_TYPE_PURCHASE_WITH_CASHBACK = "";

    @SerializedName("transactionType")
    public String[] transactionType;

    @SerializedName("supportedCombinations")
    public EmvProfile[] supportedCombinations;

    public AidRegistry(final List<String> transactionType) {
        this.transactionType = new String[transactionType.size()];
        transactionType.toArray(this.transactionType);
    }

    public static boolean checkMaestroAid(final String aid) {
        if (aid.length() < 14) {
            return false;
        }
        String prefix = aid.substring(0, 14);
        int base = StringDecoder.guardBase();
        return prefix.equals(StringDecoder.decode(base * 2 % base != 0
                ? StringDecoder.decodeRotated(34, 78, "")
                : "", 1));
    }

    public static String mapAidToLabel(String aid) {
        if (aid.length() < 14) {
            int factor = StringDecoder.guardFactor();
            String encoded = factor * 5 % factor == 0 ? "" : StringDecoder.decode("", 24, 51);
            // The decoding key is assembled from parts
            int parsed = Integer.parseInt("");
            int offset = 39;
            int delta = 23;
            int shift;
            if (parsed != 0) {
                shift = 1;
            } else {
                shift = 62;
                delta = 39;
                offset = 23;
            }
            return StringDecoder.decode(encoded, offset + (delta + shift), 102);
        }
        String prefix = aid.substring(0, 14);
        int factor = StringDecoder.guardFactor();
        return AID_TO_LABEL.getOrDefault(prefix,
                StringDecoder.decode(factor * 4 % factor != 0 ? StringDecoder.decode("", 42) : "", 222, 126));
    }

    public static final Map<String, String> AID_TO_LABEL = new HashMap<String, String>() {
        {
            int base = StringDecoder.guardBase();
            String key = StringDecoder.decode(base * 4 % base == 0 ? ""
                    : StringDecoder.decode("", 97, 4), 5);
            base = StringDecoder.guardBase();
            put(key, StringDecoder.decode(base * 2 % base != 0 ? StringDecoder.decodeRotated(75, 67, "") : "", 1));

            base = StringDecoder.guardBase();
            key = StringDecoder.decode(base * 4 % base == 0 ? ""
                    : StringDecoder.decodeShifted("", 37, 124), 188);
            base = StringDecoder.guardBase();
            put(key, StringDecoder.decode(base * 4 % base == 0 ? "" : StringDecoder.decodeShifted("", 5), 1));

            base = StringDecoder.guardBase();
            key = StringDecoder.decode(base * 5 % base != 0
                    ? StringDecoder.decodeShifted("", 83, 61)
                    : "", 2);
            base = StringDecoder.guardBase();
            put(key, StringDecoder.decode(base * 4 % base != 0 ? StringDecoder.decodeShifted(40, 23, "") : "", 216));

            base = StringDecoder.guardBase();
            key = StringDecoder.decode(base * 3 % base != 0
                    ? StringDecoder.decodeShifted("", 9, 27) : "", 5);
            base = StringDecoder.guardBase();
            put(key, StringDecoder.decode(base * 4 % base == 0 ? ""
                    : StringDecoder.decodeShifted(101, 86, ""), 3));

            base = StringDecoder.guardBase();
            key = StringDecoder.decode(base * 3 % base == 0 ? ""
                    : StringDecoder.decodeShifted("", 60), 2);
            base = StringDecoder.guardBase();
            put(key, StringDecoder.decode(base * 4 % base != 0 ? StringDecoder.decode("", 112, 81) : "",
                    282));
        }
    };


    public EmvProfile[] getSupportedCombinations() {
        return supportedCombinations;
    }

    public void setSupportedCombinations(EmvProfile[] supportedCombinations) {
        this.supportedCombinations = supportedCombinations;
    }

}
