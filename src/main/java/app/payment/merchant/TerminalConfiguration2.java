package app.payment.merchant;

import com.google.gson.annotations.SerializedName;

/**
 * Either nested object is null when its key is missing.
 */
public class TerminalConfiguration2 {

    @SerializedName("Terminal")
    public TerminalEquipment terminal;

    @SerializedName("Merchant")
    public MerchantInfo merchant;

    public TerminalEquipment getTerminal() {
        return terminal;
    }

    public MerchantInfo getMerchant() {
        return merchant;
    }

}
