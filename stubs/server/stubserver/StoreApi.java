package stubserver;

import static stubserver.Json.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;
import stubserver.StubServer.Req;

/** The store API: GET/POST index.php?route=api/selling/..., the routes of com.data.StoreService. */
final class StoreApi {
  private static final Map<String, String> PAYMENTS = Map.of("ingresse_credit_card", "Cartão de crédito",
      "ingresse_pix", "Pix", "ingresse_bank_slip", "Boleto bancário", "cod", "Pagar na retirada");
  private static final Map<Integer, String> STATUS = Map.of(1, "Aguardando pagamento", 2, "Em andamento", 15, "Pago");
  private final Db db;

  StoreApi(Db db) {
    this.db = db;
  }

  /** Routes on the route query value; the parameters come from the query (GET) or the JSON body (POST). */
  Object handle(Req r) {
    refuse(r.header("key").isEmpty() || r.header("username").isEmpty(), 401, "Credenciais da API da loja ausentes.");
    String route = String.valueOf(r.q("route")).replace("api/selling/", "");
    JsonObject p = r.method.equals("POST") ? r.body() : (JsonObject) tree(r.query);
    int user = i(p, "ticketeira_id");
    int store = i(p, "store_id");
    return switch (r.method + " " + route) {
      case "GET store" -> ok(storeJson(store(store), r, 0));
      case "GET store/list" -> {
        List<JsonObject> all = new ArrayList<>(db.stores.values());
        if (i(p, "random") == 1) {
          Collections.shuffle(all);
        }
        yield ok(a(TicketApi.page(all, i(p, "page", 1), i(p, "limit", 10)).stream()
            .map(x -> storeJson(x, r, i(p, "limit_products", 3))).toList()));
      }
      case "GET product/list" -> ok(a(products(store(store)).stream()
          .filter(x -> s(p, "category_id") == null || has(arr(x, "categories"), i(p, "category_id")))
          .limit(i(p, "limit", 50)).map(x -> productJson(x, r)).toList()));
      case "GET product" -> ok(productDetail(product(store(store), i(p, "product_id")), r));
      case "GET category/list" -> ok(a(objs(arr(store(store), "categories")).stream()
          .map(c -> o("category_id", s(c, "id"), "name", s(c, "name"))).toList()));
      case "GET cart" -> ok(cartJson(cart(user, store), r));
      case "POST cart/add" -> addToCart(p, cart(user, store), product(store(store), i(p, "product_id")), r);
      case "POST cart/edit",
          "POST cart/clear" -> editCart(cart(user, store), i(p, "cart_id"), route.endsWith("edit") ? i(p, "quantity")
              : 0);
      case "POST coupon/add" -> addCoupon(cart(user, store), String.valueOf(s(p, "coupon")).trim().toUpperCase());
      case "GET address" -> ok(a(objs(arr(user(user), "addresses")).stream().map(this::addressJson).toList()));
      case "POST address/add" -> {
        db.addAddress(user(i(p, "client_id")), s(p, "cep"), s(p, "street"), s(p, "number"), s(p, "complement"),
            s(p, "neighborhood"), s(p, "city"), db.state(null, s(p, "state")));
        yield o("success", true, "message", "Endereço cadastrado.");
      }
      case "GET shipping" -> ok(shipping(user, store, in(p, "address_id")));
      case "GET shipping/method" -> {
        JsonObject ship = shipping(user, store, in(p, "address_id"), s(p, "shipping_code"));
        JsonObject t = totals(cart(user, store));
        yield ok(o("amount_total", round(d(t, "total") + d(ship, "cost")), "amount_shipping", d(ship, "cost"),
            "amount_products", d(t, "products")));
      }
      case "GET payment" -> {
        user(user);
        List<String> codes = arr(store(store), "payments").asList().stream().map(JsonElement::getAsString).toList();
        yield ok(a(codes.stream()
            .map(c -> o("code", c, "title", PAYMENTS.get(c), "terms", "", "sort_order", codes.indexOf(c) + 1))
            .toList()));
      }
      case "POST order/add" -> addOrder(p, user, store);
      case "GET order/list" -> {
        user(user);
        List<JsonObject> out = new ArrayList<>();
        db.storeOrders.values().stream().filter(o -> i(o, "user") == user).forEach(o -> {
          JsonObject first = arr(o, "lines").get(0).getAsJsonObject();
          out.add(0, o("order_id", i(o, "order_id"), "name", s(first, "name"), "image", img(first, r),
              "order", orderJson(o, r)));
        });
        yield ok(out);
      }
      case "GET order" -> ok(orderJson(order(p), r));
      case "GET payment/credit_card" -> ok(installments(order(p)));
      case "POST payment/credit_card" -> payCard(p);
      case "POST payment/pix", "POST payment/bankslip" -> payDocument(p, route.endsWith("pix"), r);
      default -> throw missing("Rota desconhecida: " + route);
    };
  }

