package app.payment.merchant;

import app.cvm.model.Report;

import com.google.gson.annotations.SerializedName;

/**
 * Keys are PascalCase, so renaming a field is safe but changing an annotation value breaks
 * mapping.
 */
public class MerchantInfo {

    @SerializedName("Address")
    public Report address;

    /**
     * A primitive int, so a missing or null Mcc reads as 0 rather than null.
     */
    @SerializedName("Mcc")
    public int mcc;

    @SerializedName("CompanyName")
    public String companyName;

    @SerializedName("TradeName")
    public String tradeName;

    @SerializedName("DocumentNumber")
    public String documentNumber;

    @SerializedName("DocumentType")
    public String documentType;

    @SerializedName("PhoneNumber")
    public String phoneNumber;

    @SerializedName("Email")
    public String email;

    /**
     * Nested objects stay null when absent from the JSON.
     */
    @SerializedName("Owner")
    public Report owner;

    public Report getAddress() {
        return address;
    }

    public int getMcc() {
        return mcc;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getTradeName() {
        return tradeName;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public String getDocumentType() {
        return documentType;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public Report getOwner() {
        return owner;
    }

}
