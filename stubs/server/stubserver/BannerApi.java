package stubserver;

import static stubserver.Json.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import stubserver.StubServer.Req;

/**
 * Stand-in for the ad service behind the banner library (fenteza...wlsbannerlib, its ApiInterface):
 * GET /PORTIER_mdp/{hash_id}/{parameters}/{keywords} answers the banners that seed.json keeps under
 * "ad_banners" for the hash id, and 404 for an unknown one; POST /EDGE_LOOP/{hash_id} takes the
 * library's error report {level, message, data} and prints it to the server's log.
 */
final class BannerApi {
  private final Db db;

  BannerApi(Db db) {
    this.db = db;
  }

  void register(StubServer s) {
    s.route("GET", "/PORTIER_mdp/{hash_id}/{parameters}/{keywords}", this::banners);
    // empty keywords leave a trailing slash, which the server drops
    s.route("GET", "/PORTIER_mdp/{hash_id}/{parameters}", this::banners);
    s.route("POST", "/EDGE_LOOP/{hash_id}", this::error);
  }

  private Object banners(Req r) {
    JsonArray banners = obj(db.seed, "ad_banners").getAsJsonArray(r.p("hash_id"));
    refuse(banners == null, 404, "Banner não encontrado");
    return o("banners", banners);
  }

  private Object error(Req r) {
    JsonObject report = r.body();
    StubServer.log("banner error for " + r.p("hash_id") + ": " + s(report, "level") + " " + s(report, "message"));
    return o("success", true, "message", "Erro registrado");
  }
}