  static JsonObject ok(Object result) {
    return o("success", true, "result", result);
  }

  private JsonObject store(int id) {
    refuse(!db.stores.containsKey(id), 404, "Loja não encontrada.");
    return db.stores.get(id);
  }

  private JsonObject user(int id) {
    refuse(!db.users.containsKey(id), 404, "Cliente não encontrado.");
    return db.users.get(id);
  }

  private JsonObject product(JsonObject store, int id) {
    JsonObject p = db.products.get(id);
    refuse(p == null || i(p, "store_id") != i(store, "store_id"), 404, "Produto não encontrado.");
    return p;
  }

  private List<JsonObject> products(JsonObject store) {
    return db.products.values().stream().filter(p -> i(p, "store_id") == i(store, "store_id")).toList();
  }

  private static String img(JsonObject product, Req r) {
    return r.img("img/product-" + s(product, "product_id") + ".png");
  }

  private JsonObject storeJson(JsonObject st, Req r, int withProducts) {
    return o("store_id", i(st, "store_id"), "name", s(st, "name"), "description", s(st, "description"),
        "banner", r.img("img/" + s(st, "slug") + "-banner.png"), "logo", r.img("img/" + s(st, "slug") + "-logo.png"),
        "products", withProducts == 0 ? null
            : a(products(st).stream().limit(withProducts).map(p -> productJson(p, r)).toList()));
  }

  /** A list item (Store.Product): numbers as strings. */
  private static JsonObject productJson(JsonObject p, Req r) {
    return o("product_id", s(p, "product_id"), "store_id", s(p, "store_id"), "name", s(p, "name"),
        "description", s(p, "description"), "model", s(p, "model"), "quantity", s(p, "stock"),
        "stock_status", i(p, "stock") > 0 ? "Em estoque" : "Esgotado", "image", img(p, r),
        "price", String.format("%.4f", d(p, "price")), "special", s(p, "special"),
        "minimum", String.valueOf(i(p, "minimum", 1)), "weight", s(p, "weight"), "status", "1");
  }

  private static JsonObject productDetail(JsonObject p, Req r) {
    String img = img(p, r);
    return o("product_id", i(p, "product_id"), "store_id", i(p, "store_id"), "name", s(p, "name"),
        "description", s(p, "description").replace("src=\"img/", "src=\"" + r.img("img/")), "model", s(p, "model"),
        "stock", i(p, "stock") > 0 ? "Em estoque" : "Esgotado", "minimum", String.valueOf(i(p, "minimum", 1)),
        "text_minimum", i(p, "minimum", 1) > 1 ? "Mínimo de " + i(p, "minimum", 1) + " unidades" : null, "popup", img,
        "thumb", img, "images", List.of(o("popup", img, "thumb", img)), "price", d(p, "price"),
        "special", s(p, "special") == null ? null : d(p, "special"),
        "share", r.base + "store/product/" + s(p, "product_id"),
        "options", a(objs(arr(p, "options")).stream()
            .map(op -> o("product_option_id", id(op), "option_id", i(op, "option_id"), "name", s(op, "name"),
                "type", s(op, "type"), "value", "", "required", b(op, "required") ? 1 : 0,
                "product_option_value",
                    a(objs(arr(op, "values")).stream()
                        .map(v -> o("product_option_value_id", id(v), "option_value_id", i(v, "option_value_id"),
                            "name", s(v, "name"), "price", d(v, "price"), "price_prefix", "+")).toList()))).toList()));
  }

  // ---- cart

  private JsonObject cart(int user, int store) {
    user(user);
    store(store);
    return db.carts.computeIfAbsent(user + ":" + store, k -> o("store", store, "items", new JsonArray()));
  }

