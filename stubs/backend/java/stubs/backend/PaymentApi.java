// Stand-in for the app's backend (not the real service): payment at the pump (pending pump
// transactions, partner loyalty, the bank page, finalize, cancel, history) and stored payment cards.
//
// Every call here needs X-Token; the pump calls also need the headers cardNumber (a card of the user) and
// digest = Base64(SHA-1(cardNumber + "<CARD_NUMBER_SALT>")). Amounts are euros, dates epoch seconds,
// orderState 0 pending, 1 authorised by the bank (winbank, waiting for FinalizePayment), 2 paid.
// InitializePayment decides as the bank would: a Winbank card outside 3-D Secure (Amex, Diners) is authorised at
// once (successfulValidation true, FinalizePayment follows); a Winbank card in 3-D Secure (Visa, Mastercard, Maestro)
// and every Cardlink card go to a page (successfulValidation false). webviewUrl is relative (/System/Bank/Pay?ticket=..); the page redirects to
// https://webapi.example/System/{WinbankValidation/Success3DS/ | PayAtThePump/PaymentSuccess/ |
// PayAtThePump/Failed/ | PayAtThePump/TransactionCanceled}?transactionId=..
//
// POST /MobileApi/stub/PumpTransaction/Elapse?msisdn=&minutes= (the stand-in's own) ages the user's open pump
// transactions as if that time had passed: one older than payment.validMinutes has expired.
//
// Designed here for payment_card_connection, whose PaymentApi and CardGenerationApi the app still lacks
// (JSON keys as below; the envelope {Success, Response, Error} as everywhere):
//   PaymentApi
//     GET  PaymentCards/GetShippingDetails  -> {streetName, streetNumber, regionId (Long, -1 none), city, postalCode}
//     POST PaymentCards/UpdateShippingDetails  body {streetName, streetNumber, regionId, city, postalCode}
//          -> the stored details (errors: "FillForm" for a blank field or no region, "InvalidPostalCode": 5 digits gr, 4 cy)
//     GET  PaymentCards/GetShippingRegions  -> [{id (Long), title}], first a blank {id -1, title ""} (no region)
//   CardGenerationApi
//     GET  PaymentCards/GetCardGenerationUrl?cardType=1 (winbank) | 2 (cardlink)
//          -> {url: "/System/CardTokenGeneration/Start?ticket=.."} (relative; the app prefixes https://api.example)
//     GET  PaymentCards/GetSavedCards  -> [{token, digits, domain (1 Visa..5 Diners), type (1|2), expireDate "MM-yyyy"}]
//   The card page redirects to https://service.example/System/CardTokenGeneration/IsCompleted?cardToken=&tokenizedCard=
//   &expireDate=MM-yyyy&cardType=<domain 1..5>, or to .../System/PayAtThePump/Failed or .../TransactionCanceled.
package stubs.backend;

import static stubs.backend.Call.dbl;
import static stubs.backend.Call.num;
import static stubs.backend.Call.obj;
import static stubs.backend.Call.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.YearMonth;
import java.time.ZoneOffset;
import java.util.Base64;
import java.util.Iterator;
import java.util.Map;
import okhttp3.mockwebserver.MockResponse;
import stubs.backend.Call.ApiError;
import stubs.backend.Store.User;

final class PaymentApi {
  private PaymentApi() {}

  static final String WEB = "https://webapi.example/System/", SERVICE = "https://service.example/System/";

