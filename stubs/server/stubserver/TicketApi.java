package stubserver;

import static stubserver.Json.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import stubserver.StubServer.Raw;
import stubserver.StubServer.Req;

/** The ticket API: the paths of com.data.Service. */
final class TicketApi {
  private static final Map<String, Integer> PAY_IDS = Map.of("online_credit", 1, "online_instant_buy", 2,
      "online_tap", 3, "online_billet", 7, "online_free", 8, "online_checkout", 9, "online_ame", 12,
      "online_wallet_credit", 20, "online_wallet_credit_pix", 21, "online_pix", 22);
  /** The event option a payment type needs ("": none). */
  private static final Map<String, String> PAY_OPTION = Map.of("online_credit", "payment_credit",
      "online_instant_buy", "payment_credit", "online_tap", "payment_tap", "online_billet", "payment_billet",
      "online_pix", "payment_pix", "online_wallet_credit_pix", "payment_pix", "online_ame", "payment_ame",
      "online_checkout", "payment_checkout", "online_free", "", "online_wallet_credit", "");
  private static final Map<Integer, String> STATUS = Map.of(1, "Inativo", 2, "Ativo", 3, "Aprovado", 4, "Recusado",
      5, "Processando", 6, "Cancelado", 7, "Estornado", 9, "Aguardando pagamento", 15, "Em análise");
  private static final String[][] WALLET_TYPES = {{"Depósito", "plus-circle"}, {"Compra", "minus-circle"},
      {"Estorno", "plus-circle"}};
  private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
  private static final DateTimeFormatter SHORT = DateTimeFormatter.ofPattern("EEE, dd 'de' MMM 'às' HH:mm", BR);
  private final Db db;

  TicketApi(Db db) {
    this.db = db;
    objs(arr(db.seed, "orders")).forEach(this::seedOrder);
  }

  void register(StubServer s) {
    s.route("POST", "/users/login", this::login);
    s.route("POST", "/users/register", this::register);
    s.route("POST", "/users/recover-password", this::recoverPassword);
    s.route("GET", "/users", r -> signed(r.user(), r.token(), r.header("Pixel-Device-Id"), null));
    s.route("GET", "/users/token", r -> signed(r.user(), db.issueToken(r.user()), r.header("Pixel-Device-Id"), null));
    s.route("PUT", "/users/update", r -> {
      applyProfile(r.user(), r.body());
      return signed(r.user(), r.token(), r.header("Pixel-Device-Id"), null);
    });
    s.route("DELETE", "/users/delete", r -> {
      if (s(r.user(), "delete_at") == null) {
        r.user().addProperty("delete_at", ts(now().plusDays(30)));
      }
      return ok(o("deleted_at", s(r.user(), "delete_at")));
    });
    s.route("DELETE", "/users/cancel-delete", r -> {
      r.user().remove("delete_at");
      return done("Exclusão da conta cancelada.");
    });
    s.route("GET", "/users/likes", r -> ok(events(r, ints(arr(r.user(), "liked_events")))));
    s.route("GET", "/users/following",
        r -> ok(a(ints(arr(r.user(), "liked_agencies")).stream().map(x -> agencyJson(db.agencies.get(x), r))
            .toList())));
    s.route("GET", "/users/my-cards", r -> ok(a(objs(arr(r.user(), "cards")).stream().map(Db::cardJson).toList())));
    s.route("DELETE", "/users/remove_card/{id}", r -> {
      arr(r.user(), "cards").remove(db.card(r.user(), r.pi("id")));
      return done("Cartão removido.");
    });
    s.route("GET", "/users/wallet", this::wallet);
    s.route("POST", "/users/verify-phone-send-otp", this::sendPhoneCode);
    s.route("POST", "/users/verify-phone-check", this::checkPhoneCode);
    s.route("POST", "/users/device-trusted-send-otp", this::sendTwoFactor);
    s.route("POST", "/users/device-trusted-check", this::checkTwoFactor);
    s.route("GET", "/colleges",
        r -> ok(a(arr(db.seed, "colleges").asList().stream()
            .map(c -> o("id", c.getAsJsonArray().get(0), "displayed_name", c.getAsJsonArray().get(1))).toList())));
    s.route("GET", "/cities", this::cities);
    s.route("GET", "/banners", this::banners);
    s.route("GET", "/events", this::eventList);
    s.route("POST", "/events/like", r -> like(r, "liked_events", i(r.body(), "event_id"), db.events));
    s.route("DELETE", "/events/unlike/{id}", r -> like(r, "liked_events", -r.pi("id"), db.events));
    s.route("GET", "/events/group/{id}", r -> {
      JsonObject e = event(r.p("id"));
      refuse(!isGroup(e), 404, "Este evento não é um grupo.");
      return ok(eventJson(e, r, false));
    });
    s.route("GET", "/events/seats/{id}/{date}", this::seats);
    s.route("GET", "/events/{id}", r -> ok(eventJson(event(r.p("id")), r, false)));
    s.route("GET", "/tickets/groups/{id}", this::ticketGroups);
    s.route("GET", "/agencies",
        r -> ok(a(page(new ArrayList<>(db.agencies.values()), r.qi("page", 1), r.qi("limit", 52)).stream()
            .map(x -> agencyJson(x, r)).toList())));
    s.route("GET", "/agencies/spotlight",
        r -> ok(a(db.agencies.values().stream().filter(x -> b(x, "spotlight")).map(x -> agencyJson(x, r)).toList())));
    s.route("POST", "/agencies/like", r -> like(r, "liked_agencies", i(r.body(), "agency_id"), db.agencies));
    s.route("DELETE", "/agencies/unlike/{id}", r -> like(r, "liked_agencies", -r.pi("id"), db.agencies));
    s.route("GET", "/agencies/{id}", this::agencyDetail);
    s.route("POST", "/reserves", r -> reserve(r, null));
    s.route("POST", "/reserves/add/{id}", r -> reserve(r, event(r.p("id"))));
    s.route("GET", "/orders/checkout/{id}", this::checkout);
    s.route("POST", "/orders", this::pay);
    s.route("GET", "/orders", r -> myTickets(r, "past".equals(r.q("t"))));
    s.route("POST", "/orders/verify/{id}", r -> {
      JsonObject o = order(r, r.pi("id"));
      if (o.has("then")) {
        setStatus(o, i(o, "then"));
        o.remove("then");
      }
      return ok(o("id", id(o), "status", status(i(o, "status"))));
    });
    s.route("POST", "/orders/verify-device", this::verifyDevice);
    s.route("POST", "/orders/validate3ds", r -> {
      JsonObject t = db.threeDs.get(s(r.body(), "transaction_id"));
      refuse(t == null || i(t, "user") != id(r.user()), "Autenticação 3DS não encontrada.");
      JsonObject o = t.has("order") ? db.orders.get(i(t, "order")) : null;
      if (o != null && o.has("then")) {
        setStatus(o, i(o, "then"));
        o.remove("then");
      }
      return done("Autenticação confirmada.");
    });
    s.route("POST", "/orders/wallet", this::deposit);
    s.route("PUT", "/orders/generate-installment", this::generateInstallment);
    s.route("GET", "/orders/get-antifraud-auto-review-link/{id}", r -> {
      JsonObject o = order(r, r.pi("id"));
      refuse(i(o, "status") != 15, "Este pedido não está em análise.");
      return ok(o("link", r.base + "checkout/" + id(o)));
    });
    s.route("GET", "/orders/{id}", r -> ok(orderJson(order(r, r.pi("id")), r)));
    s.route("GET", "/user-addresses", r -> ok(a(objs(arr(r.user(), "addresses")).stream().map(db::addressJson).toList())));
    s.route("POST", "/user-addresses", this::addAddress);
    s.route("POST", "/transfer-tickets/checkuser", this::transferCheck);
    s.route("POST", "/transfer-tickets/transfer", this::transfer);
    s.route("POST", "/transfer-tickets/return", this::transferReturn);
    s.route("POST", "/notifications/register", r -> pushToken(r, false));
    s.route("POST", "/notifications/link-user", r -> pushToken(r, true));
    s.route("GET", "/seats-map/{token}", this::seatsPage);
    s.route("GET", "/checkout/{id}",
        r -> page("<h3>Pedido " + r.pi("id") + "</h3><button onclick=\"fetch('/dev/orders/" + r.pi("id")
            + "/pay',{method:'POST'}).then(x=>x.json()).then(x=>{if(x.success&&window.CheckoutWebView)"
            + "CheckoutWebView.onStatus('paid')})\">Pagar</button>"));
    s.route("POST", "/dev/orders/{id}/pay", this::devPay);
  }

