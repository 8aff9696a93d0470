// Stand-in for the app's backend (not the real service): card binding and creation with one-time
// codes (AuthenticationGDPR/*), the customer's own data (Customer/*) and push registrations.
//
// RegistrationResponse.User (RemoteRegistrationUser, a class the app still lacks) is sent as:
// {Id, ID, Msisdn, ActivationDate "yyyy-MM-dd'T'HH:mm:ss", Activated, FullName, Photo, TotalPoints, IsUpgraded,
//  UpgradeSeen, IsLocked, AcceptLoyaltyTerms, AcceptLoyaltyCommunications, AcceptInformationProcessing,
//  AcceptInformationProcessingDate (epoch s), AcceptInformationProcessingUpdatedDate (text), Name, Surname,
//  BirthDate (text), DateOfBirth (text), Email, UserEmail}.
// ValidateResponseType: 0 code sent, 1 error, 2 card check failed, 3 card number needed, 4 card not found,
// 5 wrong birth date, 8 card already bound, 9 card found/created (CardNumber), 11 phone in use, 12 locked.
// A wrong code at ValidateCustomerActivationCodeWithUpgrade is the error "InvalidOtp"; the third wrong code
// in a row locks the number for 30 minutes ("RegistrationLocked"). A card step sent without a number
// ("30"/"357" only) continues the latest attempt.
package stubs.backend;

import static stubs.backend.Call.num;
import static stubs.backend.Call.obj;
import static stubs.backend.Call.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Map;
import okhttp3.mockwebserver.MockResponse;
import stubs.backend.Call.ApiError;
import stubs.backend.Store.Attempt;
import stubs.backend.Store.User;

final class AccountApi {
  private AccountApi() {}

  static void register(Map<String, BackendStub.Handler> r) {
    r.put("GET authenticationgdpr/validatewithemail", AccountApi::validateWithEmail);
    r.put("GET authenticationgdpr/createonlinesmartclubcard", AccountApi::createCard);
    r.put("GET authenticationgdpr/authenticatecardandsendotp", AccountApi::cardAndSendOtp);
    r.put("GET authenticationgdpr/validatecustomeractivationcodewithupgrade", AccountApi::validateCode);
    r.put("GET authenticationgdpr/updateterms", AccountApi::updateTerms);
    r.put("GET authenticationgdpr/updateuserdetails", AccountApi::updateDetails);
    r.put("GET customer/customerdetais", c -> Call.ok(obj("User", c.store.userJson(c.user()))));
    r.put("GET customer/getreaditemscount", AccountApi::unreadCount);
    r.put("GET customer/addreaditem", AccountApi::addReadItem);
    r.put("GET customer/transactions", AccountApi::loyaltyTransactions);
    r.put("POST customer/createdeletionrequest", AccountApi::deletionRequest);
    r.put("GET customer/unbinduser", AccountApi::unbind);
    r.put("GET customer/upgradenotificationview", c -> {
      User u = c.user();
      if (!c.q("userID").isEmpty() && !c.q("userID").equals(String.valueOf(u.id))) throw new ApiError("InvalidRequest");
      u.upgradeSeen = true;
      return Call.ok(null);
    });
    r.put("GET customer/getuserpendingrequiredterms", AccountApi::pendingTerms);
    r.put("POST customer/markuserrequiredtermsasread", c -> {
      User u = c.user();
      for (String k : c.q("keys").split(",")) u.pendingTerms.remove(k.trim());
      return Call.ok(null);
    });
    r.put("GET notifications/post", AccountApi::notificationId);
    r.put("GET notifications/put", AccountApi::notificationPut);
  }

  // ---- binding and creating cards ----

  static String msisdn(Call c) {
    String m = c.q("msisdn").replaceAll("[^0-9]", "");
    return m.length() <= 3 ? "" : m;
  }

  /** The attempt of this msisdn, updated with whatever personal details the request carries. */
  static Attempt attempt(Call c, String m) {
    Attempt a = c.store.attempts.computeIfAbsent(m, k -> {
      Attempt n = new Attempt();
      n.msisdn = k;
      return n;
    });
    c.store.lastAttemptMsisdn = m;
    if (!c.q("email").isEmpty()) a.email = c.q("email");
    if (!c.q("name").isEmpty()) a.name = c.q("name");
    if (!c.q("surname").isEmpty()) a.surname = c.q("surname");
    long birth = birthDate(c.q("birthdate"));
    if (birth != 0) a.birth = birth;
    return a;
  }

