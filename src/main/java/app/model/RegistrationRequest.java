/*
 * Gson-mapped registration fields whose constructor fills the email and password with random
 * values and sets the full name. Token, clientId and phoneNumber stay empty, and rememberMe stays
 * false until something sets them.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.UUID;

/**
 * Data model for a registration request.
 */
public class RegistrationRequest {

    @SerializedName("token")
    public String token = "";

    /** User email address */
    @SerializedName("email")
    public String email = "";

    /** User password */
    @SerializedName("password")
    public String password = "";

    /** User full name */
    @SerializedName("fullName")
    public String fullName = "";

    /** Client identifier */
    @SerializedName("clientId")
    public String clientId = "";

    /** Phone number */
    @SerializedName("phoneNumber")
    public String phoneNumber = "";

    /**
     * Serialized under the JSON key keep, not rememberMe.
     */
    @SerializedName("keep")
    public boolean rememberMe = false;

    public RegistrationRequest() {
        // Generate defaults
        this.email = UUID.randomUUID().toString().replace('-', '_') + "@" + UUID.randomUUID().toString().replace('-', '_') + "";
        // A UUID string has 36 characters including four hyphens, so removing them leaves 32, and
        // substring(0, 32) keeps all of them.
        this.password = UUID.randomUUID().toString().replace("-", "").substring(0, 32);
        this.fullName = "Tap on Phone SDK";
        this.clientId = "";
        this.phoneNumber = "";
    }

    public boolean isRememberMe() { return rememberMe; }
}