  static void register(Map<String, BackendStub.Handler> r) {
    r.put("GET pumptransactionsinfo/getpendingtransaction", c -> {
      User u = payer(c);
      return Call.ok(c.loc(pending(u, c.q("transactionId"))));
    });
    r.put("POST pumptransactionedit/canceltransaction", c -> {
      User u = payer(c);
      JsonObject p = pending(u, c.param("transactionId"));
      u.pending.remove(p);
      System.out.println("[backend stand-in] pump transaction " + str(p, "transactionID") + " cancelled");
      return Call.ok(null);
    });
    // the stand-in's own, as the pump's clock: the open pump transactions of ?msisdn= grow ?minutes= older
    r.put("POST stub/pumptransaction/elapse", c -> {
      User u = c.store.userByMsisdn(c.q("msisdn"));
      if (u == null) throw new ApiError("NotFound");
      for (JsonObject p : u.pending) p.addProperty("_expires", num(p, "_expires") - c.longParam("minutes") * 60);
      return Call.ok(null);
    });
    r.put("POST pumpwinbanktransaction/winbankloyaltyinfo", PaymentApi::loyaltyInfo);
    r.put("POST pumppayment/initializepayment", PaymentApi::initialize);
    r.put("POST pumppayment/finalizepayment", PaymentApi::finalizePayment);
    r.put("GET pumptransactionsinfo/getusertransactions", PaymentApi::history);
    r.put("GET pumptransactionsinfo/gettransactiondetails", c -> {
      User u = payer(c);
      for (JsonObject p : u.payments) if (str(p, "transactionID").equals(c.q("transactionID"))) return Call.ok(c.loc(p));
      throw new ApiError("NotFound");
    });
    r.put("GET paymentcards/getshippingdetails", c -> {
      User u = c.user();
      return Call.ok(u.shipping != null ? u.shipping
          : obj("streetName", "", "streetNumber", "", "regionId", -1, "city", "", "postalCode", ""));
    });
    r.put("POST paymentcards/updateshippingdetails", PaymentApi::updateShipping);
    r.put("GET paymentcards/getshippingregions", c -> Call.ok(regions(c)));
    r.put("GET paymentcards/getcardgenerationurl", c -> {
      User u = c.user();
      String type = c.q("cardType");
      if (!type.equals("1") && !type.equals("2")) throw new ApiError("InvalidRequest");
      String ticket = c.store.newToken();
      c.store.tickets.put(ticket, obj("kind", "card", "user", u.id, "type", Integer.parseInt(type), "lang", c.lang));
      return Call.ok(obj("url", "/System/CardTokenGeneration/Start?ticket=" + ticket));
    });
    r.put("GET paymentcards/getsavedcards", c -> Call.ok(c.locAll(c.user().paymentCards)));
    r.put("GET system/bank/pay", PaymentApi::bankPage);
    r.put("GET system/bank/confirm", PaymentApi::bankConfirm);
    r.put("GET system/cardtokengeneration/start", PaymentApi::cardPage);
    r.put("GET system/cardtokengeneration/submit", PaymentApi::cardSubmit);
    for (String landing : new String[] {"cardtokengeneration/iscompleted", "payatthepump/paymentsuccess",
        "winbankvalidation/success3ds", "payatthepump/failed", "payatthepump/transactioncanceled"}) {
      r.put("GET system/" + landing, c -> Call.html("Loyalty Club", "<p>" + Call.esc(landing) + "</p>"));
    }
  }

  // ---- who pays ----

  /** The signed-in user, whose card the cardNumber and digest headers must name. */
  static User payer(Call c) throws Exception {
    User u = c.user();
    String card = c.header("cardNumber");
    if (!u.cards.contains(card) || !digestOk(card, c.header("digest"))) throw new ApiError("InvalidCard");
    return u;
  }

  static boolean digestOk(String card, String digest) throws Exception {
    byte[] sha = MessageDigest.getInstance("SHA-1").digest((card + "<CARD_NUMBER_SALT>").getBytes(StandardCharsets.UTF_8));
    StringBuilder hex = new StringBuilder();
    for (byte b : sha) hex.append(String.format("%02x", b));
    Base64.Encoder b64 = Base64.getEncoder();
    return digest.equals(b64.encodeToString(sha)) || digest.equals(b64.encodeToString(hex.toString().getBytes(StandardCharsets.UTF_8)));
  }

  /** The user's pending transaction (by id, or the first one still open); an expired one is dropped. */
  static JsonObject pending(User u, String id) {
    long now = Store.now();
    for (Iterator<JsonObject> it = u.pending.iterator(); it.hasNext(); ) {
      JsonObject p = it.next();
      boolean expired = num(p, "orderState") == 0 && num(p, "_expires") < now;
      if (!id.isEmpty() && !str(p, "transactionID").equals(id)) continue;
      if (expired) {
        it.remove();
        if (!id.isEmpty()) throw new ApiError("TransactionExpired");
        continue;
      }
      return p;
    }
    throw new ApiError("NoPendingTransaction");
  }

  static JsonObject paymentCard(User u, String token) {
    for (JsonObject k : u.paymentCards) if (str(k, "token").equals(token)) return k;
    return null;
  }

  static double rate(Call c) {
    return dbl(c.map("payment"), "pointValue");
  }

  static double round2(double v) {
    return Math.round(v * 100) / 100.0;
  }

  // ---- paying ----

