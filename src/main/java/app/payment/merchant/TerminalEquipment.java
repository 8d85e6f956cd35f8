package app.payment.merchant;

import com.google.gson.annotations.SerializedName;

/**
 * Terminal identity here can differ from the profile's TerminalId; nothing in this class ties them
 * together.
 */
public class TerminalEquipment {

    @SerializedName("TerminalId")
    public String terminalId;

    @SerializedName("SubordinatedMerchantId")
    public String subordinatedMerchantId;

    /**
     * A primitive int, so a missing EquipmentModel deserializes as 0, indistinguishable from a
     * real model 0.
     */
    @SerializedName("EquipmentModel")
    public int equipmentModel;

    @SerializedName("EquipmentSerialNumber")
    public String equipmentSerialNumber;

    @SerializedName("CommunicationType")
    public String communicationType;

    public String getTerminalId() {
        return terminalId;
    }

    public String getSubordinatedMerchantId() {
        return subordinatedMerchantId;
    }

    public int getEquipmentModel() {
        return equipmentModel;
    }

    public String getEquipmentSerialNumber() {
        return equipmentSerialNumber;
    }

    public String getCommunicationType() {
        return communicationType;
    }

}
