package stubserver;

import com.google.gson.JsonObject;

/** Test access to the orders the stand-in server recorded. */
public final class Orders {
    private Orders() {
    }

    /** The order recorded last. */
    public static JsonObject last(StubServer server) {
        JsonObject last = null;
        for (JsonObject order : server.db.orders.values()) last = order;
        return last;
    }

    /** The user's wallet balance. */
    public static double wallet(StubServer server, String email) {
        return server.db.users.values().stream().filter(u -> email.equals(u.get("email").getAsString()))
                .findFirst().orElseThrow().get("wallet").getAsDouble();
    }
}