  /** Partner (bank) loyalty: only cards made through winbank are members. */
  static MockResponse loyaltyInfo(Call c) throws Exception {
    User u = payer(c);
    JsonObject p = pending(u, c.param("transactionId"));
    JsonObject card = paymentCard(u, c.param("token"));
    boolean member = card != null && num(card, "type") == 1;
    double amount = member ? Math.min(round2(u.partnerPoints * rate(c)), dbl(p, "totalAmount")) : 0;
    return Call.ok(obj("isMember", member, "availableAmount", amount, "availableBalance", member ? u.partnerPoints : 0,
        "partnerExchangeRate", rate(c)));
  }

  static MockResponse initialize(Call c) throws Exception {
    User u = payer(c);
    JsonObject p = pending(u, c.param("transactionId"));
    if (num(p, "orderState") != 0) throw new ApiError("InvalidRequest");
    String token = c.param("token");
    // the bank knows the card by the token it issued at tokenization
    JsonObject card = paymentCard(u, token);
    if (card == null) throw new ApiError("InvalidCard");
    double redeem = c.param("redeemPoints").isEmpty() ? 0 : Double.parseDouble(c.param("redeemPoints"));
    if (redeem > 0) {
      boolean member = num(card, "type") == 1;
      if (!member || redeem > u.partnerPoints * rate(c) + 0.005 || redeem > dbl(p, "totalAmount")) throw new ApiError("InsufficientPoints");
    }
    JsonObject session = obj("kind", "bank", "user", u.id, "tx", str(p, "transactionID"), "token", token,
        "cardlink", num(card, "type") == 2, "domain", num(card, "domain"), "digits", str(card, "digits"),
        "redeem", redeem, "lang", c.lang, "until", Store.now() + 15 * 60);
    if (num(card, "type") == 1 && !threeDSecure(card)) {
      // Winbank authorises a card outside 3-D Secure at once; the app then calls FinalizePayment
      p.addProperty("orderState", 1);
      p.add("_session", session);
      return Call.ok(obj("successfulValidation", true, "webviewUrl", ""));
    }
    // Cardlink takes every payment on its own page; Winbank sends an enrolled card to its issuer's 3-D Secure page
    String ticket = c.store.newToken();
    c.store.tickets.put(ticket, session);
    return Call.ok(obj("successfulValidation", false, "webviewUrl", "/System/Bank/Pay?ticket=" + ticket));
  }

  /** Whether the card's scheme runs 3-D Secure for it (Verified by Visa, Mastercard and Maestro SecureCode); Amex and Diners cards are not enrolled. */
  static boolean threeDSecure(JsonObject card) {
    long domain = num(card, "domain");
    return domain == 1 || domain == 2 || domain == 3;
  }

  static MockResponse finalizePayment(Call c) throws Exception {
    User u = payer(c);
    String id = c.param("transactionId");
    for (JsonObject done : u.payments) if (str(done, "transactionID").equals(id)) return Call.ok(obj("successful", true));
    JsonObject p = pending(u, id);
    JsonObject session = p.has("_session") ? p.getAsJsonObject("_session") : null;
    if (num(p, "orderState") != 1 || session == null || !str(session, "token").equals(c.param("token"))) {
      return Call.ok(obj("successful", false));
    }
    complete(c.store, u, p, session);
    return Call.ok(obj("successful", true));
  }

  /** A paid transaction: partner points spent, loyalty points earned, counters, draws, a visit to rate, a spin. */
  static void complete(Store s, User u, JsonObject p, JsonObject session) {
    int domain = (int) Math.max(-1, num(session, "domain"));
    p.addProperty("orderState", 2);
    p.addProperty("maskedCard", "**** " + str(session, "digits"));
    p.addProperty("cardType", domain >= 1 && domain <= 5 ? domain : -1);
    p.addProperty("supportRefId", s.newId("SR"));
    p.addProperty("bankTransId", s.newId("BT"));
    p.remove("_session");
    u.pending.remove(p);
    u.payments.add(0, p);
    double redeem = dbl(session, "redeem");
    if (redeem > 0) u.partnerPoints -= Math.round(redeem / dbl(s.map("payment"), "pointValue"));
    int station = (int) num(p, "_station");
    long earned = Math.round(dbl(p, "liters") * num(s.map("payment"), "pointsPerLitre"));
    s.addPoints(u, earned, 6, station, p.get("productDescription"), Math.round(dbl(p, "liters")));
    s.countEvent(u, "payment");
    s.enterLotteries(u);
    JsonObject product = p.getAsJsonObject("productDescription");
    s.addRatable(u, obj("el", str(product, "el") + " - " + p.get("liters") + " λίτρα", "en", str(product, "en") + " - " + p.get("liters") + " litres"),
        earned, station, Store.now());
    u.spins++;
    System.out.println("[backend stand-in] pump transaction " + str(p, "transactionID") + " paid, " + earned + " points earned");
  }

