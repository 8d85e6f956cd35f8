package app.payment.merchant;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills these fields by the JSON keys named in the annotations; any field absent from the
 * response stays null.
 */
public class PaymentResult {

    @SerializedName("receiptInfo")
    public String receiptInfo;

    @SerializedName("issuerScriptResult")
    public String issuerScriptResult;

    @SerializedName("paymentId")
    public String paymentId;

    public String getReceiptInfo() {
        return receiptInfo;
    }

    public String getIssuerScriptResult() {
        return issuerScriptResult;
    }

    public String getPaymentId() {
        return paymentId;
    }

}