  static long birthDate(String s) {
    try {
      long v = Long.parseLong(s);
      return v > 100_000_000_000L ? v / 1000 : v;
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  static boolean sameDay(long a, long b) {
    return Math.abs(a - b) <= 36 * 3600;
  }

  static MockResponse reg(Call c, int type, String error, User u, Attempt a, String card) {
    JsonObject cardJson = card == null ? null : c.store.cards.get(card);
    JsonObject err = error == null ? c.withCommon(new JsonObject(), true).getAsJsonObject("Error") : c.error(error);
    return Call.ok(obj("ValidateResponseType", type, "CardNumber", card == null ? "" : card,
        "GalaxyResponseCardType", cardJson == null ? "" : String.valueOf(num(cardJson, "CardType")),
        "GalaxyResponseLoyaltyScheme", str(c.map("scheme"), "Title"),
        "Error", err, "User", c.store.userTextJson(u, a)));
  }

  static boolean locked(Attempt a) {
    return a.lockedUntil > Store.now();
  }

  /** Bind, phone step (no card) and card step (card given). */
  static MockResponse validateWithEmail(Call c) {
    Store s = c.store;
    String m = msisdn(c);
    String card = c.q("card");
    if (m.isEmpty() && !card.isEmpty()) m = s.lastAttemptMsisdn; // the card step may come without the number
    if (m.isEmpty()) return reg(c, 1, "InvalidRequest", null, null, null);
    Attempt a = attempt(c, m);
    if (locked(a)) return reg(c, 12, "RegistrationLocked", null, a, null);
    User u = s.userByMsisdn(m);
    if (card.isEmpty()) {
      if (u == null || u.cards.isEmpty()) return reg(c, 3, null, null, a, null);
      if (a.birth != 0 && !sameDay(a.birth, u.birth)) return reg(c, 5, "InvalidDateOfBirth", null, a, null);
      a.card = null;
      s.sendOtp(a);
      return reg(c, 0, null, u, a, u.cards.get(0));
    }
    JsonObject cj = s.cards.get(card);
    if (cj == null || !str(cj, "_country").equals(Store.countryOf(m))) return reg(c, 4, "INVALIDCARD", u, a, null);
    long owner = num(cj, "_owner");
    if ((owner != 0 && (u == null || owner != u.id)) || (cj.has("_reserved") && !str(cj, "_reserved").equals(m))) {
      return reg(c, 8, "CardAlreadyBinded", u, a, null);
    }
    if (cj.has("_birth") && a.birth != 0
        && !sameDay(a.birth, LocalDate.parse(str(cj, "_birth")).atStartOfDay(ZoneOffset.UTC).toEpochSecond())) {
      return reg(c, 2, "InvalidDateOfBirth", u, a, null);
    }
    a.card = card;
    s.sendOtp(a);
    return reg(c, 0, null, u, a, card);
  }

  /** Create, details step: a new digital card is issued for the number (held until the code is confirmed). */
  static MockResponse createCard(Call c) {
    Store s = c.store;
    String m = msisdn(c);
    if (m.isEmpty()) return reg(c, 1, "InvalidRequest", null, null, null);
    Attempt a = attempt(c, m);
    if (locked(a)) return reg(c, 12, "RegistrationLocked", null, a, null);
    User u = s.userByMsisdn(m);
    if (u != null && !u.cards.isEmpty()) return reg(c, 11, "PhoneInUse", null, a, null);
    LocalDate born = a.birth == 0 ? null : LocalDate.ofEpochDay(Math.floorDiv(a.birth + 12 * 3600, Store.DAY));
    if (born == null || born.plusYears(18).isAfter(LocalDate.now(ZoneOffset.UTC))) {
      return reg(c, 5, "InvalidDateOfBirth", null, a, null);
    }
    if (a.card == null || !s.cards.containsKey(a.card) || !m.equals(str(s.cards.get(a.card), "_reserved"))) {
      String number = "7004" + (m.startsWith("357") ? "57" : "31") + "9" + String.format("%010d", ++s.seq);
      s.cards.put(number, obj("Number", number, "CardType", 0, "Points", 0, "PointUpdated", Store.now(),
          "_country", Store.countryOf(m), "_owner", 0, "_reserved", m));
      a.card = number;
    }
    return reg(c, 9, null, null, a, a.card);
  }

  /** Create, connect step: checks the card and sends the code. */
  static MockResponse cardAndSendOtp(Call c) {
    Store s = c.store;
    String m = msisdn(c);
    if (m.isEmpty()) m = s.lastAttemptMsisdn;
    if (m.isEmpty()) return reg(c, 1, "InvalidRequest", null, null, null);
    Attempt a = attempt(c, m);
    if (locked(a)) return reg(c, 12, "RegistrationLocked", null, a, null);
    String card = c.q("card");
    JsonObject cj = s.cards.get(card);
    if (cj == null) throw new ApiError("INVALIDCARD");
    if (num(cj, "_owner") != 0 || (cj.has("_reserved") && !str(cj, "_reserved").equals(m))) {
      return reg(c, 8, "CardAlreadyBinded", null, a, card);
    }
    a.card = card;
    s.sendOtp(a);
    return reg(c, 0, null, s.userByMsisdn(m), a, card);
  }

  /** The code from the SMS: a session token, the user and the cards. */
  static MockResponse validateCode(Call c) {
    Store s = c.store;
    String m = msisdn(c);
    if (m.isEmpty()) m = s.lastAttemptMsisdn;
    Attempt a = s.attempts.get(m);
    if (a == null || a.otp == null) throw new ApiError("InvalidOtp");
    if (locked(a)) throw new ApiError("RegistrationLocked");
    if (!a.otp.equals(c.q("otp"))) {
      if (++a.wrong >= 3) {
        a.lockedUntil = Store.now() + 30 * 60;
        a.otp = null;
        System.out.println("[backend stand-in] +" + m + " locked for 30 minutes after 3 wrong codes");
        throw new ApiError("RegistrationLocked");
      }
      throw new ApiError("InvalidOtp");
    }
    User u = s.userByMsisdn(m);
    boolean fresh = u == null;
    if (fresh) u = s.createUser(a);
    if (a.card != null) {
      JsonObject cj = s.cards.get(a.card);
      if (cj == null || (num(cj, "_owner") != 0 && num(cj, "_owner") != u.id)) throw new ApiError("CardAlreadyBinded");
      s.bindCard(u, a.card);
    }
    gdpr(c, u);
    if (fresh) {
      u.upgraded = true;
      s.addPoints(u, num(s.map("newUser"), "welcomePoints"), 9, 0, obj("el", "Μπόνους εγγραφής", "en", "Welcome bonus"), 1);
    }
    s.attempts.remove(m);
    String token = s.newToken();
    s.tokens.put(token, u.id);
    return Call.ok(obj("AccessToken", token, "User", s.userJson(u)));
  }

  static void gdpr(Call c, User u) {
    String t = c.q("acceptLoyalty"), lc = c.q("acceptLoyaltyCommunications"), ip = c.q("acceptInformationProcessing");
    if (!t.isEmpty()) u.terms = Boolean.parseBoolean(t);
    if (!lc.isEmpty()) u.comms = Boolean.parseBoolean(lc);
    if (!ip.isEmpty() && u.info != Boolean.parseBoolean(ip)) {
      u.info = Boolean.parseBoolean(ip);
      u.infoDate = Store.now();
    }
  }

  static MockResponse updateTerms(Call c) {
    User u = c.user();
    gdpr(c, u);
    JsonObject r = obj("CardNumber", u.cards.isEmpty() ? "" : u.cards.get(0), "User", c.store.userTextJson(u, null));
    return Call.ok(c.withCommon(r, true));
  }

  static MockResponse updateDetails(Call c) {
    Store s = c.store;
    User u = c.user();
    String m = msisdn(c), email = c.q("email");
    if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError("InvalidRequest");
    if (!m.isEmpty() && !m.equals(u.msisdn)) {
      if (s.userByMsisdn(m) != null) throw new ApiError("PhoneInUse");
      u.msisdn = m;
    }
    if (!c.q("name").isEmpty()) u.name = c.q("name");
    if (!c.q("surname").isEmpty()) u.surname = c.q("surname");
    if (!email.isEmpty()) u.email = email;
    long birth = birthDate(c.q("birthdate"));
    if (birth != 0) u.birth = birth;
    if (!c.q("acceptLoyaltyCommunications").isEmpty()) u.comms = Boolean.parseBoolean(c.q("acceptLoyaltyCommunications"));
    return Call.ok(obj("User", s.userTextJson(u, null)));
  }

  // ---- customer ----

  /** Unread messages and news of the country; an anonymous caller (no token) has read none of them. */
  static MockResponse unreadCount(Call c) {
    User u = c.userOrNull();
    long messages = 0, news = 0;
    for (JsonObject m : c.inCountry(c.arr("messages"))) if (u == null || !u.read.contains("0:" + num(m, "ID"))) messages++;
    for (JsonObject n : c.inCountry(c.arr("news"))) if (u == null || !u.read.contains("1:" + num(n, "ID"))) news++;
    return Call.ok(obj("CountMessages", messages, "CountNews", news));
  }

  /** type 0 = message, 1 = news. An anonymous caller has no read state to keep: {"Success": false}. */
  static MockResponse addReadItem(Call c) {
    User u = c.userOrNull();
    String type = c.q("type").isEmpty() ? "0" : c.q("type");
    JsonArray items = c.arr(type.equals("1") ? "news" : "messages");
    if (c.store.find(items, "ID", c.longParam("itemID")) == null) throw new ApiError("NotFound");
    if (u == null) return Call.ok(obj("Success", false));
    u.read.add((type.equals("1") ? "1:" : "0:") + c.longParam("itemID"));
    return Call.ok(obj("Success", true));
  }

  static String ownCard(Call c, User u, String card) {
    if (!u.cards.contains(card)) throw new ApiError("InvalidCard");
    return card;
  }

  static MockResponse loyaltyTransactions(Call c) {
    User u = c.user();
    String card = ownCard(c, u, c.q("Card"));
    JsonArray list = new JsonArray();
    for (JsonObject t : u.loyalty) if (str(t, "CardNumber").equals(card)) list.add(c.loc(t));
    return Call.ok(obj("Transations", list));
  }

  static MockResponse deletionRequest(Call c) {
    User u = c.user();
    ownCard(c, u, c.q("card"));
    if (u.deletion) return Call.ok(obj("Code", "AlreadyRequested", "Message", c.lang.equals("el") ? "Το αίτημα έχει ήδη καταγραφεί." : "Your request is already recorded."));
    u.deletion = true;
    System.out.println("[backend stand-in] deletion request recorded for user " + u.id + " (+" + u.msisdn + ")");
    return Call.ok(obj("Code", "Success", "Message", c.lang.equals("el") ? "Το αίτημα διαγραφής καταγράφηκε." : "Your deletion request is recorded."));
  }

  static MockResponse unbind(Call c) {
    User u = c.user();
    if (!c.q("userID").equals(String.valueOf(u.id))) throw new ApiError("InvalidRequest");
    String card = ownCard(c, u, c.q("card"));
    u.cards.remove(card);
    JsonObject cj = c.store.cards.get(card);
    cj.addProperty("_owner", 0L);
    if (u.cards.isEmpty()) c.store.revokeTokens(u);
    return Call.ok(null);
  }

  static MockResponse pendingTerms(Call c) {
    User u = c.user();
    JsonObject terms = c.map("terms");
    StringBuilder html = new StringBuilder();
    for (String k : u.pendingTerms) {
      JsonArray t = terms.getAsJsonArray(k);
      // each title links to the terms page of its key, which the app opens as its terms sheet
      html.append("<h3><a href=\"").append(Call.API).append("Pages/Terms?key=").append(k).append("\">")
          .append(c.text(t.get(0))).append("</a></h3>").append(c.text(t.get(1)));
    }
    return Call.ok(obj("Content", html.toString(), "Keys", Call.el(u.pendingTerms)));
  }

  // ---- push registrations ----

  static MockResponse notificationId(Call c) {
    String handle = c.q("handle");
    if (handle.isEmpty()) throw new ApiError("InvalidRequest");
    for (Map.Entry<String, JsonObject> e : c.store.registrations.entrySet()) {
      if (str(e.getValue(), "handle").equals(handle)) return Call.ok(obj("ID", e.getKey()));
    }
    String id = c.store.newId("REG-");
    c.store.registrations.put(id, obj("handle", handle, "platform", "", "tags", "", "user", 0));
    return Call.ok(obj("ID", id));
  }

  static MockResponse notificationPut(Call c) {
    JsonObject reg = c.store.registrations.get(c.q("id"));
    if (reg == null) throw new ApiError("NotFound");
    User u = c.userOrNull();
    reg.addProperty("platform", c.q("Platform"));
    reg.addProperty("handle", c.q("Handle").isEmpty() ? str(reg, "handle") : c.q("Handle"));
    reg.addProperty("tags", c.q("Tags"));
    reg.addProperty("user", u == null ? 0 : u.id);
    return Call.ok(null);
  }
}