  /** The chosen option values of a cart line, as StoreCartItem.Option. */
  private static List<JsonObject> lineOptions(JsonObject p, JsonObject line) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject pick : objs(arr(line, "options"))) {
      JsonObject op = objs(arr(p, "options")).stream().filter(x -> id(x) == id(pick)).findFirst().orElseThrow();
      JsonObject v = objs(arr(op, "values")).stream().filter(x -> id(x) == i(pick, "value")).findFirst().orElseThrow();
      out.add(o("product_option_id", s(op, "id"), "product_option_value_id", s(v, "id"),
          "option_id", s(op, "option_id"), "option_value_id", s(v, "option_value_id"), "name", s(op, "name"),
          "value", s(v, "name"), "type", s(op, "type"), "quantity", "1", "price", String.format("%.4f", d(v, "price")),
          "price_prefix", "+"));
    }
    return out;
  }

  private JsonObject line(JsonObject line) {
    JsonObject p = db.products.get(i(line, "product_id"));
    List<JsonObject> options = lineOptions(p, line);
    double unit = round((s(p, "special") != null ? d(p, "special") : d(p, "price")) + options.stream()
        .mapToDouble(x -> d(x, "price")).sum());
    return o("cart_id", i(line, "cart_id"), "product_id", i(p, "product_id"), "name", s(p, "name"),
        "model", s(p, "model"), "options", options, "quantity", i(line, "quantity"), "price", unit,
        "total", round(unit * i(line, "quantity")), "stock", i(p, "stock") >= i(line, "quantity"),
        "minimum", String.valueOf(i(p, "minimum", 1)), "weight", s(p, "weight"));
  }

  /** Products, coupon discount (whole reais), service fee (with a minimum) and total of a cart. */
  private JsonObject totals(JsonObject cart) {
    JsonObject st = store(i(cart, "store"));
    double products = objs(arr(cart, "items")).stream().mapToDouble(x -> d(line(x), "total")).sum();
    JsonObject c = obj(obj(st, "coupons"), String.valueOf(s(cart, "coupon")));
    double discount = c == null || products < d(c, "min_total") ? 0
        : Math.floor(Math.min(products, c.has("percent") ? products * d(c, "percent") / 100 : d(c, "value")));
    double rate = round(products * d(st, "tax") / 100);
    double tax = products <= 0 ? 0 : Math.max(rate, d(st, "min_tax"));
    return o("products", round(products), "discount", discount, "tax", tax, "minimum_tax", products > 0 && tax > rate,
        "total", round(products - discount + tax),
        "units", objs(arr(cart, "items")).stream().mapToInt(x -> i(x, "quantity")).sum());
  }

  private JsonObject cartJson(JsonObject cart, Req r) {
    JsonObject t = totals(cart);
    return o("minimum_tax", b(t, "minimum_tax"), "total_products", d(t, "products"), "total_discount", d(t, "discount"),
        "total_amount", d(t, "total"), "total_tax", d(t, "tax"), "total_items", i(t, "units"),
        "products", a(objs(arr(cart, "items")).stream().map(x -> {
          JsonObject l = line(x);
          l.addProperty("image", img(l, r));
          l.addProperty("total", brl(d(l, "total")));
          return l;
        }).toList()));
  }

  /** Adds a product with its options (required ones must be chosen); the same product and options add up. */
  private Object addToCart(JsonObject b, JsonObject cart, JsonObject p, Req r) {
    JsonArray picks = new JsonArray();
    for (JsonObject op : objs(arr(p, "options"))) {
      JsonElement value = objs(arr(b, "option")).stream().filter(x -> id(x) == id(op)).map(x -> get(x, "value"))
          .findFirst().orElse(null);
      int v = value == null || !value.isJsonPrimitive() || value.getAsString().isBlank() ? 0 : (int) value.getAsDouble();
      refuse(v == 0 && b(op, "required"), "Escolha " + s(op, "name") + ".");
      refuse(v != 0 && objs(arr(op, "values")).stream().noneMatch(x -> id(x) == v), "Opção inválida para "
          + s(op, "name") + ".");
      if (v != 0) {
        picks.add(o("id", id(op), "value", v));
      }
    }
    JsonObject line = objs(arr(cart, "items")).stream()
        .filter(x -> i(x, "product_id") == i(p, "product_id") && arr(x, "options").equals(picks)).findFirst()
        .orElse(null);
    int total = Math.max(i(b, "quantity", 1), i(p, "minimum", 1)) + (line == null ? 0 : i(line, "quantity"));
    refuse(total > i(p, "stock"), 409, i(p, "stock") == 0 ? "Produto esgotado." : "Restam " + i(p, "stock") + " unidades.");
    if (line == null) {
      arr(cart, "items").add(o("cart_id", db.next(), "product_id", i(p, "product_id"), "quantity", total, "options", picks));
    } else {
      line.addProperty("quantity", total);
    }
    JsonObject out = ok(cartJson(cart, r));
    out.addProperty("message", "Produto adicionado ao carrinho.");
    return out;
  }

  private Object editCart(JsonObject cart, int cartId, int qty) {
    JsonObject line = objs(arr(cart, "items")).stream().filter(x -> i(x, "cart_id") == cartId).findFirst()
        .orElseThrow(() -> missing("Item não encontrado no carrinho."));
    JsonObject p = db.products.get(i(line, "product_id"));
    refuse(qty > 0 && (qty < i(p, "minimum", 1) || qty > i(p, "stock")), 409, "Escolha de " + i(p, "minimum", 1) + " a "
        + i(p, "stock") + " unidades.");
    if (qty <= 0) {
      arr(cart, "items").remove(line);
    }
    line.addProperty("quantity", qty);
    return o("success", true, "message", qty <= 0 ? "Item removido." : "Carrinho atualizado.");
  }

  private Object addCoupon(JsonObject cart, String code) {
    JsonObject c = obj(obj(store(i(cart, "store")), "coupons"), code);
    refuse(c == null, "Cupom inválido.");
    refuse(d(totals(cart), "products") < d(c, "min_total"), "Cupom válido a partir de " + brl(d(c, "min_total")) + ".");
    cart.addProperty("coupon", code);
    return o("success", true, "message", "Cupom aplicado.");
  }

  // ---- addresses and shipping

  /** A store address: its "city" holds the neighbourhood and "address_2" the city (AddressMapper reads them so). */
  private JsonObject addressJson(JsonObject a) {
    JsonObject st = db.state(in(a, "state_id"), null);
    return o("address_id", id(a), "address_1", s(a, "address"), "address_2", s(a, "city"), "city", s(a, "neighborhood"),
        "postcode", s(a, "zipcode"), "number", s(a, "number"), "complement", s(a, "complement"), "zone_id", id(st),
        "zone", s(st, "name"), "zone_code", s(st, "initial"), "country", "Brasil", "iso_code_2", "BR");
  }

  /** Pickup always; with an address: a courier in the store's city and two post services priced by weight and distance. */
  private JsonArray shipping(int user, int store, Integer addressId) {
    JsonObject cart = cart(user, store);
    JsonObject st = store(store);
    refuse(arr(cart, "items").isEmpty(), "O carrinho está vazio.");
    JsonArray out = new JsonArray();
    out.add(o("code", "pickup.pickup", "title", "Retirar na loja", "cost", 0.0, "text", "Grátis"));
    if (addressId == null || addressId < 0) {
      return out;
    }
    JsonObject a = db.address(db.users.get(user), addressId);
    refuse(a == null, 404, "Endereço não encontrado.");
    double kg = objs(arr(cart, "items")).stream()
        .mapToDouble(x -> d(db.products.get(i(x, "product_id")), "weight") * i(x, "quantity")).sum();
    boolean near = i(a, "state_id") == i(st, "state_id");
    if (fold(s(a, "city")).equals(fold(s(st, "city")))) {
      out.add(o("code", "flat.flat", "title", "Entrega expressa na cidade", "cost", 14.9, "text", "R$ 14,90 - 1 dia útil"));
    }
    double pac = round(16.5 + 6 * kg + (near ? 0 : 9.5));
    out.add(o("code", "correios.04510", "title", "Correio econômico", "cost", pac,
        "text", brl(pac) + " - " + (near ? 5 : 9) + " dias úteis"));
    out.add(o("code", "correios.04014", "title", "Correio expresso", "cost", round(pac * 1.7),
        "text", brl(round(pac * 1.7)) + " - " + (near ? 2 : 4) + " dias úteis"));
    return out;
  }

  private JsonObject shipping(int user, int store, Integer addressId, String code) {
    return objs(shipping(user, store, addressId)).stream().filter(x -> s(x, "code").equals(code)).findFirst()
        .orElseThrow(() -> bad("Forma de entrega indisponível para este endereço."));
  }

  // ---- orders and payments

  private JsonObject order(JsonObject p) {
    JsonObject o = db.storeOrders.get(i(p, "order_id"));
    refuse(o == null || i(o, "user") != i(p, "ticketeira_id"), 404, "Pedido não encontrado.");
    return o;
  }

  private static void history(JsonObject order, int status, String comment) {
    order.addProperty("status", status);
    arr(order, "histories").add(o("date_added", ts(now()), "status", STATUS.get(status), "comment", comment));
  }

  /** Turns the cart into an order: checks stock, shipping and payment, takes the stock, empties the cart. */
  private Object addOrder(JsonObject b, int user, int store) {
    JsonObject cart = cart(user, store);
    String pay = String.valueOf(s(b, "payment_code"));
    String code = String.valueOf(s(b, "shipping_code"));
    refuse(arr(cart, "items").isEmpty(), "O carrinho está vazio.");
    refuse(!arr(store(store), "payments").contains(tree(pay)), "Forma de pagamento indisponível.");
    refuse(pay.equals("cod") && !code.startsWith("pickup"), "Pagamento na retirada só vale para retirada na loja.");
    JsonObject ship = shipping(user, store, in(b, "address_id"), code);
    JsonArray lines = new JsonArray();
    for (JsonObject x : objs(arr(cart, "items"))) {
      JsonObject l = line(x);
      refuse(!b(l, "stock"), 409, s(l, "name") + ": estoque insuficiente.");
      l.addProperty("order_product_id", db.next());
      lines.add(l);
    }
    for (JsonObject l : objs(lines)) {
      JsonObject p = db.products.get(i(l, "product_id"));
      p.addProperty("stock", i(p, "stock") - i(l, "quantity"));
    }
    JsonObject t = totals(cart);
    JsonObject a = code.startsWith("pickup") ? null : db.address(db.users.get(user), in(b, "address_id"));
    JsonObject order = o("order_id", db.next(), "store", store, "user", user, "date_added", ts(now()), "lines", lines,
        "products", d(t, "products"), "discount", d(t, "discount"), "tax", d(t, "tax"), "coupon", s(cart, "coupon"),
        "shipping_code", code, "shipping_title", s(ship, "title"), "shipping_cost", d(ship, "cost"),
        "total", round(d(t, "total") + d(ship, "cost")), "address", a == null ? null : addressJson(a),
        "payment_code", pay, "comment", s(b, "comment"));
    history(order, pay.equals("cod") ? 2 : 1, pay.equals("cod") ? "Pague na retirada." : "Pedido criado.");
    db.storeOrders.put(i(order, "order_id"), order);
    db.carts.remove(user + ":" + store);
    Db.log("store order " + i(order, "order_id") + " " + brl(d(order, "total")) + " " + pay);
    return ok(o("order_id", s(order, "order_id")));
  }

  private JsonArray installments(JsonObject order) {
    JsonObject st = store(i(order, "store"));
    return TicketApi.installments(d(order, "total"), i(st, "max_installments", 1), d(st, "interest"),
        i(st, "interest_from", 2));
  }

  private static String text(JsonObject a) {
    return a == null ? null : s(a, "address_1") + ", " + s(a, "number") + " - " + s(a, "city") + ", "
        + s(a, "address_2") + " - " + s(a, "zone_code") + ", " + s(a, "postcode");
  }

  private JsonObject orderJson(JsonObject o, Req r) {
    JsonObject st = store(i(o, "store"));
    boolean pickup = s(o, "shipping_code").startsWith("pickup");
    JsonArray totals = new JsonArray();
    String[][] rows = {{"Subtotal", "products"}, {"Desconto", "discount"}, {"Taxa de serviço", "tax"},
        {s(o, "shipping_title"), "shipping_cost"}, {"Total", "total"}};
    for (String[] row : rows) {
      totals.add(o("title", row[0], "text", brl(d(o, row[1]))));
    }
    JsonArray products = new JsonArray();
    objs(arr(o, "lines")).forEach(l -> {
      JsonObject c = l.deepCopy();
      c.addProperty("order_id", i(o, "order_id"));
      c.addProperty("image", img(l, r));
      products.add(c);
    });
    String url = r.base + "store/" + s(st, "slug");
    return o("order_id", i(o, "order_id"), "date_added", s(o, "date_added"), "payment_address", text(obj(o, "address")),
        "payment_method", PAYMENTS.get(s(o, "payment_code")), "payment_code", s(o, "payment_code"),
        "shipping_address", pickup ? s(st, "pickup_address") : text(obj(o, "address")),
        "shipping_method", s(o, "shipping_title"), "shipping_code", s(o, "shipping_code"),
        "order_status_id", i(o, "status"), "config_pickup_address", s(st, "pickup_address"),
        "config_pickup_contact", s(st, "pickup_contact"), "config_pickup_office_hours", s(st, "pickup_hours"),
        "products", products, "total", d(o, "total"), "shipping_total", d(o, "shipping_cost"), "totals", totals,
        "comment", s(o, "comment"),
        "store_info",
            o("store_id", i(st, "store_id"), "name", s(st, "name"), "url", url, "ssl", url, "cep", s(st, "cep")),
            "histories", arr(o, "histories"), "credit_card", b(o, "credit_card"), "qrcode", pickup
            ? o("base64", qrPng("RETIRADA-" + i(o, "order_id"))) : null);
  }

  /** The pickup code as the store sends it: a QR code image, a PNG in a base64 data URI. */
  private static String qrPng(String text) {
    try {
      BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 160, 160);
      BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
      for (int x = 0; x < m.getWidth(); x++) {
        for (int y = 0; y < m.getHeight(); y++) {
          img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
        }
      }
      ByteArrayOutputStream png = new ByteArrayOutputStream();
      ImageIO.write(img, "png", png);
      return "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray());
    } catch (WriterException | IOException e) {
      throw new IllegalStateException(e);
    }
  }

  private JsonObject payable(JsonObject p) {
    JsonObject o = order(p);
    refuse(i(o, "status") != 1, "Este pedido não está aguardando pagamento.");
    return o;
  }

  private Object payDocument(JsonObject p, boolean pix, Req r) {
    JsonObject o = payable(p);
    int id = i(o, "order_id");
    JsonObject doc = pix
        ? o("url", "00020126580014stub.pix0136" + Db.random(18) + "5802BR6304" + Db.random(2).toUpperCase(),
            "image", r.img("img/pix-store-" + id + ".png"), "expiration", ts(now().plusMinutes(30)),
            "amount", d(o, "total")) : o("url", r.base + "store/billet/" + id, "expiration", ts(now().plusDays(3)),
            "barcode", String.format("23790.%05d 60007.104351 21000.150008 1 %04d%010d", id % 100000, 9000 + id % 999,
                Math.round(d(o, "total") * 100)));
    o.add(pix ? "pix" : "billet", doc);
    return ok(doc);
  }

  /** Pays an order by card; a refused card leaves the order waiting (HTTP 402). */
  private Object payCard(JsonObject p) {
    JsonObject o = payable(p);
    int n = i(p, "installment", 1);
    JsonArray plans = installments(o);
    refuse(n < 1 || n > plans.size(), "Número de parcelas inválido.");
    String number = digits(s(p, "number"));
    String[] decision = db.cardDecision(number, s(p, "expiration_month"), s(p, "expiration_year"), s(p, "cvv"), false);
    refuse(decision[0].equals("4") || "4".equals(decision[2]), 402, decision[0].equals("4") ? decision[1]
        : "Pagamento recusado.");
    o.addProperty("credit_card", true);
    history(o, 15, "Pago com cartão em " + n + "x.");
    return ok(o("installment", n, "credit_card", "**** " + number.substring(number.length() - 4),
        "amount", d(plans.get(n - 1).getAsJsonObject(), "amount"), "brand", Db.flag(number)));
  }

  Object devPay(int id) {
    JsonObject o = db.storeOrders.get(id);
    refuse(o == null || i(o, "status") != 1, "Pedido inexistente ou não aguarda pagamento.");
    history(o, 15, "Pagamento confirmado.");
    return o("success", true, "message", "Pagamento confirmado.");
  }
}