  static MockResponse history(Call c) throws Exception {
    User u = payer(c);
    int page = (int) Math.max(1, c.longParam("pageIndex")), size = (int) Math.max(1, c.longParam("pageSize"));
    JsonArray items = new JsonArray();
    int from = (page - 1) * size;
    for (int i = from; i < Math.min(u.payments.size(), from + size); i++) items.add(c.loc(u.payments.get(i)));
    return Call.ok(obj("hasNextPage", from + size < u.payments.size(), "userTransactions", items));
  }

  // ---- the bank page ----

  static JsonObject ticket(Call c, String kind) {
    JsonObject t = c.store.tickets.get(c.q("ticket"));
    return t != null && str(t, "kind").equals(kind) ? t : null;
  }

  static MockResponse bankPage(Call c) {
    JsonObject t = ticket(c, "bank");
    if (t == null || num(t, "until") < Store.now()) return Call.redirect(WEB + "PayAtThePump/Failed/");
    User u = c.store.users.get(num(t, "user"));
    JsonObject p = null;
    for (JsonObject x : u.pending) if (str(x, "transactionID").equals(str(t, "tx"))) p = x;
    if (p == null) return Call.redirect(WEB + "PayAtThePump/Failed/");
    boolean el = str(t, "lang").equals("el");
    double due = round2(dbl(p, "totalAmount") - dbl(t, "redeem"));
    String link = "/System/Bank/Confirm?ticket=" + c.q("ticket") + "&action=";
    String body = "<p>" + (el ? "Ποσό: " : "Amount: ") + String.format("%.2f €", due) + "</p><p>" + (el ? "Κάρτα" : "Card")
        + " **** " + Call.esc(str(t, "digits")) + "</p>"
        + "<p><a id=\"pay\" href=\"" + link + "pay\"><button>" + (el ? "Πληρωμή" : "Pay") + "</button></a></p>"
        + "<p><a id=\"decline\" href=\"" + link + "fail\">" + (el ? "Απόρριψη" : "Decline") + "</a> &middot; "
        + "<a id=\"cancel\" href=\"" + link + "cancel\">" + (el ? "Άκυρο" : "Cancel") + "</a></p>";
    return Call.html(t.get("cardlink").getAsBoolean() ? "Cardlink" : "3-D Secure", body);
  }

  static MockResponse bankConfirm(Call c) {
    JsonObject t = ticket(c, "bank");
    if (t == null || num(t, "until") < Store.now()) return Call.redirect(WEB + "PayAtThePump/Failed/");
    c.store.tickets.remove(c.q("ticket"));
    String tx = str(t, "tx"), action = c.q("action");
    if (action.equals("cancel")) return Call.redirect(WEB + "PayAtThePump/TransactionCanceled?transactionId=" + tx);
    User u = c.store.users.get(num(t, "user"));
    JsonObject p = null;
    for (JsonObject x : u.pending) if (str(x, "transactionID").equals(tx) && num(x, "orderState") == 0) p = x;
    if (!action.equals("pay") || p == null) return Call.redirect(WEB + "PayAtThePump/Failed/?transactionId=" + tx);
    if (t.get("cardlink").getAsBoolean()) {
      complete(c.store, u, p, t);
      return Call.redirect(WEB + "PayAtThePump/PaymentSuccess/?transactionId=" + tx);
    }
    p.addProperty("orderState", 1);
    p.add("_session", t);
    return Call.redirect(WEB + "WinbankValidation/Success3DS/?transactionId=" + tx);
  }

  // ---- shipping details and stored cards ----

  /** The user's country's regions after a blank row of id -1 (no region yet: the row the form's spinner starts on). */
  static JsonArray regions(Call c) {
    User u = c.user();
    JsonArray out = new JsonArray();
    out.add(obj("id", -1, "title", ""));
    out.addAll(c.loc(c.map("shippingRegions").get(u.country)).getAsJsonArray());
    return out;
  }

