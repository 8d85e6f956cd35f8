package stubserver;

import static stubserver.Json.refuse;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in server for the three outside services the data layer (com.data) talks to, for local
 * runs and tests: the ticket API (paths of com.data.Service, token in "Authorization: Bearer"),
 * the store API (index.php?route=api/selling/..., com.data.StoreService) and a postcode
 * lookup (GET /ws/{cep}/json/); also the banner library's ad service (BannerApi). One process
 * on 127.0.0.1 serves them all. It keeps its
 * data in memory, seeded from stubs/server/seed.json (system property stub.seed), and does the
 * work itself: accounts, tokens, codes, stock, reservations, orders, payments, carts. Codes it
 * would send by SMS or e-mail are printed to its log. Cards are approved unless seed.json's
 * card_rules say otherwise: 4000000000000002 refused; 4000000000000010 in antifraud analysis (15);
 * 4000000000000028 and 4000000000000036 processing (5), then approved or refused when the order is
 * verified; 4000000000003220 processing with a 3-D Secure challenge on an event that asks for it,
 * approved once validated; 4000000000000044 and 4000000000000051 awaiting payment (9), then
 * approved or refused when the order is verified. Start it alone with
 * {@code StubServer [port]} (default 8090) or from a test with {@link #start(int)}.
 */
public final class StubServer {
  private final HttpServer http;
  private final ExecutorService pool = Executors.newFixedThreadPool(4);
  private final List<Route> routes = new ArrayList<>();
  final Db db;

  interface Handler {
    Object handle(Req r) throws Exception;
  }

  record Route(String method, String[] parts, Handler handler) {
  }

  /** A non-JSON reply (a page). */
  record Raw(String type, byte[] data) {
  }

  private StubServer(int port) throws IOException {
    db = new Db(Path.of(System.getProperty("stub.seed", "stubs/server/seed.json")));
    StoreApi store = new StoreApi(db);
    new TicketApi(db).register(this);
    new BannerApi(db).register(this);
    route("GET", "/index.php", store::handle);
    route("POST", "/index.php", store::handle);
    route("GET", "/ws/{cep}/json", r -> db.cep(r.p("cep")));
    route("POST", "/dev/store-orders/{id}/pay", r -> store.devPay(r.pi("id")));
    http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    http.createContext("/", this::handle);
    http.setExecutor(pool);
    http.start();
  }

  public static StubServer start(int port) {
    try {
      return new StubServer(port);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public static void main(String[] args) {
    StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
    log("listening on " + s.url() + " (seed " + s.db.seedPath.toAbsolutePath() + ")");
  }

  public String url() {
    return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
  }

  public void stop() {
    http.stop(0);
    pool.shutdownNow();
  }

  static void log(String line) {
    System.out.println("[stub] " + line);
    System.out.flush();
  }

  void route(String method, String pattern, Handler h) {
    routes.add(new Route(method, pattern.substring(1).split("/"), h));
  }

  private void handle(HttpExchange ex) {
    int status = 200;
    Object out;
    String path = ex.getRequestURI().getPath();
    try {
      Req r = new Req(ex);
      synchronized (db) {
        db.sweep();
        out = dispatch(r);
      }
    } catch (ApiError e) {
      status = e.status;
      out = e.body(path);
    } catch (Exception e) {
      status = e instanceof RuntimeException ? 400 : 500;
      out = new ApiError(status, "Requisição inválida: " + e.getMessage()).body(path);
      e.printStackTrace();
    }
    try (ex) {
      Raw raw = out instanceof Raw x ? x
          : new Raw("application/json; charset=utf-8", Json.GSON.toJson((JsonElement) out)
              .getBytes(StandardCharsets.UTF_8));
      ex.getResponseHeaders().set("Content-Type", raw.type());
      ex.sendResponseHeaders(status, raw.data().length);
      ex.getResponseBody().write(raw.data());
      log(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
    } catch (IOException e) {
      log("write failed: " + e);
    }
  }

  /** Finds the route; "{x}" segments are path parameters, and the store API answers on any path ending in index.php. */
  private Object dispatch(Req r) throws Exception {
    String[] parts = r.path.replaceAll(".*/index.php$", "/index.php").substring(1).split("/");
    boolean pathFound = false;
    for (Route route : routes) {
      Map<String, String> params = new HashMap<>();
      boolean match = route.parts().length == parts.length;
      for (int i = 0; i < parts.length && match; i++) {
        String p = route.parts()[i];
        match = p.startsWith("{") ? params.put(p.substring(1, p.length() - 1), parts[i]) == null : p.equals(parts[i]);
      }
      pathFound |= match;
      if (match && route.method().equals(r.method)) {
        r.params = params;
        return route.handler().handle(r);
      }
    }
    throw new ApiError(pathFound ? 405 : 404, pathFound ? "Método não permitido" : "Recurso não encontrado");
  }

  /** One request: method, normalised path, query, JSON body, headers and path parameters. */
  final class Req {
    final HttpExchange ex;
    final String method;
    final String path;
    final Map<String, String> query = new HashMap<>();
    final String base;
    Map<String, String> params = Map.of();
    private JsonElement body;

    Req(HttpExchange ex) throws IOException {
      this.ex = ex;
      method = ex.getRequestMethod();
      path = ex.getRequestURI().getRawPath().replaceAll("/+", "/").replaceAll("(.)/$", "$1");
      String q = ex.getRequestURI().getRawQuery();
      for (String kv : q == null ? new String[0] : q.split("&")) {
        String[] pair = kv.split("=", 2);
        query.put(dec(pair[0]), pair.length > 1 ? dec(pair[1]) : "");
      }
      String host = ex.getRequestHeaders().getFirst("Host");
      base = host == null ? url() : "http://" + host + "/";
      String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
      try {
        body = text.isEmpty() ? null : JsonParser.parseString(text);
      } catch (RuntimeException e) {
        throw new ApiError(400, "JSON inválido");
      }
    }

    private static String dec(String v) {
      return URLDecoder.decode(v, StandardCharsets.UTF_8);
    }

    String p(String name) {
      return params.get(name);
    }

    int pi(String name) {
      refuse(!p(name).matches("-?\\d{1,9}"), 404, "Recurso não encontrado");
      return Integer.parseInt(p(name));
    }

    String q(String name) {
      String v = query.get(name);
      return v == null || v.isEmpty() ? null : v;
    }

    int qi(String name, int def) {
      refuse(q(name) != null && !q(name).matches("-?\\d{1,9}"), 400, "Parâmetro inválido: " + name);
      return q(name) == null ? def : Integer.parseInt(q(name));
    }

    String header(String name) {
      String v = ex.getRequestHeaders().getFirst(name);
      return v == null ? "" : v.trim();
    }

    JsonObject body() {
      refuse(body == null || !body.isJsonObject(), 400, "Corpo da requisição ausente ou inválido");
      return body.getAsJsonObject();
    }

    JsonArray bodyArray() {
      refuse(body == null || !body.isJsonArray(), 400, "Esperada uma lista no corpo da requisição");
      return body.getAsJsonArray();
    }

    String token() {
      String auth = header("Authorization");
      return auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : "";
    }

    /** The signed-in user; 401 for a wrong or missing token. */
    JsonObject user() {
      JsonObject u = db.userByToken(token());
      refuse(u == null, 401, "Sessão inválida ou expirada. Entre novamente.");
      return u;
    }

    JsonObject userOrNull() {
      return db.userByToken(token());
    }

    /** An absolute URL on this server for a picture path. */
    String img(String relative) {
      return base + relative;
    }
  }
}
