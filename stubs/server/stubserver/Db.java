package stubserver;

import static stubserver.Json.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.Map;

/** The server's data: loaded from the seed file, then changed by the requests. */
final class Db {
  private static final SecureRandom RANDOM = new SecureRandom();
  final Path seedPath;
  final JsonObject seed;
  final Map<Integer, JsonObject> users = new LinkedHashMap<>();
  final Map<Integer, JsonObject> events = new LinkedHashMap<>();
  final Map<Integer, JsonObject> types = new LinkedHashMap<>();
  final Map<Integer, JsonObject> agencies = new LinkedHashMap<>();
  final Map<Integer, JsonObject> orders = new LinkedHashMap<>();
  final Map<Integer, JsonObject> issued = new LinkedHashMap<>();
  final Map<Integer, JsonObject> stores = new LinkedHashMap<>();
  final Map<Integer, JsonObject> products = new LinkedHashMap<>();
  final Map<Integer, JsonObject> storeOrders = new LinkedHashMap<>();
  final Map<Integer, JsonObject> states = new LinkedHashMap<>();
  final Map<String, JsonObject> coupons = new HashMap<>();
  final Map<String, JsonObject> postcodes = new HashMap<>();
  final Map<String, Integer> tokens = new HashMap<>();
  /** Tokens handed out before the second factor: token -> {user, device}. */
  final Map<String, JsonObject> pendingTokens = new HashMap<>();
  final Map<Integer, JsonObject> reservations = new HashMap<>();
  final Map<String, JsonObject> holds = new HashMap<>();
  final Map<Integer, JsonObject> phoneCodes = new HashMap<>();
  final Map<Integer, JsonObject> twoFactorCodes = new HashMap<>();
  final Map<String, JsonObject> threeDs = new HashMap<>();
  final Map<String, Integer> pushTokens = new HashMap<>();
  final Map<String, JsonObject> carts = new HashMap<>();
  private int seq = 10000;

  Db(Path seedPath) {
    this.seedPath = seedPath;
    try {
      seed = resolve(JsonParser.parseString(Files.readString(seedPath, StandardCharsets.UTF_8))).getAsJsonObject();
    } catch (IOException e) {
      throw new UncheckedIOException("seed file not readable: " + seedPath.toAbsolutePath(), e);
    }
    arr(seed, "states").forEach(e -> {
      JsonArray s = e.getAsJsonArray();
      states.put(s.get(0).getAsInt(), o("id", s.get(0), "name", s.get(1), "initial", s.get(2)));
    });
    objs(arr(seed, "postcodes")).forEach(p -> postcodes.put(digits(s(p, "cep")), p));
    objs(arr(seed, "agencies")).forEach(a -> agencies.put(id(a), a));
    for (JsonObject e : objs(arr(seed, "events"))) {
      events.put(id(e), e);
      objs(arr(e, "dates")).forEach(d -> d.addProperty("event", id(e)));
      for (JsonObject g : objs(arr(e, "groups"))) {
        for (JsonObject t : objs(arr(g, "tickets"))) {
          t.addProperty("event", id(e));
          t.addProperty("group", id(g));
          types.put(id(t), t);
        }
      }
    }
    objs(arr(seed, "coupons")).forEach(c -> coupons.put(s(c, "code").toUpperCase(), c));
    for (JsonObject u : objs(arr(seed, "users"))) {
      setPassword(u, s(u, "password"));
      u.remove("password");
      users.put(id(u), u);
    }
    objs(arr(seed, "stores")).forEach(st -> stores.put(i(st, "store_id"), st));
    objs(arr(seed, "products")).forEach(p -> products.put(i(p, "product_id"), p));
  }

