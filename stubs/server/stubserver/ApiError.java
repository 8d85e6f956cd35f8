package stubserver;

import com.google.gson.JsonObject;

/** A refusal: sent as a non-2xx reply {success:false, message, error, url, code}. */
final class ApiError extends RuntimeException {
  final int status;
  final JsonObject extra;

  ApiError(int status, String message) {
    this(status, message, null);
  }

  ApiError(int status, String message, JsonObject extra) {
    super(message);
    this.status = status;
    this.extra = extra;
  }

  JsonObject body(String path) {
    JsonObject o = Json.o("success", false, "message", getMessage(), "error", getMessage(), "url", path,
        "code", String.valueOf(status));
    if (extra != null) {
      extra.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
    }
    return o;
  }
}
