// Stand-in for the app's backend (not the real service): public content (DataEntities/*) in the
// country and language asked for, drawn images, terms pages, and the Google Directions route.
//
// Designed here for client interfaces the app still lacks (Gson keys as sent):
//   GET DataEntities/GetFAQs               -> [{ID, Title, Answer}]
//   GET DataEntities/GetMessages           -> [{ID, Title, Description (HTML), Icon, Date (epoch s), Image, IsRead, Offer: RemoteOffer|null}]
//   GET DataEntities/GetMessageByID?id=    -> one message as above
//   GET DataEntities/GetNews               -> [{ID, Title, Text (HTML), Date (epoch s), Image (URL), Images: [RemoteImage], IsRead}]
//   GET eshop/gr, eshop/cy (webapi.example)  -> the country's e-shop page: its offers, each linking to eshop/<country>/item?id=
//   GET feedback (webapi.example)            -> the feedback page for those who can't rate in the app (a form to POST feedback)
//   GET maps/api/directions/json?origin=lat,lng&destination=lat,lng&mode=&key= -> Google's JSON
//       {status, routes: [{summary, legs: [{distance, duration, start_location, end_location, steps: [{polyline: {points}}]}], overview_polyline}]}
package stubs.backend;

import static stubs.backend.Call.dbl;
import static stubs.backend.Call.num;
import static stubs.backend.Call.obj;
import static stubs.backend.Call.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.imageio.ImageIO;
import okhttp3.mockwebserver.MockResponse;
import stubs.backend.Call.ApiError;
import stubs.backend.Store.User;

final class ContentApi {
  private ContentApi() {}

  static void register(Map<String, BackendStub.Handler> r) {
    r.put("GET dataentities/gettextconstants", ContentApi::texts);
    r.put("GET dataentities/gettermsofuse", c -> {
      JsonArray t = terms(c, c.q("key"));
      return Call.ok(obj("TermTitle", c.loc(t.get(0)), "TermText", c.loc(t.get(1))));
    });
    r.put("GET pages/terms", c -> {
      JsonArray t = terms(c, c.q("key"));
      return Call.html(c.text(t.get(0)), c.text(t.get(1)));
    });
    r.put("GET dataentities/getcountries", c -> Call.ok(c.loc(c.store.seed.get("countries"))));
    r.put("GET dataentities/getcities", ContentApi::cities);
    r.put("GET dataentities/getfilters", c -> Call.ok(c.loc(c.store.seed.get("filters"))));
    r.put("GET dataentities/getstations", ContentApi::stations);
    r.put("GET dataentities/getstationbyid", ContentApi::stationDetails);
    r.put("GET dataentities/getoffers", c -> Call.ok(c.locAll(c.inCountry(c.arr("offers")))));
    r.put("GET dataentities/getofferbyid", c -> Call.ok(c.loc(item(c, "offers", c.longParam("id")))));
    r.put("GET dataentities/getactivebanner", ContentApi::banner);
    r.put("GET dataentities/getnews", c -> Call.ok(list(c, "news")));
    r.put("GET dataentities/getnewbyid", c -> Call.ok(entry(c, "news", item(c, "news", c.longParam("id")))));
    r.put("GET dataentities/getmessages", c -> Call.ok(list(c, "messages")));
    r.put("GET dataentities/getmessagebyid", c -> Call.ok(entry(c, "messages", item(c, "messages", c.longParam("id")))));
    r.put("GET dataentities/getfaqs", c -> Call.ok(c.locAll(c.inCountry(c.arr("faqs")))));
    r.put("GET maps/api/directions/json", ContentApi::directions);
    for (String country : new String[] {"gr", "cy"}) {
      r.put("GET eshop/" + country, c -> eshop(c, country));
      r.put("GET eshop/" + country + "/item", c -> eshopItem(c, country));
    }
    r.put("GET feedback", c -> Call.html("Your opinion", "<form method=\"post\" action=\"/feedback\"><p>Tell us about your visit.</p>"
        + "<p><input type=\"text\" name=\"comment\" placeholder=\"Comment\"></p><button type=\"submit\">Send</button></form>"));
    r.put("POST feedback", c -> {
      System.out.println("[backend stand-in] feedback: " + c.param("comment"));
      return Call.html("Thank you", "<p>Your feedback was recorded.</p>");
    });
  }

  // ---- e-shop pages (webapi.example): the country's offers as products ----