  // ---- replies

  static JsonObject ok(Object result) {
    return o("success", true, "message", "", "result", result);
  }

  static JsonObject done(String message) {
    return o("success", true, "message", message);
  }

  /** A refusal read from a 2xx body (the transfer screens show its message). */
  static JsonObject fail(String message) {
    return o("success", false, "message", message, "error", message);
  }

  static Raw page(String body) {
    String html = "<!doctype html><html><head><meta charset=utf-8><meta name=viewport content='width=device-width'>"
        + "</head><body style='font-family:sans-serif'>" + body + "</body></html>";
    return new Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
  }

  static JsonObject status(int id) {
    return o("id", id, "name", STATUS.get(id));
  }

  static boolean blank(String v) {
    return v == null || v.isBlank();
  }

  // ---- accounts

  private JsonObject signed(JsonObject u, String token, String device, String action) {
    return o("success", true, "merge", false, "migration", false, "message", "",
        "result", db.userJson(u, token, device, action));
  }

  private static boolean trusted(JsonObject u, String device) {
    return !device.isEmpty() && arr(u, "devices").contains(tree(device));
  }

  /** Signs in; an untrusted device of a two-factor account gets a token good only for the code check. */
  private JsonObject signIn(JsonObject u, Req r) {
    String device = r.header("Pixel-Device-Id");
    String dev = device.isEmpty() ? "dev-" + Db.random(6) : device;
    if (b(u, "two_factor") && s(u, "phone") != null && !trusted(u, device)) {
      String token = "tf_" + Db.random(20);
      db.pendingTokens.put(token, o("user", id(u), "device", dev));
      return signed(u, token, dev, "two_factor_auth");
    }
    if (!trusted(u, dev)) {
      arr(u, "devices").add(dev);
    }
    return signed(u, db.issueToken(u), dev, null);
  }

  /** E-mail and password, or a social-login id (facebook_id): unknown 404, e-mail already taken 409 with merge. */
  private Object login(Req r) {
    JsonObject b = r.body();
    String fb = s(b, "facebook_id");
    JsonObject u = fb == null ? db.userByEmail(s(b, "user")) : db.users.values().stream()
        .filter(x -> fb.equals(s(x, "facebook_id"))).findFirst().orElse(null);
    JsonObject flags = o("merge", fb != null && u == null && db.userByEmail(s(b, "email")) != null, "migration", false);
    if (u == null || (fb == null && !Db.checkPassword(u, s(b, "password")))) {
      boolean merge = b(flags, "merge");
      throw fb == null ? new ApiError(400, "E-mail ou senha incorretos.", flags) : new ApiError(merge ? 409 : 404,
          merge ? "Este e-mail já tem conta. Entre com a senha." : "Nenhuma conta ligada a este login social.", flags);
    }
    return signIn(u, r);
  }

