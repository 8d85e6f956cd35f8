package stubserver;

import com.google.gson.JsonObject;

/** Test access to the orders the stand-in server recorded, and to when it answers. */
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
        return user(server, email).get("wallet").getAsDouble();
    }

    /** Sets the user's wallet balance, for a test that needs a known one. */
    public static void wallet(StubServer server, String email, double balance) {
        user(server, email).addProperty("wallet", balance);
    }

    /** Runs the steps while the server holds back its answers: they come once the steps are done. */
    public static void holdingAnswers(StubServer server, Runnable steps) {
        synchronized (server.db) {
            steps.run();
        }
    }

    private static JsonObject user(StubServer server, String email) {
        return server.db.users.values().stream().filter(u -> email.equals(u.get("email").getAsString()))
                .findFirst().orElseThrow();
    }
}