  static List<JsonObject> eshopItems(Call c, String country) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonElement e : c.arr("offers")) if (str(e.getAsJsonObject(), "_country").equals(country)) out.add(e.getAsJsonObject());
    return out;
  }

  static MockResponse eshop(Call c, String country) {
    StringBuilder list = new StringBuilder("<ul>");
    for (JsonObject o : eshopItems(c, country)) {
      list.append("<li><a href=\"/eshop/").append(country).append("/item?id=").append(num(o, "ID")).append("\">")
          .append(Call.esc(c.text(o.get("Title")))).append("</a></li>");
    }
    return Call.html(country.equals("cy") ? "Catalogue" : "E-shop", list.append("</ul>").toString());
  }

  static MockResponse eshopItem(Call c, String country) {
    for (JsonObject o : eshopItems(c, country)) {
      if (num(o, "ID") == c.longParam("id")) return Call.html(c.text(o.get("Title")), c.text(o.get("Description")));
    }
    throw new ApiError("NotFound");
  }

  static MockResponse texts(Call c) {
    JsonArray out = new JsonArray();
    int index = c.lang.equals("el") ? 0 : 1;
    for (Map.Entry<String, JsonElement> e : c.map("texts").entrySet()) {
      out.add(obj("Key", e.getKey(), "Value", e.getValue().getAsJsonArray().get(index)));
    }
    return Call.ok(out);
  }

  static JsonArray terms(Call c, String key) {
    JsonObject all = c.map("terms");
    if (!all.has(key)) throw new ApiError("NotFound");
    return all.getAsJsonArray(key);
  }

  /** An item of the request's country by ID, or NotFound. */
  static JsonObject item(Call c, String kind, long id) {
    for (JsonObject o : c.inCountry(c.arr(kind))) if (num(o, "ID") == id) return o;
    throw new ApiError("NotFound");
  }

  static MockResponse cities(Call c) {
    String country = c.q("country").isEmpty() ? c.country : c.q("country").toLowerCase();
    long id = c.q("id").isEmpty() ? -1 : c.longParam("id");
    JsonArray out = new JsonArray();
    for (JsonElement e : c.arr("areas")) {
      JsonObject a = e.getAsJsonObject();
      if (str(a, "_country").equals(country) && (id == -1 || num(a, "ID") == id)) out.add(c.loc(a));
    }
    return Call.ok(out);
  }

  static Set<Long> ids(String csv) {
    Set<Long> out = new HashSet<>();
    for (String s : csv.split(",")) if (!s.isBlank()) out.add(Long.parseLong(s.trim()));
    return out;
  }

  static boolean hasAll(JsonObject station, String key, Set<Long> wanted) {
    Set<Long> have = new HashSet<>();
    for (JsonElement e : station.getAsJsonArray(key)) have.add(e.getAsLong());
    return have.containsAll(wanted);
  }

  static double metres(double lat1, double lng1, double lat2, double lng2) {
    double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
    double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
    return 2 * 6371000 * Math.asin(Math.sqrt(h));
  }

  static double number(String s, double fallback) {
    try {
      return Double.parseDouble(s);
    } catch (NumberFormatException e) {
      return fallback;
    }
  }

  /**
   * type 0: stations within radius metres of lat,lng. type 1: also by area ("city" = the outer entry of GetCities,
   * "region" = its inner entry; either one drops the radius) and by filter ids (a station must have them all).
   */
  static MockResponse stations(Call c) {
    double lat = number(c.q("lat"), Double.NaN), lng = number(c.q("lng"), Double.NaN);
    double radius = number(c.q("radius"), 5000);
    String country = c.q("country").toLowerCase();
    boolean filtered = c.q("type").equals("1");
    long area = filtered ? (long) number(c.q("city"), -1) : -1, region = filtered ? (long) number(c.q("region"), -1) : -1;
    Set<Long> fuels = ids(c.q("fuels")), services = ids(c.q("services")), cards = ids(c.q("loyalty"));
    List<JsonObject> found = new ArrayList<>();
    for (JsonElement e : c.arr("stations")) {
      JsonObject s = e.getAsJsonObject();
      if (!country.isEmpty() && !str(s, "_country").equals(country)) continue;
      if (area != -1 && num(s, "_area") != area) continue;
      if (region != -1 && num(s, "_region") != region) continue;
      double d = Double.isNaN(lat) || Double.isNaN(lng) ? 0 : metres(lat, lng, dbl(s, "Latitude"), dbl(s, "Longitude"));
      if (area == -1 && region == -1 && d > radius) continue;
      if (!hasAll(s, "_fuels", fuels) || !hasAll(s, "_services", services) || !hasAll(s, "_cards", cards)) continue;
      found.add(obj("ID", s.get("ID"), "Latitude", s.get("Latitude"), "Longitude", s.get("Longitude"), "_d", d));
    }
    found.sort((a, b) -> Double.compare(dbl(a, "_d"), dbl(b, "_d")));
    return Call.ok(c.locAll(found));
  }

  static MockResponse stationDetails(Call c) {
    JsonObject s = c.store.station(c.longParam("id"));
    if (s == null) throw new ApiError("NotFound");
    JsonObject area = c.store.find(c.arr("areas"), "ID", num(s, "_area"));
    JsonObject region = c.store.find(area.getAsJsonArray("Regions"), "ID", num(s, "_region"));
    JsonArray known = new JsonArray();
    for (JsonElement g : c.arr("filters")) {
      for (JsonElement f : g.getAsJsonObject().getAsJsonArray("Filters")) {
        JsonObject fo = f.getAsJsonObject();
        known.add(obj("ID", fo.get("ID"), "Title", fo.get("Title"), "Path", fo.get("Icon")));
      }
    }
    known.addAll(c.arr("catalog"));
    JsonObject out = obj("Title", s.get("Title"), "Address", s.get("Address"), "PostalCode", s.get("PostalCode"),
        "PhoneNumber", s.get("PhoneNumber"), "CountryRegion", region.get("Title"), "City", area.get("Title"),
        "Fuels", pick(known, s, "_fuels"), "Services", pick(known, s, "_services"), "LoyaltyCards", pick(known, s, "_cards"),
        "CreditCards", pick(known, s, "_credit"), "BankSchemes", pick(known, s, "_bank"));
    return Call.ok(c.loc(out));
  }

  static JsonArray pick(JsonArray known, JsonObject station, String key) {
    JsonArray out = new JsonArray();
    for (JsonElement id : station.getAsJsonArray(key)) {
      for (JsonElement k : known) if (num(k.getAsJsonObject(), "ID") == id.getAsLong()) out.add(k);
    }
    return out;
  }

  static MockResponse banner(Call c) {
    List<JsonObject> banners = c.inCountry(c.arr("banners"));
    if (banners.isEmpty()) throw new ApiError("NotFound");
    JsonObject b = c.locObj(banners.get(0));
    b.add("Offer", c.loc(item(c, "offers", num(banners.get(0), "_offer"))));
    return Call.ok(b);
  }

  /** News or messages of the country, newest first, with the user's read state. */
  static JsonArray list(Call c, String kind) {
    List<JsonObject> items = c.inCountry(c.arr(kind));
    items.sort((a, b) -> Long.compare(num(a, "_daysAgo"), num(b, "_daysAgo")));
    JsonArray out = new JsonArray();
    for (JsonObject o : items) out.add(entry(c, kind, o));
    return out;
  }

  static JsonObject entry(Call c, String kind, JsonObject o) {
    User u = c.userOrNull();
    JsonObject out = c.locObj(o);
    out.addProperty("Date", Store.now() - num(o, "_daysAgo") * Store.DAY);
    out.addProperty("IsRead", u != null && u.read.contains((kind.equals("news") ? "1:" : "0:") + num(o, "ID")));
    if (kind.equals("news")) {
      out.add("Images", Call.el(List.of(obj("ID", num(o, "ID"), "Title", "news", "ImageType", 0, "Path", out.get("Image")))));
    } else {
      out.add("Offer", o.has("_offer") ? c.loc(item(c, "offers", num(o, "_offer"))) : null);
    }
    return out;
  }

  // ---- images: a small PNG drawn from the name, so every image URL of the seed loads ----

  static MockResponse image(String name) throws Exception {
    int h = name.hashCode();
    Color base = Color.getHSBColor((h & 0xff) / 255f, 0.55f, 0.9f);
    BufferedImage img = new BufferedImage(96, 64, BufferedImage.TYPE_INT_RGB);
    for (int y = 0; y < 64; y++) {
      for (int x = 0; x < 96; x++) img.setRGB(x, y, ((x / 16 + y / 16) % 2 == 0 ? base : base.darker()).getRGB());
    }
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    ImageIO.write(img, "png", png);
    return new MockResponse().setHeader("Content-Type", "image/png").setBody(new okio.Buffer().write(png.toByteArray()));
  }

  // ---- directions: a straight route with points every ~500 m, distance by haversine ----

  static MockResponse directions(Call c) {
    // Any non-empty key is accepted in this stub, and only an empty key gets REQUEST_DENIED,
    // whereas the Google Directions API also rejects a key that is not valid or not enabled for
    // it.
    if (c.q("key").isEmpty()) return Call.json(obj("status", "REQUEST_DENIED", "error_message", "The provided API key is invalid.", "routes", new JsonArray()));
    double[] from = latLng(c.q("origin")), to = latLng(c.q("destination"));
    // Only "lat,lng" pairs are read here, so an address or place ID as origin or destination gives
    // NOT_FOUND in this stub, whereas Google geocodes such text into a location.
    if (from == null || to == null) return Call.json(obj("status", "NOT_FOUND", "routes", new JsonArray()));
    String mode = c.q("mode").isEmpty() ? "driving" : c.q("mode").toLowerCase();
    // Durations come from a fixed speed per mode in metres per second (walking 1.4, bicycling 4.2,
    // transit 8.3, any other mode 13.9), so 10 km by car gives about 719 s, while Google works
    // from roads, traffic and timetables.
    double speed = mode.equals("walking") ? 1.4 : mode.equals("bicycling") ? 4.2 : mode.equals("transit") ? 8.3 : 13.9;
    double total = metres(from[0], from[1], to[0], to[1]);
    int n = (int) Math.max(2, Math.min(400, Math.ceil(total / 500)));
    List<double[]> points = new ArrayList<>();
    // The route is a straight line of n+1 evenly spaced points, with n being the distance in 500 m
    // units rounded up and kept between 2 and 400, unlike Google, whose routes follow roads. For
    // example, 1.2 km gives n = 3 and four points.
    for (int i = 0; i <= n; i++) points.add(new double[] {from[0] + (to[0] - from[0]) * i / n, from[1] + (to[1] - from[1]) * i / n});
    // At most four steps are given, each a straight slice of the line with a fixed instruction,
    // where Google gives one step per manoeuvre.
    int stepCount = Math.min(4, n);
    JsonArray steps = new JsonArray();
    for (int s = 0; s < stepCount; s++) {
      List<double[]> part = points.subList(s * n / stepCount, (s + 1) * n / stepCount + 1);
      double[] a = part.get(0), b = part.get(part.size() - 1);
      double d = metres(a[0], a[1], b[0], b[1]);
      steps.add(obj("distance", measure(d, true), "duration", measure(d / speed, false), "start_location", loc(a),
          "end_location", loc(b), "polyline", obj("points", encode(part)), "travel_mode", mode.toUpperCase(),
          "html_instructions", s == 0 ? "Head towards <b>destination</b>" : "Continue straight"));
    }
    JsonObject leg = obj("distance", measure(total, true), "duration", measure(total / speed, false),
        "start_location", loc(from), "end_location", loc(to), "start_address", c.q("origin"), "end_address", c.q("destination"), "steps", steps);
    JsonObject bounds = obj("northeast", loc(new double[] {Math.max(from[0], to[0]), Math.max(from[1], to[1])}),
        "southwest", loc(new double[] {Math.min(from[0], to[0]), Math.min(from[1], to[1])}));
    JsonObject route = obj("summary", "Direct route", "bounds", bounds, "copyrights", "Backend stand-in", "legs", List.of(leg),
        "overview_polyline", obj("points", encode(points)), "warnings", new JsonArray(), "waypoint_order", new JsonArray());
    // geocoded_waypoints is always empty in this stub, while Google gives an entry for each
    // waypoint it geocoded.
    return Call.json(obj("geocoded_waypoints", new JsonArray(), "routes", List.of(route), "status", "OK"));
  }

  static double[] latLng(String s) {
    String[] p = s.split(",");
    if (p.length != 2) return null;
    double lat = number(p[0].trim(), Double.NaN), lng = number(p[1].trim(), Double.NaN);
    return Double.isNaN(lat) || Double.isNaN(lng) || Math.abs(lat) > 90 || Math.abs(lng) > 180 ? null : new double[] {lat, lng};
  }

  static JsonObject loc(double[] p) {
    return obj("lat", p[0], "lng", p[1]);
  }

  static JsonObject measure(double value, boolean distance) {
    long v = Math.round(value);
    String text = distance ? (v >= 1000 ? String.format("%.1f km", v / 1000.0) : v + " m")
        : (v >= 3600 ? (v / 3600) + " hours " + (v % 3600 / 60) + " mins" : Math.max(1, Math.round(v / 60.0)) + " mins");
    return obj("text", text, "value", v);
  }

  /** Google's encoded polyline format. */
  static String encode(List<double[]> points) {
    StringBuilder sb = new StringBuilder();
    long lastLat = 0, lastLng = 0;
    for (double[] p : points) {
      long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
      encodeValue(lat - lastLat, sb);
      encodeValue(lng - lastLng, sb);
      lastLat = lat;
      lastLng = lng;
    }
    return sb.toString();
  }

  private static void encodeValue(long v, StringBuilder sb) {
    v = v < 0 ? ~(v << 1) : v << 1;
    while (v >= 0x20) {
      sb.append((char) ((0x20 | (v & 0x1f)) + 63));
      v >>= 5;
    }
    sb.append((char) (v + 63));
  }
}