  /** Turns relative dates ("+20d 21:00") anywhere in the seed into absolute timestamps. */
  private static JsonElement resolve(JsonElement e) {
    if (e.isJsonObject()) {
      e.getAsJsonObject().entrySet().forEach(x -> x.setValue(resolve(x.getValue())));
    } else if (e.isJsonArray()) {
      JsonArray a = e.getAsJsonArray();
      for (int i = 0; i < a.size(); i++) {
        a.set(i, resolve(a.get(i)));
      }
    } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && isRelative(e.getAsString())) {
      return new JsonPrimitive(ts(time(e.getAsString())));
    }
    return e;
  }

  int next() {
    return ++seq;
  }

  static String random(int bytes) {
    byte[] b = new byte[bytes];
    RANDOM.nextBytes(b);
    return HexFormat.of().formatHex(b);
  }

  static String code() {
    return String.format("%06d", RANDOM.nextInt(1_000_000));
  }

  /** Drops what has expired: reservations (stock goes back), seat holds, codes, deleted accounts. */
  void sweep() {
    LocalDateTime now = now();
    reservations.values().removeIf(r -> {
      boolean old = time(s(r, "expires")).isBefore(now);
      if (old) {
        release(r, 1);
      }
      return old;
    });
    holds.values().removeIf(h -> time(s(h, "expires")).isBefore(now));
    users.values().removeIf(u -> {
      boolean gone = s(u, "delete_at") != null && time(s(u, "delete_at")).isBefore(now);
      if (gone) {
        int id = id(u);
        tokens.values().removeIf(v -> v == id);
        log("account " + s(u, "email") + " deleted for good");
      }
      return gone;
    });
  }

  /** Gives a reservation's tickets back to stock (sign 1) or takes them (sign -1). */
  void release(JsonObject reservation, int sign) {
    for (JsonObject item : objs(arr(reservation, "items"))) {
      JsonObject t = types.get(i(item, "type"));
      t.addProperty("stock", i(t, "stock") + sign * i(item, "quantity"));
    }
  }

  static void log(String line) {
    StubServer.log(line);
  }

  // ---- users and tokens

  static String hash(String salt, String password) {
    try {
      byte[] h = MessageDigest.getInstance("SHA-256").digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
      return HexFormat.of().formatHex(h);
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }

  static void setPassword(JsonObject u, String password) {
    if (password == null) {
      return;
    }
    String salt = random(8);
    u.addProperty("salt", salt);
    u.addProperty("hash", hash(salt, password));
  }

  static boolean checkPassword(JsonObject u, String password) {
    return password != null && s(u, "hash") != null && hash(s(u, "salt"), password).equals(s(u, "hash"));
  }

  JsonObject userByEmail(String email) {
    return email == null ? null : users.values().stream().filter(u -> email.trim().equalsIgnoreCase(s(u, "email")))
        .findFirst().orElse(null);
  }

  JsonObject userByToken(String token) {
    Integer id = tokens.get(token);
    return id == null ? null : users.get(id);
  }

  String issueToken(JsonObject u) {
    String t = "tk_" + random(20);
    tokens.put(t, id(u));
    return t;
  }

  static String fullname(JsonObject u) {
    return (s(u, "name") + " " + (s(u, "lastname") == null ? "" : s(u, "lastname"))).trim();
  }

  static JsonObject named(JsonArray table, Integer id) {
    if (id == null) {
      return null;
    }
    for (JsonElement e : table) {
      if (e.getAsJsonArray().get(0).getAsInt() == id) {
        return o("id", id, "name", e.getAsJsonArray().get(1));
      }
    }
    return null;
  }

  /** The user as SignInResponse.result. */
  JsonObject userJson(JsonObject u, String token, String device, String action) {
    String phone = s(u, "phone");
    String p = digits(phone);
    String masked = p.length() < 8 ? null : "(" + p.substring(2, 4) + ") *****-" + p.substring(p.length() - 4);
    JsonObject college = named(arr(seed, "colleges"), in(u, "college_id"));
    if (college != null) {
      college.add("displayed_name", college.remove("name"));
    }
    return o("id", id(u), "name", s(u, "name"), "lastname", s(u, "lastname"), "email", s(u, "email"),
        "fullname", fullname(u), "phone_verified", phone, "phone_verified_masked", masked,
        "phone_verified_masked_hide", masked == null ? null : "+" + p.substring(0, 2) + " " + masked,
        "cpf", s(u, "cpf"), "photo", null, "facebook_photo", null, "facebook_id", s(u, "facebook_id"),
        "date_verified", s(u, "date_verified"), "date_birth", s(u, "date_birth"), "college", college,
        "status", o("id", 2, "name", "Ativo"), "gender", named(arr(seed, "genders"), in(u, "gender_id")),
        "token", token, "total_agencies_likes", arr(u, "liked_agencies").size(),
        "total_events_likes", arr(u, "liked_events").size(), "device", device, "action", action,
        "user_delete", s(u, "delete_at") == null ? null : o("deleted_at", s(u, "delete_at")));
  }

  static boolean validCpf(String cpf) {
    String c = digits(cpf);
    if (c.length() != 11 || c.chars().distinct().count() == 1) {
      return false;
    }
    for (int n = 9; n < 11; n++) {
      int sum = 0;
      for (int k = 0; k < n; k++) {
        sum += (c.charAt(k) - '0') * (n + 1 - k);
      }
      if ((sum * 10 % 11) % 10 != c.charAt(n) - '0') {
        return false;
      }
    }
    return true;
  }

  JsonObject userByCpf(String cpf) {
    String c = digits(cpf);
    return users.values().stream().filter(u -> c.equals(digits(s(u, "cpf")))).findFirst().orElse(null);
  }

  // ---- addresses (one address book per user, shared by both APIs)

  JsonObject state(Integer id, String uf) {
    return states.values().stream()
        .filter(st -> (id != null && id == id(st)) || (uf != null && uf.equalsIgnoreCase(s(st, "initial")))).findFirst()
        .orElse(null);
  }

  JsonObject addAddress(JsonObject u, String cep, String street, String number, String complement,
             String neighborhood, String city, JsonObject state) {
    if (digits(cep).length() != 8 || street == null || street.isBlank() || number == null || number.isBlank()
        || city == null || city.isBlank() || state == null) {
      throw bad("Endereço incompleto: informe CEP, rua, número, cidade e estado.");
    }
    JsonObject a = o("id", next(), "zipcode", digits(cep), "address", street.trim(), "number", number.trim(),
        "complement", complement, "neighborhood", neighborhood, "city", city.trim(), "state_id", id(state));
    arr(u, "addresses").add(a);
    return a;
  }

  JsonObject address(JsonObject u, Integer id) {
    return objs(arr(u, "addresses")).stream().filter(a -> id != null && id(a) == id).findFirst().orElse(null);
  }

  JsonObject addressJson(JsonObject a) {
    return o("id", id(a), "zipcode", s(a, "zipcode"), "address", s(a, "address"), "complement", s(a, "complement"),
        "number", s(a, "number"), "city", s(a, "city"), "neighborhood", s(a, "neighborhood"),
        "state", state(in(a, "state_id"), null));
  }

  /** Postcode lookup: {cep, logradouro, bairro, localidade, uf, ...}, or {erro: true} if unknown. */
  JsonObject cep(String cep) {
    String c = digits(cep);
    refuse(c.length() != 8 || !c.equals(cep.replace("-", "")), 400, "CEP inválido");
    JsonObject p = postcodes.get(c);
    if (p == null) {
      return o("erro", true);
    }
    JsonObject out = p.deepCopy();
    out.addProperty("cep", c.substring(0, 5) + "-" + c.substring(5));
    out.addProperty("complemento", s(p, "complemento") == null ? "" : s(p, "complemento"));
    return out;
  }

  // ---- cards

  static boolean luhn(String number) {
    int sum = 0;
    for (int k = 0; k < number.length(); k++) {
      int dgt = number.charAt(number.length() - 1 - k) - '0';
      if (k % 2 == 1) {
        dgt = dgt * 2 > 9 ? dgt * 2 - 9 : dgt * 2;
      }
      sum += dgt;
    }
    return number.length() >= 13 && sum % 10 == 0;
  }

  static String flag(String n) {
    return n.matches("(4011|4312|4389|4514|4576|5041|5066|5067|509|6277|636[23]|650|6516|6550).*") ? "elo"
        : n.matches("(606282|3841).*") ? "hipercard" : n.startsWith("4") ? "visa" : n.matches("(5[1-5]|2[2-7]).*")
        ? "mastercard" : n.matches("3[47].*") ? "amex" : n.matches("3(0[0-5]|[68]).*") ? "diners" : "unknown";
  }

  /**
   * What the card network answers: [status id, message, status after verify]. Invalid or expired
   * cards are refused; numbers listed in the seed's card_rules get their rule; others are approved.
   * A card the terminal read comes masked: its number is taken as it comes.
   */
  String[] cardDecision(String number, String month, String year, String cvv, boolean read) {
    String n = digits(number);
    if (!read && !luhn(n)) {
      return new String[] {"4", "Número de cartão inválido.", null};
    }
    if (cvv != null && !cvv.matches("\\d{3,4}")) {
      return new String[] {"4", "Código de segurança inválido.", null};
    }
    if (month != null && year != null) {
      int y = Integer.parseInt(digits(year));
      LocalDateTime end = LocalDateTime.of(y < 100 ? 2000 + y : y, Integer.parseInt(digits(month)), 1, 0, 0).plusMonths(1);
      if (end.isBefore(now())) {
        return new String[] {"4", "Cartão vencido.", null};
      }
    }
    JsonObject rule = obj(obj(seed, "card_rules"), n);
    if (rule == null) {
      return new String[] {"3", "Pagamento aprovado.", null};
    }
    return new String[] {s(rule, "status"), s(rule, "message"), s(rule, "then")};
  }

  JsonObject card(JsonObject u, int id) {
    return objs(arr(u, "cards")).stream().filter(c -> id(c) == id).findFirst()
        .orElseThrow(() -> missing("Cartão não encontrado"));
  }

  static JsonObject cardJson(JsonObject c) {
    String n = s(c, "number");
    return o("id", id(c), "flag", flag(n), "holder_name", s(c, "holder_name"), "first_digits", n.substring(0, 4),
        "last_digits", n.substring(n.length() - 4));
  }

  // ---- wallet

  void walletMove(JsonObject u, double amount, int type, JsonObject order) {
    u.addProperty("wallet", round(d(u, "wallet") + amount));
    arr(u, "wallet_history")
        .add(o("id", next(), "type", type, "amount", round(Math.abs(amount)), "created_at", ts(now()),
            "order", order == null ? null : id(order)));
  }
}
