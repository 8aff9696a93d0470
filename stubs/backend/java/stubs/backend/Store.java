// Stand-in for the app's backend (not the real service): the state kept in memory, per user,
// loaded from seed.json and changed by the handlers; reset() goes back to the seed.
package stubs.backend;

import static stubs.backend.Call.num;
import static stubs.backend.Call.obj;
import static stubs.backend.Call.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Store {
  static final long DAY = 86400L;
  final JsonObject seed;
  final SecureRandom random = new SecureRandom();

  final Map<Long, User> users = new LinkedHashMap<>();
  final Map<String, JsonObject> cards = new LinkedHashMap<>();
  final Map<String, Long> tokens = new HashMap<>();
  final Map<String, Attempt> attempts = new HashMap<>();
  final Map<String, String> lastOtp = new HashMap<>();
  final Map<String, JsonObject> registrations = new LinkedHashMap<>();
  /** One-use links handed to web pages (survey, bank, card generation): id -> what it is for. */
  final Map<String, JsonObject> tickets = new HashMap<>();
  String lastAttemptMsisdn = "";
  long seq;

  static final class User {
    long id, birth, activated, infoDate, partnerPoints;
    String msisdn, name, surname, email, country;
    boolean terms, comms, info, upgraded, upgradeSeen, deletion, marketingCloud;
    int spins;
    final List<String> cards = new ArrayList<>();
    final Set<String> pendingTerms = new LinkedHashSet<>(), read = new HashSet<>();
    final List<JsonObject> loyalty = new ArrayList<>(), ratable = new ArrayList<>(), payments = new ArrayList<>(),
        pending = new ArrayList<>(), coupons = new ArrayList<>(), gifts = new ArrayList<>(), paymentCards = new ArrayList<>();
    final Map<String, int[]> counters = new HashMap<>();
    JsonObject lotteries = new JsonObject(), shipping;
  }

  /** A bind or create attempt, keyed by msisdn, holding the one-time code sent to it. */
  static final class Attempt {
    String msisdn, email = "", name = "", surname = "", card, otp;
    long birth;
    int wrong;
    long lockedUntil;
  }

  Store(JsonObject seed) {
    this.seed = seed;
    reset();
  }

  synchronized void reset() {
    users.clear();
    cards.clear();
    tokens.clear();
    attempts.clear();
    lastOtp.clear();
    registrations.clear();
    tickets.clear();
    lastAttemptMsisdn = "";
    seq = 5000;
    for (JsonElement e : arr("loyaltyCards")) {
      JsonObject c = e.getAsJsonObject().deepCopy();
      c.addProperty("PointUpdated", now() - DAY);
      c.addProperty("_owner", 0L);
      cards.put(str(c, "Number"), c);
    }
    for (JsonElement e : arr("users")) loadUser(e.getAsJsonObject());
  }

  private void loadUser(JsonObject s) {
    User u = new User();
    u.id = num(s, "Id");
    u.msisdn = str(s, "Msisdn");
    u.name = str(s, "Name");
    u.surname = str(s, "Surname");
    u.email = str(s, "Email");
    u.country = str(s, "_country");
    u.birth = LocalDate.parse(str(s, "BirthDate")).atStartOfDay(ZoneOffset.UTC).toEpochSecond();
    u.activated = now() - 400 * DAY;
    u.terms = u.comms = u.info = true;
    u.infoDate = u.activated;
    u.upgraded = true;
    u.upgradeSeen = true;
    for (JsonElement c : s.getAsJsonArray("cards")) bindCard(u, c.getAsString());
    applyDefaults(u, s);
    // seed loyalty entries are newest first; balances run backwards from the card's points
    String card = u.cards.get(0);
    long balance = num(cards.get(card), "Points");
    for (JsonElement e : s.getAsJsonArray("loyalty")) {
      JsonObject t = e.getAsJsonObject();
      JsonObject tx = loyaltyTx(card, num(t, "TransactionPoints"), (int) num(t, "TransactionType"), (int) num(t, "_station"),
          t.get("_product"), num(t, "_qty"), now() - num(t, "_daysAgo") * DAY, balance);
      balance -= num(t, "TransactionPoints");
      u.loyalty.add(tx);
    }
    for (JsonElement e : s.getAsJsonArray("ratable")) {
      JsonObject t = e.getAsJsonObject();
      addRatable(u, t.get("_product"), num(t, "points"), (int) num(t, "_station"), now() - num(t, "_daysAgo") * DAY);
    }
    for (JsonElement e : s.getAsJsonArray("payments")) {
      JsonObject t = e.getAsJsonObject();
      JsonObject p = pumpTransaction(u, (int) num(t, "_template"), now() - num(t, "_daysAgo") * DAY);
      p.addProperty("orderState", 2);
      p.addProperty("maskedCard", str(t, "maskedCard"));
      p.addProperty("cardType", num(t, "cardType"));
      p.addProperty("supportRefId", "SR" + (++seq));
      p.addProperty("bankTransId", "BT" + (++seq));
      u.payments.add(p);
    }
    users.put(u.id, u);
  }

  /** Per-user collections a new or seeded user starts with. */
  private void applyDefaults(User u, JsonObject s) {
    u.spins = (int) num(s, "spins");
    u.partnerPoints = num(s, "partnerPoints");
    for (JsonElement k : s.getAsJsonArray("pendingTerms")) u.pendingTerms.add(k.getAsString());
    for (Map.Entry<String, JsonElement> c : s.getAsJsonObject("counters").entrySet()) {
      u.counters.put(c.getKey(), new int[] {c.getValue().getAsInt(), 0});
    }
    for (JsonElement c : s.getAsJsonArray("coupons")) addCoupon(u, c.getAsString());
    u.lotteries = s.getAsJsonObject("lotteries").deepCopy();
    for (JsonElement p : s.getAsJsonArray("pending")) u.pending.add(pumpTransaction(u, p.getAsInt(), now()));
  }

  // ---- look-ups ----

  JsonArray arr(String key) {
    return seed.getAsJsonArray(key);
  }

  JsonObject map(String key) {
    return seed.getAsJsonObject(key);
  }

  User userByToken(String token) {
    Long id = token == null || token.isEmpty() ? null : tokens.get(token);
    return id == null ? null : users.get(id);
  }

  User userByMsisdn(String msisdn) {
    for (User u : users.values()) if (u.msisdn.equals(msisdn)) return u;
    return null;
  }

  static long now() {
    return System.currentTimeMillis() / 1000;
  }

  static String isoDate(long epochSeconds) {
    return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").format(Instant.ofEpochSecond(epochSeconds).atOffset(ZoneOffset.UTC));
  }

  static String countryOf(String msisdn) {
    return msisdn.startsWith("357") ? "cy" : "gr";
  }

  String newId(String prefix) {
    return prefix + (++seq);
  }

  String newToken() {
    return UUID.randomUUID().toString().replace("-", "");
  }

  JsonObject station(long id) {
    for (JsonElement e : arr("stations")) {
      if (num(e.getAsJsonObject(), "ID") == id) return e.getAsJsonObject();
    }
    return null;
  }

  /** {el, en} of "station title, address", or of "Loyalty Club" when there is no station. */
  JsonElement stationText(long id, boolean withAddress) {
    JsonObject s = station(id);
    if (s == null) return obj("el", "Loyalty Club", "en", "Loyalty Club");
    if (!withAddress) return s.get("Title");
    JsonObject t = s.getAsJsonObject("Title"), a = s.getAsJsonObject("Address");
    return obj("el", str(t, "el") + ", " + str(a, "el"), "en", str(t, "en") + ", " + str(a, "en"));
  }

  JsonObject find(JsonArray items, String key, long id) {
    for (JsonElement e : items) if (num(e.getAsJsonObject(), key) == id) return e.getAsJsonObject();
    return null;
  }

  // ---- users and cards ----

  void bindCard(User u, String number) {
    JsonObject c = cards.get(number);
    c.addProperty("_owner", u.id);
    c.remove("_reserved");
    if (!u.cards.contains(number)) u.cards.add(number);
  }

  long totalPoints(User u) {
    long sum = 0;
    for (String n : u.cards) sum += num(cards.get(n), "Points");
    return sum;
  }

  User createUser(Attempt a) {
    User u = new User();
    u.id = ++seq;
    u.msisdn = a.msisdn;
    u.name = a.name;
    u.surname = a.surname;
    u.email = a.email;
    u.birth = a.birth;
    u.country = countryOf(a.msisdn);
    u.activated = now();
    applyDefaults(u, map("newUser"));
    users.put(u.id, u);
    return u;
  }

  /** RemoteUser: dates as epoch seconds, with the cards. */
  JsonObject userJson(User u) {
    JsonArray cardList = new JsonArray();
    for (String n : u.cards) {
      JsonObject c = cards.get(n);
      cardList.add(obj("Number", n, "Title", str(map("scheme"), "Title"), "Points", num(c, "Points"),
          "PointUpdated", num(c, "PointUpdated"), "CardType", num(c, "CardType"), "LoyaltyScheme", seed.get("scheme")));
    }
    return obj("Id", u.id, "Msisdn", u.msisdn, "ActivationDate", u.activated, "ActivationCode", "", "Activated", true,
        "FullName", (u.name + " " + u.surname).trim(), "Photo", "", "TotalPoints", totalPoints(u), "Cards", cardList,
        "Transactions", new JsonArray(), "Favourites", new JsonArray(), "FavouriteProducts", new JsonArray(),
        "IsUpgraded", u.upgraded, "UpgradeSeen", u.upgradeSeen, "IsLocked", false, "AcceptLoyaltyTerms", u.terms,
        "AcceptLoyaltyCommunications", u.comms, "AcceptInformationProcessing", u.info,
        "AcceptInformationProcessingDate", u.infoDate, "Name", u.name, "Surname", u.surname, "BirthDate", u.birth,
        "Email", u.email, "SalesforceSDK_Active", u.marketingCloud, "ActiveDeletionRequest", u.deletion,
        "HasUnconfirmedTerms", !u.pendingTerms.isEmpty());
  }

  /** The user as registration and profile-edit answers carry it: dates as "yyyy-MM-dd'T'HH:mm:ss". */
  JsonObject userTextJson(User u, Attempt a) {
    if (u == null && a == null) return null;
    boolean known = u != null;
    String name = known ? u.name : a.name, surname = known ? u.surname : a.surname, email = known ? u.email : a.email;
    long birth = known ? u.birth : a.birth;
    return obj("Id", known ? u.id : 0, "ID", known ? u.id : 0, "Msisdn", known ? u.msisdn : a.msisdn,
        "ActivationDate", known ? isoDate(u.activated) : "", "ActivationCode", "", "Activated", known,
        "FullName", (name + " " + surname).trim(), "Photo", "", "TotalPoints", known ? totalPoints(u) : 0,
        "IsUpgraded", !known || u.upgraded, "UpgradeSeen", known && u.upgradeSeen, "IsLocked", a != null && a.lockedUntil > now(),
        "AcceptLoyaltyTerms", known && u.terms, "AcceptLoyaltyCommunications", known && u.comms,
        "AcceptInformationProcessing", known && u.info, "AcceptInformationProcessingDate", known ? u.infoDate : 0,
        "AcceptInformationProcessingUpdatedDate", known ? isoDate(u.infoDate) : "",
        "Name", name, "Surname", surname, "BirthDate", birth == 0 ? "" : isoDate(birth),
        "DateOfBirth", birth == 0 ? "" : isoDate(birth), "Email", email, "UserEmail", email);
  }

  void revokeTokens(User u) {
    tokens.values().removeIf(id -> id == u.id);
  }

  // ---- loyalty, coupons, counters, lotteries, feedback ----

  JsonObject loyaltyTx(String card, long points, int type, int stationId, JsonElement product, long qty, long when, long balance) {
    String id = newId("LT");
    JsonObject detail = obj("TransactionDetailId", ++seq, "TransactionID", id, "ProductDescription", product, "Quantity", qty,
        "ProductPoints", points, "PromoMessage", "", "Uom", type == 6 ? "L" : "");
    JsonArray extra = new JsonArray();
    extra.add(Call.el(List.of(obj("label", obj("el", "Σταθμός", "en", "Station"), "value", stationText(stationId, false)),
        obj("label", obj("el", "Απόδειξη", "en", "Receipt"), "value", "R-" + id.substring(2)))));
    return obj("TransactionId", id, "TerminalId", "T-" + (stationId == 0 ? "WEB" : String.valueOf(stationId)), "CardNumber", card,
        "Rfid", "", "TransactionDate", when, "CurrentBalance", balance, "TransactionPoints", points, "TransactionType", type,
        "MerchantAddress", stationText(stationId, true), "MerchantName", stationText(stationId, false),
        "ReceiptInfo", "R-" + id.substring(2), "TransactionDetails", List.of(detail), "extraDetails", extra);
  }

  /** Moves points on the user's first card and records the loyalty transaction. */
  void addPoints(User u, long points, int type, int stationId, JsonElement product, long qty) {
    if (u.cards.isEmpty() || points == 0) return;
    String card = u.cards.get(0);
    JsonObject c = cards.get(card);
    long balance = num(c, "Points") + points;
    c.addProperty("Points", balance);
    c.addProperty("PointUpdated", now());
    u.loyalty.add(0, loyaltyTx(card, points, type, stationId, product, qty, now(), balance));
  }

  void addCoupon(User u, String template) {
    JsonObject t = map("coupons").getAsJsonObject(template);
    String code = String.format("%013d", 2000000000000L + (++seq) * 7919L % 1000000000000L);
    u.coupons.add(0, obj("_tpl", template, "couponCode", code, "date", now() + num(t, "_validDays") * DAY));
  }

  /** Counts one event (coffee, wash, payment) on the user's counters; a counter at its target gives its coupon. */
  void countEvent(User u, String event) {
    for (JsonElement e : arr("counters")) {
      JsonObject c = e.getAsJsonObject();
      if (!str(c, "_event").equals(event)) continue;
      int[] v = u.counters.computeIfAbsent(String.valueOf(num(c, "id")), k -> new int[2]);
      if (++v[0] >= num(c, "targetValue")) {
        v[0] = 0;
        v[1]++;
        addCoupon(u, str(c, "_coupon"));
      }
    }
  }

  /** A payment at the pump is one application, or one ticket, in each draw of the user's country still open. */
  void enterLotteries(User u) {
    for (JsonElement e : arr("lotteries")) {
      JsonObject l = e.getAsJsonObject();
      if (!str(l, "_country").equals(u.country) || num(l, "_applicationsEndInDays") <= 0 || num(l, "_startDaysAgo") < 0) continue;
      String id = String.valueOf(num(l, "id"));
      if (!u.lotteries.has(id)) u.lotteries.add(id, new JsonObject());
      JsonObject p = u.lotteries.getAsJsonObject(id);
      if (num(l, "flavor") == 2) {
        if (!p.has("tickets")) p.add("tickets", new JsonArray());
        p.getAsJsonArray("tickets").add(String.valueOf((char) ('A' + (num(l, "id") - 1) % 26)) + "-" + (1000 + random.nextInt(9000)));
      } else {
        p.addProperty("applications", num(p, "applications") + 1);
      }
    }
  }

  void addRatable(User u, JsonElement product, long points, int stationId, long when) {
    String id = newId("VOC");
    u.ratable.add(0, obj("transactionId", id, "description", product, "points", points, "transactionDate", when,
        "stationId", String.valueOf(stationId), "receiptNumber", "R-" + id.substring(3),
        "termsUrl", Call.API + "Pages/Terms?key=0005"));
  }

  /** A pump transaction of the user from a template (stored with {el, en} texts). */
  JsonObject pumpTransaction(User u, int template, long when) {
    JsonObject t = arr("pumpTemplates").get(template).getAsJsonObject();
    String id = newId("PT");
    int stationId = (int) num(t, "_station");
    return obj("transactionID", id, "receiptNumber", "RC-" + id.substring(2), "cardNumber", u.cards.isEmpty() ? "" : u.cards.get(0),
        "liters", t.get("liters"), "storeAddress", stationText(stationId, true), "totalAmount", t.get("totalAmount"),
        "productDescription", t.get("productDescription"), "transactionDate", when, "orderState", 0,
        "maskedCard", "", "cardType", 0, "merchantId", "M" + stationId, "supportRefId", "", "bankTransId", "",
        "posId", t.get("posId"), "_station", stationId,
        "_expires", when + num(map("payment"), "validMinutes") * 60);
  }

  // ---- one-time codes ----

  String sendOtp(Attempt a) {
    a.otp = String.format("%04d", random.nextInt(10000));
    a.wrong = 0;
    lastOtp.put(a.msisdn, a.otp);
    System.out.println("[backend stand-in] SMS to +" + a.msisdn + ": your code is " + a.otp);
    return a.otp;
  }
}
