package app.payment.merchant;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;
import java.util.List;

public class MerchantProfile {
    @SerializedName("MerchantId")
    public String merchantId;

    @SerializedName("TerminalId")
    public String terminalId;

    /**
     * May be null when the response omits TerminalConfiguration, so callers should check before
     * reading nested fields.
     */
    @SerializedName("TerminalConfiguration")
    public TerminalConfiguration2 terminalConfiguration;

    /**
     * Starts as an empty list, so a response without Currencies yields an empty list; an explicit
     * JSON null still replaces it with null.
     */
    @SerializedName("Currencies")
    public List<String> currencies = new LinkedList<>();

    public List<String> getCurrencies() {
        return currencies;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public TerminalConfiguration2 getTerminalConfiguration() {
        return terminalConfiguration;
    }

    public String getTerminalId() {
        return terminalId;
    }
}
