// Stand-in for the app's backend (not the real service): one request as the handlers see it,
// plus the JSON helpers and the response envelope the app's ApiResponseConverter parses.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class Call {
  static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
  /** Error keys start with a Greek capital Epsilon (U+0395), as the app's Error class declares. */
  static final String ERROR_CODE = "\u0395rrorCode", ERROR_MESSAGE = "\u0395rrorMessage";
  static final String API = "https://mobile-backend.example/MobileApi/";

  final Store store;
  final String method, path, route;
  final HttpUrl url;
  final JsonObject body;
  final String lang, country, token;

  Call(Store store, RecordedRequest req) {
    this.store = store;
    this.method = req.getMethod();
    this.url = HttpUrl.parse("https://stand-in" + req.getPath());
    this.path = url.encodedPath();
    String r = path.startsWith("/MobileApi/") ? path.substring(11) : path.substring(1);
    while (r.endsWith("/")) r = r.substring(0, r.length() - 1);
    this.route = r.toLowerCase();
    JsonObject b = new JsonObject();
    String text = req.getBody().readUtf8();
    if (!text.isBlank()) {
      try {
        JsonElement e = JsonParser.parseString(text);
        if (e.isJsonObject()) b = e.getAsJsonObject();
      } catch (RuntimeException ignored) {
        // form posts and other bodies are read through form()
      }
    }
    this.body = b;
    formBody = text;
    this.lang = "1".equals(q("la")) ? "el" : "en";
    String t = req.getHeader("X-Token");
    this.token = t == null ? "" : t.trim();
    Store.User u = store.userByToken(token);
    String c = q("country").toLowerCase();
    this.country = c.equals("gr") || c.equals("cy") ? c : u != null ? u.country : "gr";
    this.headers = req.getHeaders().toMultimap();
  }

  private final String formBody;
  private final Map<String, List<String>> headers;

  String q(String name) {
    String v = url.queryParameter(name);
    return v == null ? "" : v.trim();
  }

  String header(String name) {
    for (Map.Entry<String, List<String>> e : headers.entrySet()) {
      if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) return e.getValue().get(0).trim();
    }
    return "";
  }

  /** A value from the JSON body, or from a url-encoded form body, or from the query. */
  String param(String name) {
    if (body.has(name) && !body.get(name).isJsonNull()) return body.get(name).getAsString().trim();
    HttpUrl form = HttpUrl.parse("https://stand-in/?" + formBody);
    String v = form == null ? null : form.queryParameter(name);
    return v != null ? v.trim() : q(name);
  }

  /** The signed-in user, from the X-Token header; a missing or unknown token is InvalidCredentials. */
  Store.User user() {
    Store.User u = store.userByToken(token);
    if (u == null) throw new ApiError("InvalidCredentials");
    return u;
  }

  Store.User userOrNull() {
    return store.userByToken(token);
  }

  JsonArray arr(String key) {
    return store.arr(key);
  }

  JsonObject map(String key) {
    return store.map(key);
  }

  // ---- localisation ----

  /** Deep copy for the client: {el, en} texts become one string, keys starting with _ are dropped, img:NAME becomes a URL. */
  JsonElement loc(JsonElement e) {
    return loc(e, lang);
  }

  JsonElement loc(JsonElement e, String lang) {
    if (e == null || e.isJsonNull()) return JsonNull.INSTANCE;
    if (e.isJsonArray()) {
      JsonArray out = new JsonArray();
      for (JsonElement x : e.getAsJsonArray()) out.add(loc(x, lang));
      return out;
    }
    if (e.isJsonObject()) {
      JsonObject o = e.getAsJsonObject();
      if (o.size() == 2 && o.has("el") && o.has("en")) return o.get(lang);
      JsonObject out = new JsonObject();
      for (Map.Entry<String, JsonElement> en : o.entrySet()) {
        if (!en.getKey().startsWith("_")) out.add(en.getKey(), loc(en.getValue(), lang));
      }
      return out;
    }
    JsonPrimitive p = e.getAsJsonPrimitive();
    if (p.isString() && p.getAsString().startsWith("img:")) return new JsonPrimitive(image(p.getAsString().substring(4)));
    return p;
  }

  JsonObject locObj(JsonElement e) {
    return loc(e).getAsJsonObject();
  }

  String text(JsonElement e) {
    return text(e, lang);
  }

  String text(JsonElement e, String lang) {
    JsonElement l = loc(e, lang);
    return l.isJsonNull() ? "" : l.getAsString();
  }

  static String image(String name) {
    return API + "Images/" + name + ".png";
  }

  /** Items of a seed array that belong to the request's country (no _country means every country). */
  List<JsonObject> inCountry(JsonArray items) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonElement e : items) {
      JsonObject o = e.getAsJsonObject();
      if (!o.has("_country") || o.get("_country").getAsString().equals(country)) out.add(o);
    }
    return out;
  }

  JsonArray locAll(Collection<? extends JsonElement> items) {
    JsonArray a = new JsonArray();
    for (JsonElement e : items) a.add(loc(e));
    return a;
  }

  // ---- responses ----

  static MockResponse ok(JsonElement payload) {
    JsonObject env = new JsonObject();
    env.addProperty("Success", true);
    env.add("Response", payload == null ? new JsonPrimitive(true) : payload);
    env.add("Error", JsonNull.INSTANCE);
    return json(env);
  }

  MockResponse fail(String code) {
    JsonObject env = new JsonObject();
    env.addProperty("Success", false);
    env.add("Response", JsonNull.INSTANCE);
    env.add("Error", error(code));
    return json(env);
  }

  JsonObject error(String code) {
    JsonObject msgs = store.map("errors");
    JsonObject err = new JsonObject();
    err.addProperty(ERROR_CODE, code);
    err.addProperty(ERROR_MESSAGE, msgs.has(code) ? text(msgs.get(code)) : code);
    return err;
  }

  /** Success and an empty Error inside a payload, for the models that extend CommonResponse. */
  JsonObject withCommon(JsonObject payload, boolean success) {
    payload.addProperty("Success", success);
    JsonObject err = new JsonObject();
    err.addProperty(ERROR_CODE, "");
    err.addProperty(ERROR_MESSAGE, "");
    payload.add("Error", err);
    return payload;
  }

  static MockResponse json(JsonElement raw) {
    return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(GSON.toJson(raw));
  }

  static MockResponse html(String title, String content) {
    String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
        + "<title>" + esc(title) + "</title><style>body{font-family:sans-serif;margin:16px}button,input{font-size:16px;margin:4px 0}</style>"
        + "</head><body><h2>" + esc(title) + "</h2>" + content + "</body></html>";
    return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
        .setBody(new okio.Buffer().write(page.getBytes(StandardCharsets.UTF_8)));
  }

  static MockResponse redirect(String location) {
    return new MockResponse().setResponseCode(302).setHeader("Location", location).setHeader("Content-Length", "0");
  }

  static String esc(String s) {
    return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }

  // ---- JSON building ----

  /** An object from key/value pairs. */
  static JsonObject obj(Object... kv) {
    JsonObject o = new JsonObject();
    for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
    return o;
  }

  static JsonElement el(Object v) {
    if (v == null) return JsonNull.INSTANCE;
    if (v instanceof JsonElement) return (JsonElement) v;
    if (v instanceof String) return new JsonPrimitive((String) v);
    if (v instanceof Number) return new JsonPrimitive((Number) v);
    if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
    if (v instanceof Collection) {
      JsonArray a = new JsonArray();
      for (Object x : (Collection<?>) v) a.add(el(x));
      return a;
    }
    throw new IllegalArgumentException("not JSON: " + v);
  }

  static String str(JsonObject o, String k) {
    return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
  }

  static long num(JsonObject o, String k) {
    return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsLong() : 0L;
  }

  static double dbl(JsonObject o, String k) {
    return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsDouble() : 0.0;
  }

  long longParam(String name) {
    try {
      return Long.parseLong(param(name));
    } catch (NumberFormatException e) {
      throw new ApiError("InvalidRequest");
    }
  }

  /** An error the app reads from the envelope: Response null, Error {ΕrrorCode, ΕrrorMessage}. */
  static final class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;
    final String code;

    ApiError(String code) {
      super(code);
      this.code = code;
    }
  }
}
