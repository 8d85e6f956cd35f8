/*
 * Gson-mapped terminal record holding merchant, user, token and terminal settings plus a list of
 * supported currency codes, with -1 marking an unset terminal, user or profile id. The constructor
 * replaces the empty email and password defaults with random UUID-based values and sets the full
 * name. The getters return fields exactly as stored, including the same currency list object.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

/**
 * Data model representing a Tap-on-Phone terminal.
 */
public class TerminalConfig {

    @SerializedName("terminalId")
    public int terminalId = -1;

    @SerializedName("merchantId")
    public String merchantId = "";

    /**
     * The JSON key is MerchantName with a capital M, unlike the camel-case keys around it.
     */
    @SerializedName("MerchantName")
    public String merchantName = "";

    @SerializedName("token")
    public String token = "";

    @SerializedName("jwtToken")
    public String jwtToken = "";

    @SerializedName("email")
    public String email = "";

    @SerializedName("phoneNumber")
    public String phoneNumber = "";

    @SerializedName("fullName")
    public String fullName = "";

    @SerializedName("password")
    public String password = "";

    @SerializedName("clientId")
    public String clientId = "";

    @SerializedName("userId")
    public int userId = -1;

    @SerializedName("verifyExp")
    public String verifyExp = "";

    /**
     * Starts as an empty LinkedList, and getSupportedCurrencies returns this same list, so changes
     * made through the getter change this object.
     */
    @SerializedName("supportedCurrencies")
    public List<Integer> supportedCurrencies = new LinkedList<>();

    @SerializedName("configuration")
    public String configuration = "";

    /**
     * terminal_type and transaction_counter use snake-case JSON keys, and terminalType starts at 1
     * while the ids start at -1.
     */
    @SerializedName("terminal_type")
    public int terminalType = 1;

    @SerializedName("terminalTID")
    public String terminalTid = "";

    @SerializedName("ballot")
    public int ballot = 0;

    @SerializedName("profileId")
    public int profileId = -1;

    @SerializedName("transaction_counter")
    public int transactionCounter = 0;

    public TerminalConfig() {
        // Random e-mail and password placeholders
        email = UUID.randomUUID().toString().replace('-', '_') + "@" + UUID.randomUUID().toString().replace('-', '_') + "";
        // Hyphen-free UUID text is exactly 32 characters, so the whole string becomes the
        // password.
        password = UUID.randomUUID().toString().replace("-", "").substring(0, 32);
        fullName = "Tap on Phone SDK";
        clientId = "";
        phoneNumber = "";
    }

    public int getBallot() { return ballot; }

    public String getJwtToken() { return jwtToken; }

    public String getMerchantId() { return merchantId; }

    public String getMerchantName() { return merchantName; }

    public String getPassword() { return password; }

    public List<Integer> getSupportedCurrencies() { return supportedCurrencies; }

    public String getConfiguration() { return configuration; }

    public int getTerminalId() { return terminalId; }

    public int getProfileId() { return profileId; }

    public String getTerminalTid() { return terminalTid; }

    public int getTerminalType() { return terminalType; }

    public int getTransactionCounter() { return transactionCounter; }

    public int getUserId() { return userId; }

    public String getVerifyExp() { return verifyExp; }
}
