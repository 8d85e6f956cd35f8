package app.payment;

public class SessionKey {
    public SessionKey(String accountId, String authCode) {

    }
}
