package app.payment;

public class AuthInfo {
    public final String accountId;
    public final String authCode;
    public boolean active = false;
    public boolean verified = false;

    public AuthInfo(String accountId, String authCode) {
        this.accountId = accountId;
        this.authCode = authCode;
        this.active = false;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getAuthCode() {
        return authCode;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isVerified() {
        return verified;
    }

    public AuthInfo(String accountId, String authCode, boolean active) {
        this.accountId = accountId;
        this.authCode = authCode;
        this.active = active;
    }
}