  private Object register(Req r) {
    JsonObject b = r.body();
    String email = String.valueOf(s(b, "email")).trim().toLowerCase();
    String fb = s(b, "facebook_id");
    String password = s(b, "password");
    String confirm = s(b, "email_confirmation");
    String pc = s(b, "password_confirmation");
    refuse(blank(s(b, "name")) || blank(s(b, "lastname")), "Informe nome e sobrenome.");
    refuse(!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"), "E-mail inválido.");
    refuse(confirm != null && !confirm.trim().equalsIgnoreCase(email), "Os e-mails não conferem.");
    refuse(fb == null && (password == null || password.length() < 6), "A senha deve ter ao menos 6 caracteres.");
    refuse(fb == null && pc != null && !pc.equals(password), "As senhas não conferem.");
    refuse(db.userByEmail(email) != null, 409, "Este e-mail já está cadastrado.");
    JsonObject u = o("id", db.next(), "name", s(b, "name").trim(), "lastname", s(b, "lastname").trim(), "email", email,
        "facebook_id", fb, "wallet", 0.0);
    applyProfile(u, b);
    Db.setPassword(u, password);
    db.users.put(id(u), u);
    Db.log("new account " + email + " (id " + id(u) + ")");
    return signIn(u, r);
  }

  /** name, lastname, cpf (set once), date_birth, gender_id, college_id from a sign-up or an edit. */
  private void applyProfile(JsonObject u, JsonObject b) {
    String cpf = s(b, "cpf");
    if (!blank(cpf) && !digits(cpf).equals(digits(s(u, "cpf")))) {
      refuse(s(u, "cpf") != null, "O CPF não pode ser alterado.");
      refuse(!Db.validCpf(cpf), "CPF inválido.");
      refuse(db.userByCpf(cpf) != null, 409, "Este CPF já está cadastrado.");
      u.addProperty("cpf", digits(cpf));
    }
    String born = s(b, "date_birth");
    if (!blank(born)) {
      LocalDateTime t = time(born);
      refuse(t.isAfter(now()) || t.isBefore(now().minusYears(120)), "Data de nascimento inválida.");
      u.addProperty("date_birth", ts(t.toLocalDate().atStartOfDay()));
    }
    for (String k : new String[] {"gender_id", "college_id"}) {
      if (b.has(k)) {
        Integer v = in(b, k);
        refuse(v != null && Db.named(arr(db.seed, k.equals("gender_id") ? "genders" : "colleges"), v) == null,
            "Valor inválido para " + k + ".");
        u.add(k, tree(v));
      }
    }
    for (String k : new String[] {"name", "lastname"}) {
      if (!blank(s(b, k))) {
        u.addProperty(k, s(b, k).trim());
      }
    }
  }

  /** "Sends" a new password by e-mail (printed to the log). */
  private Object recoverPassword(Req r) {
    JsonObject u = db.userByEmail(s(r.body(), "email"));
    refuse(u == null, 404, "Não há conta com este e-mail.");
    String password = Db.random(4);
    Db.setPassword(u, password);
    Db.log("[e-mail] to " + s(u, "email") + ": your new password is " + password);
    return done("Enviamos uma nova senha para o seu e-mail.");
  }

  private static String phone(String raw) {
    String p = digits(raw);
    p = p.length() == 10 || p.length() == 11 ? "55" + p : p;
    refuse(p.length() < 12 || p.length() > 13 || !p.startsWith("55"), "Telefone inválido.");
    return "+" + p;
  }

  private JsonObject sendCode(Map<Integer, JsonObject> codes, JsonObject u, String to, String what, String provider) {
    String code = Db.code();
    codes.put(id(u), o("phone", to, "code", code, "expires", ts(now().plusMinutes(10)), "tries", 0));
    Db.log("[" + provider + "] to " + to + ": " + what + " code " + code);
    return done("Código enviado.");
  }

  /** Checks and uses up a code: it expires after 10 minutes or 5 wrong tries. */
  private static JsonObject checkCode(Map<Integer, JsonObject> codes, JsonObject u, String code) {
    JsonObject p = codes.get(id(u));
    if (p == null || time(s(p, "expires")).isBefore(now()) || i(p, "tries") >= 5) {
      throw bad("Código expirado. Peça um novo código.");
    } else if (code == null || !code.trim().equals(s(p, "code"))) {
      p.addProperty("tries", i(p, "tries") + 1);
      throw bad("Código inválido.");
    }
    return codes.remove(id(u));
  }

  private Object sendPhoneCode(Req r) {
    JsonObject u = r.user();
    String phone = phone(s(r.body(), "phone"));
    refuse(db.users.values().stream().anyMatch(x -> x != u && phone.equals(s(x, "phone"))), 409,
        "Este telefone já está em uso por outra conta.");
    return sendCode(db.phoneCodes, u, phone, "phone verification", s(r.body(), "provider"));
  }

  private Object checkPhoneCode(Req r) {
    JsonObject u = r.user();
    JsonObject p = db.phoneCodes.get(id(u));
    refuse(p != null && !phone(s(r.body(), "phone")).equals(s(p, "phone")), "O telefone não é o que recebeu o código.");
    u.addProperty("phone", s(checkCode(db.phoneCodes, u, s(r.body(), "code")), "phone"));
    u.addProperty("date_verified", ts(now()));
    return done("Telefone verificado.");
  }

  /** The user of a full token or of a token waiting for the second factor. */
  private JsonObject twoFactorUser(Req r) {
    JsonObject p = db.pendingTokens.get(r.token());
    return p != null ? db.users.get(i(p, "user")) : r.user();
  }

  private Object sendTwoFactor(Req r) {
    JsonObject u = twoFactorUser(r);
    refuse(s(u, "phone") == null, "A conta não tem telefone verificado.");
    return sendCode(db.twoFactorCodes, u, s(u, "phone"), "sign-in", s(r.body(), "provider"));
  }

  private Object checkTwoFactor(Req r) {
    JsonObject u = twoFactorUser(r);
    try {
      checkCode(db.twoFactorCodes, u, s(r.body(), "code"));
    } catch (ApiError e) {
      // A wrong or expired code comes back as 2xx success:false: TwoFactorAuthInteractor passes on
      // only 2xx bodies, and SignInTwoFactorCodePresenter shows their message.
      return fail(e.getMessage());
    }
    JsonObject p = db.pendingTokens.remove(r.token());
    String device = p != null ? s(p, "device") : r.header("Pixel-Device-Id");
    if (!device.isEmpty() && !trusted(u, device)) {
      arr(u, "devices").add(device);
    }
    return ok(o("token", db.issueToken(u)));
  }

  private Object pushToken(Req r, boolean link) {
    String token = s(r.body(), "token");
    refuse(blank(token), "Token de notificação ausente.");
    db.pushTokens.put(token, link ? id(r.user()) : db.pushTokens.getOrDefault(token, 0));
    return done(link ? "Dispositivo ligado à conta." : "Dispositivo registrado.");
  }

  // ---- events

  JsonObject event(String idOrSlug) {
    return db.events.values().stream().filter(x -> idOrSlug.equals(s(x, "id")) || idOrSlug.equals(s(x, "slug")))
        .findFirst().orElseThrow(() -> missing("Evento não encontrado."));
  }

  static boolean isGroup(JsonObject e) {
    return !arr(e, "events").isEmpty();
  }

  private List<JsonObject> subs(JsonObject e) {
    return ints(arr(e, "events")).stream().map(db.events::get).toList();
  }

  /** The event's dates; a group has those of its events. */
  private List<JsonObject> dates(JsonObject e) {
    return isGroup(e) ? subs(e).stream().flatMap(x -> dates(x).stream()).sorted(Comparator.comparing(x -> s(x, "date")))
        .toList() : objs(arr(e, "dates"));
  }

  private LocalDateTime start(JsonObject e) {
    return time(s(dates(e).get(0), "date"));
  }

  private LocalDateTime end(JsonObject e) {
    List<JsonObject> d = dates(e);
    return time(s(d.get(d.size() - 1), "date")).plusHours(i(e, "hours", 4));
  }

  private boolean ended(JsonObject e) {
    return end(e).isBefore(now());
  }

  private static LocalDateTime saleStart(JsonObject t, JsonObject e) {
    return time(s(t, "sale_start") != null ? s(t, "sale_start") : s(e, "sale_start"));
  }

  private LocalDateTime saleEnd(JsonObject t, JsonObject e) {
    return s(t, "sale_end") != null ? time(s(t, "sale_end")) : end(e);
  }

  private boolean onSale(JsonObject t, JsonObject e) {
    LocalDateTime from = saleStart(t, e);
    return (from == null || !from.isAfter(now())) && saleEnd(t, e).isAfter(now()) && i(t, "stock") > 0;
  }

  private List<JsonObject> types(JsonObject e) {
    return db.types.values().stream().filter(t -> i(t, "event") == id(e)).toList();
  }

  private boolean saleClosed(JsonObject e) {
    return isGroup(e) ? subs(e).stream().allMatch(this::saleClosed) : ended(e) || types(e).stream()
        .noneMatch(t -> saleEnd(t, e).isAfter(now()) && i(t, "stock") > 0);
  }

  private JsonObject options(JsonObject e) {
    JsonObject opt = obj(db.seed, "event_option_defaults").deepCopy();
    if (obj(e, "options") != null) {
      obj(e, "options").entrySet().forEach(x -> opt.add(x.getKey(), x.getValue()));
    }
    opt.addProperty("seats_enable", obj(e, "seats") != null);
    return opt;
  }

  private JsonObject dateJson(JsonObject d) {
    JsonObject e = db.events.get(i(d, "event"));
    return o("id", id(d), "date", s(d, "date"), "date_formatted", time(s(d, "date")).format(SHORT),
        "event_map", obj(e, "seats") == null ? null : o("map_key", "map-" + id(e) + "-" + id(d)));
  }

  private JsonObject addressJson(JsonObject e) {
    JsonObject v = obj(e, "venue");
    JsonObject st = db.state(in(v, "state_id"), null);
    String street = s(v, "address") + ", " + s(v, "number");
    return o("showAddress", true, "place", s(v, "place"), "zipcode", s(v, "zipcode"), "address", street,
        "city", s(v, "city"), "neighborhood", s(v, "neighborhood"), "latitude", d(v, "lat"), "longitude", d(v, "lng"),
        "show_maps", true,
        "full_address", s(v, "place") + " - " + street + " - " + s(v, "neighborhood") + ", " + s(v, "city") + " - "
            + s(st, "initial"), "state", st);
  }

  private static boolean liked(Req r, String list, JsonObject x) {
    JsonObject u = r.userOrNull();
    return u != null && has(arr(u, list), id(x));
  }

  JsonObject agencyJson(JsonObject a, Req r) {
    return o("id", id(a), "name", s(a, "name"), "slug", s(a, "slug"),
        "logo", r.img("img/" + s(a, "slug") + "-logo.png"), "user_liked", liked(r, "liked_agencies", a));
  }

  /** An event as EventResult (lists, detail, checkout) and as EventGroupResult (groups). */
  JsonObject eventJson(JsonObject e, Req r, boolean nested) {
    List<JsonObject> dates = dates(e);
    LocalDateTime start = start(e);
    String slug = s(e, "slug");
    String when = dates.size() == 1 ? start.format(DAY) + start.format(DateTimeFormatter.ofPattern(" 'às' HH:mm"))
        : start.format(DateTimeFormatter.ofPattern("dd/MM")) + " a " + time(s(dates.get(dates.size() - 1), "date"))
        .format(DAY);
    return o("id", id(e), "name", s(e, "name"), "slug", slug, "description", s(e, "description"),
        "cover", r.img("img/" + slug + "-cover.png"), "cover_thumbnail", r.img("img/" + slug + "-thumb.png"),
        "banner", r.img("img/" + slug + "-banner.png"), "date_event", when, "date_event_start", ts(start),
        "date_event_end", ts(end(e)), "date_start_sale", s(e, "sale_start"), "is_group", isGroup(e),
        "sale_closed", saleClosed(e), "need_password", types(e).stream().anyMatch(t -> s(t, "password") != null),
        "user_liked", liked(r, "liked_events", e), "category", o("name", s(e, "category")),
        "event_address", addressJson(e), "event_option", options(e),
        "agencies", a(ints(arr(e, "agencies")).stream().map(x -> agencyJson(db.agencies.get(x), r)).toList()),
        "events", isGroup(e) && !nested ? a(subs(e).stream().map(x -> eventJson(x, r, true)).toList()) : null,
        "event_dates", a(dates.stream().map(this::dateJson).toList()), "min_quantity", 1,
        "max_quantity", i(options(e), "limit_per_user"), "unit_price", 0.0);
  }

  /** Upcoming events in date order, without those shown only inside their group. */
  private List<JsonObject> upcoming() {
    Set<Integer> hidden = new HashSet<>();
    db.events.values().stream().filter(g -> !b(options(g), "sub_event_in_list"))
        .forEach(g -> hidden.addAll(ints(arr(g, "events"))));
    return db.events.values().stream().filter(e -> !ended(e) && !hidden.contains(id(e)))
        .sorted(Comparator.comparing(this::start)).toList();
  }

  private JsonArray events(Req r, List<Integer> ids) {
    return a(ids.stream().map(db.events::get).map(e -> eventJson(e, r, false)).toList());
  }

  static <T> List<T> page(List<T> all, int page, int size) {
    int from = Math.max(0, (page - 1) * size);
    return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + size));
  }

  /**
   * Upcoming events: q searches names, texts and places; cidade picks a city (a group, by the cities of its
   * events, as /cities counts them); limit or page (10 each).
   */
  private Object eventList(Req r) {
    String q = fold(r.q("q")).trim();
    String city = fold(r.q("cidade")).trim();
    List<JsonObject> list = upcoming().stream().filter(e -> {
      JsonObject v = obj(e, "venue");
      String text = fold(s(e, "name") + " " + s(e, "description") + " " + s(e, "category") + " " + s(v, "place") + " "
          + s(v, "city"));
      return text.contains(q) && (city.isEmpty() || (isGroup(e) ? subs(e) : List.of(e)).stream()
          .anyMatch(x -> city.equals(fold(s(obj(x, "venue"), "city")))));
    }).toList();
    list = r.q("limit") != null ? list.subList(0, Math.min(list.size(), r.qi("limit", 4))) : page(list, r.qi("page", 1), 10);
    return ok(a(list.stream().map(e -> eventJson(e, r, false)).toList()));
  }

  /** The states and cities that have upcoming events. */
  private Object cities(Req r) {
    Map<Integer, Set<String>> byState = new TreeMap<>();
    upcoming().stream().flatMap(e -> isGroup(e) ? subs(e).stream() : List.of(e).stream()).map(x -> obj(x, "venue"))
        .forEach(v -> byState.computeIfAbsent(i(v, "state_id"), k -> new TreeSet<>()).add(s(v, "city")));
    return ok(a(byState.entrySet().stream()
        .map(x -> o("id", x.getKey(), "name", s(db.state(x.getKey(), null), "name"),
            "cities", a(x.getValue().stream().map(c -> o("id", c.hashCode() & 0xffff, "name", c)).toList())))
                .toList()));
  }

  private Object banners(Req r) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject bn : objs(arr(db.seed, "banners"))) {
      JsonObject e = db.events.get(i(bn, "event"));
      if (time(s(bn, "date_start")).isBefore(now()) && time(s(bn, "date_end")).isAfter(now()) && !ended(e)) {
        JsonObject ej = eventJson(e, r, true);
        JsonObject out1 = bn.deepCopy();
        out1.addProperty("image", r.img("img/banner-" + s(e, "slug") + ".png"));
        out1.addProperty("link", r.base + "events/" + id(e));
        out1.add("event",
            o("id", id(e), "name", s(e, "name"), "formattedDate", s(ej, "date_event"), "imageUrl", s(ej, "cover"),
                "thumbnailUrl", s(ej, "cover_thumbnail"), "address", s(obj(ej, "event_address"), "full_address"),
                "banner", s(ej, "banner"), "place", s(obj(e, "venue"), "place"), "category", s(e, "category"),
                "closedSales", saleClosed(e), "is_group", isGroup(e)));
        out.add(out1);
      }
    }
    return ok(out);
  }

  /** Likes (positive id) or unlikes (negative id) an event or a producer. */
  private Object like(Req r, String list, int id, Map<Integer, JsonObject> table) {
    JsonArray liked = arr(r.user(), list);
    refuse(!table.containsKey(Math.abs(id)), 404, "Não encontrado.");
    remove(liked, Math.abs(id));
    if (id > 0) {
      liked.add(id);
    }
    return done(id > 0 ? "Curtido." : "Descurtido.");
  }

  private Object agencyDetail(Req r) {
    JsonObject a = db.agencies.get(r.pi("id"));
    refuse(a == null, 404, "Produtora não encontrada.");
    JsonObject out = agencyJson(a, r);
    out.addProperty("description", s(a, "description"));
    out.add("events", events(r, upcoming().stream().filter(e -> has(arr(e, "agencies"), id(a))).map(Json::id).toList()));
    return ok(out);
  }

  // ---- tickets, seats and reservations

  private static double tax(JsonObject e, double price) {
    return round(price * d(e, "tax") / 100);
  }

  private JsonObject typeJson(JsonObject t, JsonObject e) {
    double price = d(t, "price");
    return o("id", id(t), "event_ticket_id", s(t, "id"), "name", s(t, "name"), "description", s(t, "description"),
        "price", price, "tax", d(e, "tax"), "tax_value", tax(e, price), "unit_price", round(price + tax(e, price)),
        "allotment", i(t, "allotment", 1), "allotment_name", s(t, "allotment_name"), "date_start", ts(saleStart(t, e)),
        "date_end", ts(saleEnd(t, e)), "promotional", b(t, "promotional"), "quantity_available", i(t, "stock"),
        "min_quantity", i(t, "min", 1), "max_quantity", Math.min(i(t, "max", 10), i(t, "stock")),
        "need_password", s(t, "password") != null, "available", onSale(t, e) ? 1 : 0, "sale_closed", !onSale(t, e),
        "event_seats_category", s(t, "seat_category"));
  }

  private JsonObject group(JsonObject t) {
    return objs(arr(db.events.get(i(t, "event")), "groups")).stream().filter(g -> id(g) == i(t, "group")).findFirst()
        .orElseThrow();
  }

  private List<JsonObject> groupDates(JsonObject g, JsonObject e) {
    List<Integer> ids = ints(arr(g, "dates"));
    return objs(arr(e, "dates")).stream().filter(d -> ids.isEmpty() || ids.contains(id(d))).toList();
  }

  /** Ticket groups with their lots still for sale; date (yyyy-MM-dd...) keeps the groups valid on that day. */
  private Object ticketGroups(Req r) {
    JsonObject e = event(r.p("id"));
    String day = r.q("date") == null ? "" : r.q("date").trim().substring(0, Math.min(10, r.q("date").trim().length()));
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject g : objs(arr(e, "groups"))) {
      List<JsonObject> gd = groupDates(g, e);
      List<JsonObject> lots = objs(arr(g, "tickets")).stream().filter(t -> saleEnd(t, e).isAfter(now())).toList();
      if (gd.stream().anyMatch(d -> s(d, "date").startsWith(day))) {
        out.add(o("id", id(g), "name", s(g, "name"), "quantity", lots.stream().mapToInt(t -> i(t, "stock")).sum(),
            "event_dates", a(gd.stream().map(this::dateJson).toList()),
            "event_tickets", a(lots.stream().map(t -> typeJson(t, e)).toList())));
      }
    }
    return ok(out);
  }

  /** Seats sold, or held by someone else's reservation, for one date. */
  private Set<String> takenSeats(int event, int date, int exceptUser) {
    Set<String> taken = new HashSet<>();
    db.issued.values().stream().filter(t -> i(t, "event") == event && i(t, "date") == date && s(t, "seat") != null)
        .forEach(t -> taken.add(s(t, "seat")));
    db.reservations.forEach((u, res) -> {
      if (u != exceptUser && i(res, "event") == event && i(res, "date") == date) {
        objs(arr(res, "items")).forEach(x -> taken.add(s(x, "seat")));
      }
    });
    return taken;
  }

  private Object seats(Req r) {
    JsonObject e = event(r.p("id"));
    int date = r.pi("date");
    refuse(obj(e, "seats") == null || objs(arr(e, "dates")).stream().noneMatch(d -> id(d) == date), 404,
        "Este evento não tem mapa de lugares para esta data.");
    String token = "hold_" + Db.random(12);
    db.holds.put(token, o("event", id(e), "date", date, "expires", ts(now().plusMinutes(15))));
    return ok(o("url", r.base + "seats-map/" + token, "hold_token", token));
  }

  /** The seat picker of the app's web view; it calls back through window.AndroidPOS. */
  private Object seatsPage(Req r) {
    JsonObject h = db.holds.get(r.p("token"));
    refuse(h == null, 404, "Mapa expirado.");
    JsonObject e = db.events.get(i(h, "event"));
    Set<String> taken = takenSeats(id(e), i(h, "date"), r.userOrNull() == null ? -1 : id(r.userOrNull()));
    StringBuilder sb = new StringBuilder("<script>var A=window.AndroidPOS;")
        .append("function p(b,s,t,w){b.disabled=1;A&&A.onObjectSelected(s,t,w)}</script>");
    for (Map.Entry<String, JsonElement> row : obj(obj(e, "seats"), "rows").entrySet()) {
      JsonObject t = db.types.get(row.getValue().getAsInt());
      sb.append("<p>").append(s(t, "name"));
      for (int c = 1; c <= i(obj(e, "seats"), "cols", 10); c++) {
        String seat = row.getKey() + "-" + c;
        sb.append(" <button ")
            .append(taken.contains(seat) ? "disabled" : "onclick=\"p(this,'" + seat + "','" + id(t) + "',"
                + (s(t, "password") != null) + ")\"").append('>').append(seat).append("</button>");
      }
    }
    return page(sb.append("<script>A&&A.onChartRendered()</script>").toString());
  }

  /** Replaces the user's reservation; on a refusal the old one stays. Stock is held for 15 minutes. */
  private Object reserve(Req r, JsonObject seatEvent) {
    JsonObject u = r.user();
    JsonObject old = db.reservations.remove(id(u));
    if (old != null) {
      db.release(old, 1);
    }
    try {
      db.reservations.put(id(u), newReservation(u, r.bodyArray(), seatEvent));
      return done("Ingressos reservados por 15 minutos.");
    } catch (ApiError e) {
      if (old != null) {
        db.release(old, -1);
        db.reservations.put(id(u), old);
      }
      throw e;
    }
  }

  private JsonObject newReservation(JsonObject u, JsonArray body, JsonObject seatEvent) {
    JsonObject e = seatEvent;
    String hold = null;
    Map<Integer, Integer> qty = new LinkedHashMap<>();
    JsonArray items = new JsonArray();
    Set<String> seats = new HashSet<>();
    for (JsonObject p : objs(body)) {
      JsonObject t = db.types.get(i(p, "event_ticket_id"));
      refuse(t == null, 404, "Ingresso não encontrado.");
      e = e == null ? db.events.get(i(t, "event")) : e;
      String seat = s(p, "seat");
      int n = i(p, "quantity");
      refuse(id(e) != i(t, "event"), "Os ingressos devem ser do mesmo evento.");
      refuse(ended(e) || !saleEnd(t, e).isAfter(now()), "Vendas encerradas para " + s(t, "name") + ".");
      refuse(saleStart(t, e) != null && saleStart(t, e).isAfter(now()), "Vendas de " + s(t, "name") + " começam em "
          + ts(saleStart(t, e)) + ".");
      refuse(s(t, "password") != null && !s(t, "password").equals(s(p, "password")), "Senha inválida para "
          + s(t, "name") + ".");
      if (obj(e, "seats") != null) {
        hold = s(p, "seats_hold_token");
        JsonObject h = hold == null ? null : db.holds.get(hold);
        refuse(seatEvent == null || seat == null || h == null || i(h, "event") != id(e),
            "Escolha os lugares no mapa (o mapa pode ter expirado).");
        JsonElement rowType = obj(obj(e, "seats"), "rows").get(seat.replaceAll("-.*", ""));
        int col = Integer.parseInt("0" + digits(seat.replaceAll("^[^-]*", "")));
        refuse(rowType == null || rowType.getAsInt() != id(t) || col < 1 || col > i(obj(e, "seats"), "cols", 10),
            "Lugar " + seat + " não pertence a " + s(t, "name") + ".");
        refuse(!seats.add(seat) || takenSeats(id(e), i(h, "date"), id(u)).contains(seat), 409, "O lugar " + seat
            + " já está ocupado.");
        n = 1;
      }
      refuse(n < 1, "Quantidade inválida.");
      qty.merge(id(t), n, Integer::sum);
      items.add(o("type", id(t), "quantity", n, "seat", seat));
    }
    refuse(e == null, "Selecione ao menos um ingresso.");
    int total = 0;
    for (Map.Entry<Integer, Integer> x : qty.entrySet()) {
      JsonObject t = db.types.get(x.getKey());
      refuse(x.getValue() < i(t, "min", 1) || x.getValue() > i(t, "max", 10), s(t, "name") + ": escolha de "
          + i(t, "min", 1) + " a " + i(t, "max", 10) + " ingressos.");
      refuse(x.getValue() > i(t, "stock"), 409, s(t, "name") + ": restam " + i(t, "stock") + " ingressos.");
      total += x.getValue();
    }
    int eventId = id(e);
    int limit = i(options(e), "limit_per_user");
    refuse(total + db.issued.values().stream().filter(t -> i(t, "event") == eventId && i(t, "buyer") == id(u))
        .count() > limit, "Limite de " + limit + " ingressos por pessoa neste evento.");
    JsonObject res = o("event", eventId, "date", hold == null ? null : i(db.holds.get(hold), "date"), "hold", hold,
        "items", items, "expires", ts(now().plusMinutes(15)));
    db.release(res, -1);
    return res;
  }

  // ---- checkout and payment

  private JsonObject reservation(JsonObject u, int event) {
    JsonObject res = db.reservations.get(id(u));
    refuse(res == null || i(res, "event") != event, "Sua reserva expirou ou não existe. Escolha os ingressos de novo.");
    return res;
  }

  /** Prices a reservation: one unit per ticket, service fee, coupon. */
  private JsonObject quote(JsonObject e, JsonObject res, String code) {
    JsonArray units = new JsonArray();
    double tickets = 0;
    double taxes = 0;
    for (JsonObject item : objs(arr(res, "items"))) {
      JsonObject t = db.types.get(i(item, "type"));
      for (int n = 0; n < i(item, "quantity"); n++) {
        units.add(o("type", id(t), "seat", s(item, "seat")));
        tickets += d(t, "price");
        taxes += tax(e, d(t, "price"));
      }
    }
    JsonObject c = blank(code) ? null : db.coupons.get(code.trim().toUpperCase());
    if (!blank(code) && (c == null || (s(c, "until") != null && time(s(c, "until")).isBefore(now()))
        || (c.has("events") && !has(arr(c, "events"), id(e))) || (c.has("uses") && i(c, "uses") <= 0))) {
      throw bad("Cupom inválido ou expirado.");
    }
    double discount = c == null ? 0
        : Math.min(tickets, c.has("percent") ? round(tickets * d(c, "percent") / 100) : d(c, "value"));
    return o("units", units, "amount_tickets", round(tickets), "amount_tax", round(taxes), "discount", round(discount),
        "amount", round(tickets + taxes - discount), "coupon", c == null ? null : s(c, "code"));
  }

  /** Installment plans: compound monthly interest from the given number of installments; R$ 5 minimum. */
  static JsonArray installments(double amount, int max, double interest, int from) {
    JsonArray out = new JsonArray();
    for (int n = 1; n <= Math.max(1, max) && amount > 0; n++) {
      double rate = n >= from ? interest / 100 : 0;
      double per = round(rate == 0 ? amount / n : amount * rate / (1 - Math.pow(1 + rate, -n)));
      if (n > 1 && per < 5) {
        break;
      }
      double total = rate == 0 ? amount : round(per * n);
      out.add(o("description", n + "x de " + brl(per) + (rate == 0 ? " sem juros" : " com juros"), "amount", total,
          "installment", n, "installment_amount", per, "interest", round(total - amount)));
    }
    return out;
  }

  private JsonArray plans(JsonObject opt, String type, double amount) {
    return switch (type) {
      case "online_billet" -> installments(amount, i(opt, "payment_billet_max_installment"),
          d(opt, "installment_billet_interest"), 1);
      case "online_pix" -> installments(amount, 1, 0, 2);
      default -> installments(amount, i(opt, "installment_quantity"), d(opt, "installment_interest"),
          i(opt, "interest_from_number_of_quantity"));
    };
  }

  private JsonObject ticketJson(JsonObject t, String seat) {
    JsonObject e = db.events.get(i(t, "event"));
    JsonObject g = group(t);
    double price = d(t, "price");
    return o("id", id(t), "name", s(t, "name"), "price", price, "tax", d(e, "tax"), "allotment", i(t, "allotment", 1),
        "allotment_name", s(t, "allotment_name"), "tax_value", tax(e, price),
        "unit_price", round(price + tax(e, price)), "seat", seat,
        "event_ticket_group",
            o("id", id(g), "name", s(g, "name"),
                "event_dates", a(groupDates(g, e).stream().map(this::dateJson).toList())));
  }

  private Object checkout(Req r) {
    JsonObject u = r.user();
    JsonObject e = event(r.p("id"));
    JsonObject q = quote(e, reservation(u, id(e)), r.q("coupon_discount"));
    JsonObject opt = options(e);
    double amount = d(q, "amount");
    List<JsonObject> units = objs(arr(q, "units"));
    JsonArray questions = arr(e, "questions");
    JsonArray tq = new JsonArray();
    for (int pos = 0; pos < units.size() && !questions.isEmpty(); pos++) {
      JsonObject t = db.types.get(i(units.get(pos), "type"));
      int p = pos;
      tq.add(o("ticket", o("id", id(t), "name", s(t, "name")), "ticket_list_position", pos,
          "questions",
              a(objs(questions).stream()
                  .map(x -> o("id", id(x), "title", s(x, "title"), "type", i(x, "type", 1), "ticket_list_position", p,
                      "question_options",
                          a(objs(arr(x, "options")).stream()
                              .map(y -> o("id", id(y), "question_id", id(x), "title", s(y, "title")))
                              .toList()))).toList())));
    }
    return ok(o("user_verified", s(u, "phone") != null, "event", eventJson(e, r, false),
        "tickets", a(units.stream().map(x -> ticketJson(db.types.get(i(x, "type")), s(x, "seat"))).toList()),
        "tickets_questions", questions.isEmpty() ? null : tq, "event_option", opt, "amount", amount,
        "amount_tickets", d(q, "amount_tickets"), "amount_tax", d(q, "amount_tax"),
        "discount", d(q, "discount") > 0 ? d(q, "discount") : null,
        "installments", b(opt, "payment_credit") ? plans(opt, "", amount) : new JsonArray(),
        "installments_billet", b(opt, "payment_billet") ? plans(opt, "online_billet", amount) : new JsonArray(),
        "installments_pix", b(opt, "payment_pix") ? plans(opt, "online_pix", amount) : new JsonArray(),
        "minimum_tax", false));
  }

  /** Every required question of every ticket needs an answer; the answers are kept with the tickets. */
  private static List<JsonArray> answers(JsonObject e, JsonObject body, int units) {
    List<JsonArray> out = new ArrayList<>();
    for (int pos = 0; pos < units; pos++) {
      JsonArray found = new JsonArray();
      for (JsonObject qa : objs(arr(body, "questions_answers"))) {
        found = i(qa, "ticket_list_position", -1) == pos ? arr(qa, "answers") : found;
      }
      for (JsonObject q : objs(arr(e, "questions"))) {
        if (b(q, "required") && objs(found).stream().noneMatch(x -> s(q, "id").equals(s(x, "question_id"))
            && (!blank(s(x, "answer")) || !arr(x, "question_option_id").isEmpty()))) {
          throw bad("Responda \"" + s(q, "title") + "\" do ingresso " + (pos + 1) + ".");
        }
      }
      out.add(found);
    }
    return out;
  }

  private static JsonObject tx(JsonObject order, String type, int status, double amount, Object... extra) {
    JsonObject t = o(extra);
    o("amount", round(amount), "payment_type", o("id", PAY_IDS.get(type), "name", type), "status_id", status,
        "order_id", id(order), "message", STATUS.get(status)).entrySet().forEach(x -> t.add(x.getKey(), x.getValue()));
    return t;
  }

  /** Billet and Pix orders get a payment plan; the first installment gets its billet or Pix now. */
  private JsonObject plan(JsonObject order, String type, int count, double total, Req r) {
    for (int n = 1; n <= count; n++) {
      String due = ts(now().plusDays(3).plusMonths(n - 1L).withHour(23).withMinute(59));
      JsonObject inst = o("id", db.next(), "order_id", id(order), "installment", n, "amount", round(total / count),
          "expiration_date", due, "expiration_date_original", due, "billets", new JsonArray(), "pixs", new JsonArray(),
          "status_id", 9);
      arr(order, "installments").add(inst);
      if (n == 1) {
        issueDocument(order, inst, type, r);
      }
    }
    JsonObject doc = arr(order, "installments").get(0).getAsJsonObject();
    doc = arr(doc, type.endsWith("pix") ? "pixs" : "billets").get(0).getAsJsonObject();
    arr(order, "transactions")
        .add(type.endsWith("pix")
            ? tx(order, type, 9, d(doc, "amount"), "pix_id", id(doc), "authentication_url", s(doc, "url"))
            : tx(order, type, 9, total / count, "billet_id", id(doc), "billet_barcode", s(doc, "barcode"),
                "billet_expiration_date", s(doc, "expiration_date"), "authentication_url", s(doc, "url")));
    order.addProperty("status", 9);
    return doc;
  }

  /** r is null for a seeded order: its links are then relative. */
  private void issueDocument(JsonObject order, JsonObject inst, String type, Req r) {
    String base = r == null ? "/" : r.base;
    int id = db.next();
    double amount = d(inst, "amount");
    String due = ts(now().plusDays(3).withHour(23).withMinute(59));
    inst.addProperty("expiration_date", due);
    if (type.endsWith("pix")) {
      arr(inst, "pixs")
          .add(o("id", id, "amount", amount, "expiration_date", due, "image", base + "img/pix-" + id + ".png",
              "order_installment_id", id(inst),
              "url", "00020126580014stub.pix0136" + Db.random(18) + "5204000053039865406"
                  + String.format("%.2f", amount).replace(',', '.') + "5802BR5904STUB6009SAO PAULO6304" + Db.random(2)
                  .toUpperCase()));
    } else {
      arr(inst, "billets")
          .add(o("id", id, "url", base + "checkout/" + id(order), "expiration_date", due,
              "barcode", String.format("23790.%05d %05d.104351 00021.150008 1 %04d%010d", id % 100000,
                  id(order) % 100000, 9000 + id % 999, Math.round(amount * 100))));
    }
  }

  private Object pay(Req r) {
    JsonObject u = r.user();
    JsonObject b = r.body();
    String type = String.valueOf(s(b, "payment_type"));
    JsonObject e = event(String.valueOf(i(b, "event_id")));
    JsonObject res = reservation(u, id(e));
    JsonObject q = quote(e, res, s(b, "coupon_discount"));
    List<JsonObject> units = objs(arr(q, "units"));
    List<JsonArray> answers = answers(e, b, units.size());
    Integer date = in(b, "event_date_id");
    refuse(s(res, "hold") != null && s(b, "seats_hold_token") != null && !s(res, "hold")
        .equals(s(b, "seats_hold_token")), "Os lugares escolhidos não conferem com a reserva.");
    refuse(date != null && dates(e).stream().noneMatch(d -> id(d) == date), "Data do evento inválida.");
    JsonObject order = o("id", db.next(), "user", id(u), "event", id(e), "payment_type", type, "created_at", ts(now()),
        "date", date != null ? date : in(res, "date") != null ? in(res, "date")
            : id(groupDates(group(db.types.get(i(units.get(0), "type"))), e).get(0)), "amount_tickets",
            d(q, "amount_tickets"), "amount_tax", d(q, "amount_tax"), "amount_discount", d(q, "discount"), "amount",
            d(q, "amount"), "installment", 1, "qrcode", "ORD-" + Db.random(8).toUpperCase());
    charge(r, u, e, b, order, type);
    if (i(order, "status") != 4) {
      for (int k = 0; k < units.size(); k++) {
        issue(order, db.types.get(i(units.get(k), "type")), s(units.get(k), "seat"), answers.get(k), u);
      }
      JsonObject c = db.coupons.get(String.valueOf(s(q, "coupon")));
      if (c != null && c.has("uses")) {
        c.addProperty("uses", i(c, "uses") - 1);
      }
      db.reservations.remove(id(u));
    }
    db.orders.put(id(order), order);
    Db.log("order " + id(order) + " " + type + " " + brl(d(order, "amount")) + " -> status " + i(order, "status"));
    return ok(paymentResult(order));
  }

  /** Runs the payment and sets the order's status, amount and transactions. */
  private void charge(Req r, JsonObject u, JsonObject e, JsonObject b, JsonObject order, String type) {
    JsonObject opt = options(e);
    double amount = d(order, "amount");
    JsonArray txs = arr(order, "transactions");
    String need = PAY_OPTION.get(type);
    refuse(need == null, "Forma de pagamento não aceita: " + type);
    refuse(!need.isEmpty() && !b(opt, need), "Este evento não aceita esta forma de pagamento.");
    refuse(amount <= 0 != type.equals("online_free"), amount <= 0 ? "Pedido gratuito: use a forma gratuita."
        : "Este pedido não é gratuito.");
    JsonObject card = obj(b, type.equals("online_instant_buy") ? "instant_buy" : type.equals("online_billet") ? "billet"
        : "credit_card");
    int n = card == null ? 1 : i(card, "installment", 1);
    JsonArray plans = plans(opt, type, amount);
    refuse(!type.equals("online_free") && (n < 1 || n > Math.max(1, plans.size())), "Número de parcelas inválido.");
    if (plans.size() >= n && List.of("online_credit", "online_instant_buy", "online_tap", "online_billet").contains(type)) {
      JsonObject plan = plans.get(n - 1).getAsJsonObject();
      order.addProperty("installment", n);
      order.addProperty("amount_interest", d(plan, "interest"));
      order.addProperty("amount", d(plan, "amount"));
    }
    switch (type) {
      case "online_free" -> order.addProperty("status", 3);
      case "online_billet" -> plan(order, type, n, d(order, "amount"), r);
      case "online_pix" -> plan(order, type, 1, amount, r);
      case "online_ame", "online_checkout" -> {
        order.addProperty("status", 9);
        String link = r.base + "checkout/" + id(order);
        txs.add(tx(order, type, 9, amount, "deep_link", type.equals("online_ame") ? link + "?app=1" : null,
            "checkout_url", link));
      }
      case "online_wallet_credit" -> {
        boolean enough = d(u, "wallet") >= amount;
        order.addProperty("status", enough ? 3 : 4);
        order.addProperty("message", enough ? null : "Saldo insuficiente na carteira.");
        if (enough) {
          db.walletMove(u, -amount, 2, order);
        }
        txs.add(tx(order, type, i(order, "status"), amount));
      }
      case "online_wallet_credit_pix" -> {
        double wallet = Math.min(d(u, "wallet"), amount);
        if (wallet > 0) {
          db.walletMove(u, -wallet, 2, order);
        }
        order.addProperty("status", 3);
        if (round(amount - wallet) > 0) {
          plan(order, "online_pix", 1, round(amount - wallet), r);
          order.addProperty("result_status", 3);
        }
        txs.add(tx(order, type, 3, wallet));
      }
      default -> {
        refuse(card == null, "Dados do cartão ausentes.");
        String number = digits(s(card, "number"));
        String month = s(card, "expiration_month");
        String year = s(card, "expiration_year");
        if (type.equals("online_instant_buy")) {
          JsonObject saved = db.card(u, i(card, "card_id"));
          number = s(saved, "number");
          month = s(saved, "exp").split("/")[0];
          year = s(saved, "exp").split("/")[1];
        }
        String[] decision = db.cardDecision(number, month, year, s(card, "cvv"), type.equals("online_tap"));
        int status = Integer.parseInt(decision[0]);
        order.add("card",
            o("flag", Db.flag(number), "last_digits", number.substring(Math.max(0, number.length() - 4)),
                "holder_name", s(card, "holder_name")));
        order.addProperty("status", status);
        order.addProperty("message", decision[1]);
        if (decision[2] != null) {
          order.addProperty("then", Integer.parseInt(decision[2]));
        }
        String num = number;
        if (b(card, "save_card") && status != 4 && objs(arr(u,
            "cards")).stream().noneMatch(c -> num.equals(s(c, "number")))) {
          arr(u, "cards")
              .add(o("id", db.next(), "number", number, "holder_name", s(card, "holder_name"),
                  "exp", month + "/" + year));
        }
        // An event with 3-D Secure asks a challenge for the cards whose rule says so; validate3ds then settles it.
        JsonObject challenge = null;
        if (b(opt, "payment_credit_3ds") && b(obj(obj(db.seed, "card_rules"), number), "challenge")) {
          String tid = Db.random(8);
          db.threeDs.put(tid, o("user", id(u), "order", id(order)));
          challenge = o("transaction_id", tid, "raw", Db.random(16), "url", r.base + "checkout/3ds-" + tid);
        }
        txs.add(tx(order, type, status, d(order, "amount"), "message", decision[1], "antifraud_auto_review",
            status == 15 ? r.base + "checkout/" + id(order) : null, "challenge", challenge));
      }
    }
  }

  private void issue(JsonObject order, JsonObject t, String seat, JsonArray answers, JsonObject u) {
    int id = db.next();
    db.issued.put(id,
        o("id", id, "order", id(order), "type", id(t), "event", i(t, "event"), "date", in(order, "date"), "seat", seat,
            "buyer", id(u), "holder", id(u), "qrcode", "TKT-" + Db.random(10).toUpperCase(), "answers", answers));
    arr(order, "tickets").add(id);
  }

  private static JsonObject paymentResult(JsonObject order) {
    int status = i(order, "result_status", i(order, "status"));
    return o("message", s(order, "message") != null ? s(order, "message") : STATUS.get(status),
        "payment_type", s(order, "payment_type"), "status_id", status, "order_id", id(order),
        "installment", i(order, "installment", 1), "created_at", s(order, "created_at"),
        "transactions", arr(order, "transactions"));
  }

  private JsonObject order(Req r, int id) {
    JsonObject o = db.orders.get(id);
    refuse(o == null || i(o, "user") != id(r.user()), 404, "Pedido não encontrado.");
    return o;
  }

  /** Moves an order to a new status: a refusal takes its tickets back to stock, a paid deposit fills the wallet. */
  private void setStatus(JsonObject order, int status) {
    order.addProperty("status", status);
    order.remove("result_status");
    if (status == 3) {
      objs(arr(order, "installments")).forEach(x -> x.addProperty("status_id", 3));
    }
    if (status == 4) {
      for (int id : ints(arr(order, "tickets"))) {
        JsonObject t = db.types.get(i(db.issued.remove(id), "type"));
        t.addProperty("stock", i(t, "stock") + 1);
      }
      order.add("tickets", new JsonArray());
    }
    if (status == 3 && !order.has("event")) {
      db.walletMove(db.users.get(i(order, "user")), d(order, "amount"), 1, order);
    }
  }

  private Object devPay(Req r) {
    JsonObject o = db.orders.get(r.pi("id"));
    refuse(o == null || i(o, "status") == 3 || i(o, "status") == 4, "Pedido inexistente ou já concluído.");
    o.remove("then");
    setStatus(o, 3);
    Db.log("order " + id(o) + " paid");
    return done("Pagamento confirmado.");
  }

  private Object verifyDevice(Req r) {
    JsonObject u = r.user();
    JsonObject b = r.body();
    if (in(b, "credit_card_id") != null) {
      db.card(u, in(b, "credit_card_id"));
    } else if (!Db.luhn(digits(s(b, "number")))) {
      throw bad("Número de cartão inválido.");
    }
    String id = Db.random(8);
    db.threeDs.put(id, o("user", id(u)));
    return ok(o("transaction_id", id, "url", r.base + "checkout/3ds-" + id, "access_token", Db.random(16),
        "reference_id", Db.random(8)));
  }

  private Object deposit(Req r) {
    JsonObject u = r.user();
    JsonObject b = r.body();
    double amount = round(d(b, "amount"));
    String type = String.valueOf(s(b, "payment_type"));
    refuse(amount < 10 || amount > 5000, "O depósito deve ser de R$ 10,00 a R$ 5.000,00.");
    refuse(db.address(u, in(b, "user_address_id")) == null, "Endereço não encontrado.");
    refuse(!type.equals("online_pix") && !type.equals("online_billet"), "Depósitos aceitam só Pix ou boleto.");
    JsonObject order = o("id", db.next(), "user", id(u), "payment_type", type, "created_at", ts(now()), "amount", amount);
    plan(order, type, 1, amount, r);
    db.orders.put(id(order), order);
    return ok(paymentResult(order));
  }

  private Object generateInstallment(Req r) {
    JsonObject b = r.body();
    JsonObject order = order(r, i(b, "order_id"));
    JsonObject inst = objs(arr(order, "installments")).stream().filter(x -> id(x) == i(b, "order_installment_id"))
        .findFirst().orElseThrow(() -> missing("Parcela não encontrada."));
    refuse(i(inst, "status_id") == 3, "Esta parcela já está paga.");
    issueDocument(order, inst, s(order, "payment_type"), r);
    return done("Parcela gerada.");
  }

  private JsonObject orderJson(JsonObject o, Req r) {
    JsonObject e = db.events.get(i(o, "event"));
    JsonArray billets = new JsonArray();
    JsonArray insts = new JsonArray();
    objs(arr(o, "installments")).forEach(x -> {
      billets.addAll(arr(x, "billets"));
      JsonObject c = x.deepCopy();
      c.add("status", status(i(x, "status_id")));
      insts.add(c);
    });
    return o("id", id(o), "user_id", i(o, "user"), "amount", d(o, "amount"), "amount_discount", d(o, "amount_discount"),
        "amount_interest", d(o, "amount_interest"), "amount_tax", d(o, "amount_tax"),
        "amount_tickets", d(o, "amount_tickets"), "billets", billets, "created_at", s(o, "created_at"),
        "event", e == null ? null : eventJson(e, r, false), "order_credit_card", obj(o, "card"),
        "order_installments", insts,
        "payment_type", o("id", PAY_IDS.get(s(o, "payment_type")), "name", s(o, "payment_type")),
        "qrcode", s(o, "qrcode"), "status", status(i(o, "status")),
        "tickets", a(ints(arr(o, "tickets")).stream().map(db.issued::get)
            .map(t -> ticketJson(db.types.get(i(t, "type")), s(t, "seat"))).toList()));
  }

  private void seedOrder(JsonObject seed) {
    JsonObject u = db.users.get(i(seed, "user"));
    JsonObject e = db.events.get(i(seed, "event"));
    JsonObject order = seed.deepCopy();
    order.remove("items");
    order.addProperty("qrcode", "ORD-" + Db.random(8).toUpperCase());
    double tickets = 0;
    for (JsonElement item : arr(seed, "items")) {
      JsonObject t = db.types.get(item.getAsJsonArray().get(0).getAsInt());
      for (int n = 0; n < item.getAsJsonArray().get(1).getAsInt(); n++) {
        issue(order, t, null, new JsonArray(), u);
        tickets += d(t, "price");
      }
    }
    order.addProperty("amount_tickets", round(tickets));
    order.addProperty("amount_tax", tax(e, tickets));
    order.addProperty("amount", round(tickets + tax(e, tickets)));
    if (in(seed, "installments") != null) {
      order.remove("installments");
      plan(order, s(order, "payment_type"), i(seed, "installments"), d(order, "amount"), null);
    }
    db.orders.put(id(order), order);
  }

  private Object wallet(Req r) {
    JsonObject u = r.user();
    if ("true".equals(r.q("onlyBalance"))) {
      return ok(o("balance", d(u, "wallet")));
    }
    List<JsonObject> history = new ArrayList<>(objs(arr(u, "wallet_history")));
    history.sort(Comparator.comparing((JsonObject x) -> s(x, "created_at")).reversed());
    return ok(o("balance", d(u, "wallet"), "transactions", a(history.stream().map(h -> {
      String[] type = WALLET_TYPES[i(h, "type", 1) - 1];
      JsonObject order = db.orders.get(i(h, "order"));
      JsonObject e = order == null ? null : db.events.get(i(order, "event"));
      return o("id", id(h), "wallet_history_type_id", i(h, "type", 1), "amount", d(h, "amount"),
          "created_at", s(h, "created_at"),
          "wallet_history_type", o("id", i(h, "type", 1), "name", type[0], "icon", type[1]),
          "order", order == null ? null
              : o("id", id(order), "amount", d(order, "amount"), "created_at", s(order, "created_at"),
                  "event", e == null ? null
                      : o("name", s(e, "name"), "date_event", ts(start(e)), "is_group", isGroup(e),
                          "sale_enabled", !saleClosed(e), "user_liked", has(arr(u, "liked_events"), id(e)))));
    }).toList())));
  }

  /** Adds an address; a known postcode fills in what was left out. */
  private Object addAddress(Req r) {
    JsonObject b = r.body();
    JsonObject known = db.postcodes.get(digits(s(b, "cep")));
    String city = s(b, "city");
    String hood = s(b, "neighborhood");
    JsonObject a = db.addAddress(r.user(), s(b, "cep"), s(b, "address"), s(b, "number"), s(b, "complement"), blank(hood)
        && known != null ? s(known, "bairro") : hood, blank(city) && known != null ? s(known, "localidade") : city,
        db.state(in(b, "state_id"), known == null ? null : s(known, "uf")));
    return ok(db.addressJson(a));
  }

  // ---- my tickets and transfers

  private static JsonObject userRef(JsonObject u) {
    return o("fullname", Db.fullname(u), "email", s(u, "email"), "facebook", s(u, "facebook_id"), "facebook_photo", null);
  }

  private JsonObject myTicketJson(JsonObject t, JsonObject viewer) {
    JsonObject type = db.types.get(i(t, "type"));
    JsonObject e = db.events.get(i(t, "event"));
    int status = i(db.orders.get(i(t, "order")), "status");
    JsonObject tr = obj(t, "transfer");
    boolean holder = i(t, "holder") == id(viewer);
    return o("id", id(t), "order_id", i(t, "order"), "qrcode", holder && status == 3 ? s(t, "qrcode") : "",
        "seat", s(t, "seat"), "is_owner", holder,
        "is_transferable", holder && i(t, "buyer") == id(viewer) && tr == null && status == 3 && !ended(e)
            && !b(e, "no_transfer"), "event_ticket",
            o("name", s(type, "name"), "allotment_name", s(type, "allotment_name"), "price", d(type, "price"),
                "description", String.valueOf(s(type, "description"))), "ticket_transfer", tr == null ? null
                    : o("created_at", s(tr, "created_at"), "receiver_user", userRef(db.users.get(i(tr, "to"))),
                        "sender_user", userRef(db.users.get(i(tr, "from")))), "order", o("status", status(status)));
  }

  /** Tickets the user holds, or bought and sent on, grouped by event: upcoming or past. */
  private Object myTickets(Req r, boolean past) {
    JsonObject u = r.user();
    Map<Integer, List<JsonObject>> byEvent = new TreeMap<>();
    db.issued.values().stream()
        .filter(t -> i(t, "holder") == id(u) || (i(t, "buyer") == id(u) && obj(t, "transfer") != null))
        .filter(t -> ended(db.events.get(i(t, "event"))) == past)
        .forEach(t -> byEvent.computeIfAbsent(i(t, "event"), k -> new ArrayList<>()).add(t));
    List<JsonObject> out = new ArrayList<>();
    byEvent.forEach((id, tickets) -> {
      JsonObject ej = eventJson(db.events.get(id), r, true);
      ej.addProperty("seat", String.join(", ", tickets.stream().map(t -> s(t, "seat")).filter(x -> x != null).toList()));
      ej.add("tickets", a(tickets.stream().map(t -> myTicketJson(t, u)).toList()));
      out.add(ej);
    });
    out.sort(Comparator.comparing((JsonObject x) -> s(x, "date_event_start")));
    return ok(out);
  }

  private Object transferCheck(Req r) {
    JsonObject to = db.userByEmail(s(r.body(), "email"));
    if (to == null || to == r.user()) {
      return fail(to == null ? "Não encontramos uma conta com este e-mail." : "Você não pode transferir para você mesmo.");
    }
    return ok(o("id", id(to), "fullname", Db.fullname(to), "email", s(to, "email")));
  }

  private Object transfer(Req r) {
    JsonObject u = r.user();
    JsonObject t = db.issued.get(i(r.body(), "ticket_id"));
    JsonObject to = db.users.get(i(r.body(), "user_id"));
    if (t == null || !b(myTicketJson(t, u), "is_transferable")) {
      return fail("Este ingresso não pode ser transferido.");
    } else if (to == null || to == u) {
      return fail("Destinatário inválido.");
    }
    t.add("transfer", o("created_at", ts(now()), "from", id(u), "to", id(to)));
    t.addProperty("holder", id(to));
    t.addProperty("qrcode", "TKT-" + Db.random(10).toUpperCase());
    Db.log("[e-mail] to " + s(to, "email") + ": " + Db.fullname(u) + " sent you a ticket");
    return ok(myTicketJson(t, u));
  }

  private Object transferReturn(Req r) {
    JsonObject u = r.user();
    JsonObject t = db.issued.get(i(r.body(), "ticket_id"));
    if (t == null || i(t, "buyer") != id(u) || obj(t, "transfer") == null || ended(db.events.get(i(t, "event")))) {
      return fail("Não há transferência deste ingresso para desfazer.");
    }
    t.remove("transfer");
    t.addProperty("holder", id(u));
    t.addProperty("qrcode", "TKT-" + Db.random(10).toUpperCase());
    return done("O ingresso voltou para você.");
  }
}
