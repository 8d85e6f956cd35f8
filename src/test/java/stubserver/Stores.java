package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Test access to the stand-in server's stores, for a list longer than one page. */
public final class Stores {
    private Stores() {
    }

    /** Adds count copies of the store, named "{name} {n}" under new ids; returns those ids. */
    public static List<Integer> copies(StubServer server, int storeId, int count) {
        List<Integer> ids = new ArrayList<>();
        // New ids follow the highest in use, or start at 1: ids 1 to 3 with count 2 give 4 and 5.
        int next = server.db.stores.keySet().stream().max(Integer::compare).orElse(0);
        for (int n = 1; n <= count; n++) {
            // Copied from the unchanged original each time, so names read "Name 1", "Name 2", not
            // "Name 1 2".
            JsonObject copy = server.db.stores.get(storeId).deepCopy();
            copy.addProperty("store_id", ++next);
            copy.addProperty("name", copy.get("name").getAsString() + " " + n);
            server.db.stores.put(next, copy);
            ids.add(next);
        }
        return ids;
    }

    public static void remove(StubServer server, List<Integer> ids) {
        ids.forEach(server.db.stores::remove);
    }
}
