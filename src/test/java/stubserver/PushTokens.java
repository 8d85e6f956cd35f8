package stubserver;

import com.google.gson.JsonObject;

/** Test access to the push tokens the stand-in server registered. */
public final class PushTokens {
    private PushTokens() {
    }

    /** The e-mail of the user the token is linked to: "" for none, null for a token never registered. */
    public static String linkedTo(StubServer server, String token) {
        synchronized (server.db) {
            Integer user = server.db.pushTokens.get(token);
            // A token can point at a user id with no stored user; that case gives "".
            JsonObject u = user == null ? null : server.db.users.get(user);
            return user == null ? null : u == null ? "" : u.get("email").getAsString();
        }
    }
}
