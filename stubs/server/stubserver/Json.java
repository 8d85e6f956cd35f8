package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.text.NumberFormat;
import java.text.Normalizer;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Small helpers for building and reading Gson trees, dates and money. */
final class Json {
  static final Gson GSON = new GsonBuilder().serializeNulls().create();
  static final Locale BR = Locale.forLanguageTag("pt-BR");
  static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
  private static final Pattern REL = Pattern.compile("([+-]\\d+)([dhm])(?: (\\d{1,2}):(\\d{2}))?");

  private Json() {
  }

  /** Builds an object from key/value pairs; values go through {@link #tree}. */
  static JsonObject o(Object... kv) {
    JsonObject o = new JsonObject();
    for (int i = 0; i < kv.length; i += 2) {
      o.add((String) kv[i], tree(kv[i + 1]));
    }
    return o;
  }

  static JsonArray a(Collection<?> items) {
    JsonArray a = new JsonArray();
    items.forEach(v -> a.add(tree(v)));
    return a;
  }

  static JsonElement tree(Object v) {
    if (v == null) {
      return JsonNull.INSTANCE;
    } else if (v instanceof JsonElement e) {
      return e;
    } else if (v instanceof Number n) {
      return new JsonPrimitive(n);
    } else if (v instanceof String s) {
      return new JsonPrimitive(s);
    } else if (v instanceof Boolean b) {
      return new JsonPrimitive(b);
    } else if (v instanceof Collection<?> c) {
      return a(c);
    } else if (v instanceof Map<?, ?> m) {
      JsonObject o = new JsonObject();
      m.forEach((k, x) -> o.add(String.valueOf(k), tree(x)));
      return o;
    }
    return GSON.toJsonTree(v);
  }

  static JsonElement get(JsonObject o, String k) {
    JsonElement e = o == null ? null : o.get(k);
    return e == null || e.isJsonNull() ? null : e;
  }

  /** First present key among the given names, as a string. */
  static String s(JsonObject o, String... keys) {
    for (String k : keys) {
      JsonElement e = get(o, k);
      if (e != null && e.isJsonPrimitive()) {
        return e.getAsString();
      }
    }
    return null;
  }

  static Integer in(JsonObject o, String k) {
    String v = s(o, k);
    if (v == null || v.isBlank()) {
      return null;
    }
    try {
      return (int) Double.parseDouble(v.trim());
    } catch (NumberFormatException e) {
      throw new ApiError(400, "Valor inválido para " + k);
    }
  }

  static int i(JsonObject o, String k) {
    return i(o, k, 0);
  }

  static int id(JsonObject o) {
    return i(o, "id", 0);
  }

  static double d(JsonObject o, String k) {
    return d(o, k, 0);
  }

  /** Refuses the request (422, or the given status) when the condition holds. */
  static void refuse(boolean when, String message) {
    refuse(when, 422, message);
  }

  static void refuse(boolean when, int status, String message) {
    if (when) {
      throw new ApiError(status, message);
    }
  }

  static ApiError bad(String message) {
    return new ApiError(422, message);
  }

  static ApiError missing(String message) {
    return new ApiError(404, message);
  }

  static int i(JsonObject o, String k, int def) {
    Integer v = in(o, k);
    return v == null ? def : v;
  }

  static double d(JsonObject o, String k, double def) {
    String v = s(o, k);
    return v == null ? def : Double.parseDouble(v);
  }

  static boolean b(JsonObject o, String k) {
    String v = s(o, k);
    return "true".equals(v) || "1".equals(v);
  }

  static JsonObject obj(JsonObject o, String k) {
    JsonElement e = get(o, k);
    return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
  }

  static JsonArray arr(JsonObject o, String k) {
    JsonElement e = get(o, k);
    if (e == null || !e.isJsonArray()) {
      JsonArray a = new JsonArray();
      if (o != null) {
        o.add(k, a);
      }
      return a;
    }
    return e.getAsJsonArray();
  }

  static List<JsonObject> objs(JsonArray a) {
    List<JsonObject> out = new ArrayList<>();
    a.forEach(e -> out.add(e.getAsJsonObject()));
    return out;
  }

  static List<Integer> ints(JsonArray a) {
    List<Integer> out = new ArrayList<>();
    a.forEach(e -> out.add(e.getAsInt()));
    return out;
  }

  static boolean has(JsonArray a, int v) {
    for (JsonElement e : a) {
      if (e.getAsInt() == v) {
        return true;
      }
    }
    return false;
  }

  static void remove(JsonArray a, int v) {
    for (int i = a.size() - 1; i >= 0; i--) {
      if (a.get(i).getAsInt() == v) {
        a.remove(i);
      }
    }
  }

  static LocalDateTime now() {
    return LocalDateTime.now().withNano(0);
  }

  static String ts(LocalDateTime t) {
    return t == null ? null : t.format(TS);
  }

  /** Parses "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "dd/MM/yyyy" or a relative "+20d 21:00". */
  static LocalDateTime time(String v) {
    if (v == null || v.isBlank()) {
      return null;
    }
    v = v.trim();
    Matcher m = REL.matcher(v);
    if (m.matches()) {
      int n = Integer.parseInt(m.group(1));
      LocalDateTime t = switch (m.group(2)) {
        case "d" -> now().plusDays(n);
        case "h" -> now().plusHours(n);
        default -> now().plusMinutes(n);
      };
      return m.group(3) == null ? t.withSecond(0) : t.withHour(Integer.parseInt(m.group(3)))
          .withMinute(Integer.parseInt(m.group(4))).withSecond(0);
    }
    if (v.matches("\\d{2}/\\d{2}/\\d{4}")) {
      v = v.substring(6) + "-" + v.substring(3, 5) + "-" + v.substring(0, 2);
    }
    if (v.matches("\\d{4}-\\d{2}-\\d{2}")) {
      v += " 00:00:00";
    }
    try {
      return LocalDateTime.parse(v.replace('T', ' ').substring(0, Math.min(19, v.length())), TS);
    } catch (RuntimeException e) {
      throw new ApiError(400, "Data inválida: " + v);
    }
  }

  static boolean isRelative(String v) {
    return REL.matcher(v).matches();
  }

  static double round(double v) {
    return Math.round(v * 100) / 100.0;
  }

  static String brl(double v) {
    return NumberFormat.getCurrencyInstance(BR).format(v).replace('\u00a0', ' ');
  }

  /** Lower case without accents, for searching. */
  static String fold(String v) {
    return v == null ? "" : Normalizer.normalize(v, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
  }

  static String digits(String v) {
    return v == null ? "" : v.replaceAll("\\D", "");
  }
}