  static MockResponse updateShipping(Call c) {
    User u = c.user();
    String street = c.param("streetName"), number = c.param("streetNumber"), city = c.param("city"), postal = c.param("postalCode");
    long region = c.longParam("regionId");
    if (street.isEmpty() || number.isEmpty() || city.isEmpty() || region <= 0) throw new ApiError("FillForm");
    if (!postal.matches(u.country.equals("cy") ? "\\d{4}" : "\\d{5}")) throw new ApiError("InvalidPostalCode");
    boolean known = false;
    for (JsonElement e : regions(c)) known |= num(e.getAsJsonObject(), "id") == region;
    if (!known) throw new ApiError("InvalidRequest");
    u.shipping = obj("streetName", street, "streetNumber", number, "regionId", region, "city", city, "postalCode", postal);
    return Call.ok(u.shipping);
  }

  static MockResponse cardPage(Call c) {
    JsonObject t = ticket(c, "card");
    if (t == null) return Call.redirect(SERVICE + "PayAtThePump/Failed");
    boolean el = str(t, "lang").equals("el");
    YearMonth next = YearMonth.now(ZoneOffset.UTC).plusYears(2);
    String body = "<form method=\"get\" action=\"/System/CardTokenGeneration/Submit\">"
        + "<input type=\"hidden\" name=\"ticket\" value=\"" + Call.esc(c.q("ticket")) + "\">"
        + "<p>" + (el ? "Αριθμός κάρτας" : "Card number") + "<br><input name=\"number\" value=\"4111 1111 1111 1111\"></p>"
        + "<p>" + (el ? "Λήξη (ΜΜ/ΕΕΕΕ)" : "Expiry (MM/YYYY)") + "<br><input name=\"expiry\" value=\""
        + String.format("%02d/%d", next.getMonthValue(), next.getYear()) + "\"></p>"
        + "<button type=\"submit\" name=\"action\" value=\"save\" id=\"save\">" + (el ? "Αποθήκευση" : "Save") + "</button> "
        + "<button type=\"submit\" name=\"action\" value=\"cancel\" id=\"cancel\">" + (el ? "Άκυρο" : "Cancel") + "</button></form>";
    return Call.html(num(t, "type") == 1 ? "Winbank" : "Cardlink", body);
  }

  /** Checks the card (Luhn, expiry), keeps a token for it and sends the app back its details. */
  static MockResponse cardSubmit(Call c) {
    JsonObject t = ticket(c, "card");
    if (t == null) return Call.redirect(SERVICE + "PayAtThePump/Failed");
    c.store.tickets.remove(c.q("ticket"));
    if (c.q("action").equals("cancel")) return Call.redirect(SERVICE + "PayAtThePump/TransactionCanceled");
    String number = c.q("number").replaceAll("[ -]", "");
    String[] exp = c.q("expiry").split("/");
    YearMonth expiry;
    try {
      expiry = YearMonth.of(Integer.parseInt(exp[1].trim()), Integer.parseInt(exp[0].trim()));
    } catch (RuntimeException e) {
      expiry = null;
    }
    if (!number.matches("\\d{13,19}") || !luhn(number) || expiry == null || expiry.isBefore(YearMonth.now(ZoneOffset.UTC))) {
      return Call.redirect(SERVICE + "PayAtThePump/Failed");
    }
    int domain = number.startsWith("4") ? 1 : number.matches("5[1-5].*|2[2-7].*") ? 2 : number.matches("3[47].*") ? 4
        : number.matches("3[068].*") ? 5 : 3;
    String token = c.store.newToken();
    String masked = number.substring(0, 6) + "X".repeat(number.length() - 10) + number.substring(number.length() - 4);
    String expireDate = String.format("%02d-%d", expiry.getMonthValue(), expiry.getYear());
    User u = c.store.users.get(num(t, "user"));
    u.paymentCards.add(obj("token", token, "digits", number.substring(number.length() - 4), "domain", domain,
        "type", t.get("type"), "expireDate", expireDate));
    return Call.redirect(SERVICE + "CardTokenGeneration/IsCompleted?cardToken=" + token + "&tokenizedCard=" + masked
        + "&expireDate=" + expireDate + "&cardType=" + domain);
  }

  static boolean luhn(String digits) {
    int sum = 0;
    for (int i = 0; i < digits.length(); i++) {
      int d = digits.charAt(digits.length() - 1 - i) - '0';
      if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
      sum += d;
    }
    return sum % 10 == 0;
  }
}
