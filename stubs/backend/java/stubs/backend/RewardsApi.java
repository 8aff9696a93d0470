// Stand-in for the app's backend (not the real service): coupons, counters, the wheel of fortune,
// lotteries and feedback on transactions (with the survey page it links to), per user.
//
// Designed here for the lotteries list, whose client interface the app still lacks:
//   POST Lotteries/List  body {"mode": "current" | "<year>"}
//     -> {items: [RemoteLottery], years: [Int]}  ("current": draws still in progress; a year: draws finished that year;
//        years: the years that have finished draws, newest first)
//   POST Lotteries/Detail body {"id": Int} -> RemoteLotteryDetails (adds Terms, cards, winners, winningTickets: the user's own drawn tickets)
// Survey pages (what GenerateSmgUrl links to, served here):
//   GET  /MobileApi/Survey/Form?ticket=  a rating form;  POST /MobileApi/Survey/Submit  -> 302 to the successUrl
//   GET  /MobileApi/Survey/Done?transactionId=  (the successUrl; the app then calls MarkTransactionRated)
package stubs.backend;

import static stubs.backend.Call.num;
import static stubs.backend.Call.obj;
import static stubs.backend.Call.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import okhttp3.mockwebserver.MockResponse;
import stubs.backend.Call.ApiError;
import stubs.backend.Store.User;

final class RewardsApi {
  private RewardsApi() {}

  static void register(Map<String, BackendStub.Handler> r) {
    r.put("POST coupons/list", RewardsApi::coupons);
    r.put("GET coupons/couponterms", RewardsApi::couponTerms);
    r.put("POST counters/list", RewardsApi::counters);
    r.put("GET wheeloffortune/gettermsofuse", c -> {
      JsonArray t = c.map("terms").getAsJsonArray("0007");
      return Call.ok(obj("terms", c.loc(t.get(1))));
    });
    r.put("GET wheeloffortune/getallspindata", RewardsApi::spinData);
    r.put("GET wheeloffortune/getwheelgifthistory", c -> {
      User u = wheelUser(c);
      JsonArray out = new JsonArray();
      for (JsonObject g : u.gifts) out.add(gift(c, g));
      return Call.ok(out);
    });
    r.put("POST wheeloffortune/spinthewheel", RewardsApi::spin);
    r.put("POST lotteries/list", RewardsApi::lotteries);
    r.put("POST lotteries/detail", RewardsApi::lotteryDetail);
    r.put("GET voiceofcustomer/getratabletransactions", c -> {
      User u = c.user();
      JsonObject out = obj("transactions", c.locAll(u.ratable), "userFullName", (u.name + " " + u.surname).trim(),
          "userPoints", c.store.totalPoints(u));
      return Call.ok(c.withCommon(out, true));
    });
    r.put("GET voiceofcustomer/gettransactiontorateinfo", c -> Call.ok(c.loc(ratable(c, c.user(), c.q("transactionId")))));
    r.put("POST voiceofcustomer/generatesmgurl", RewardsApi::surveyUrl);
    r.put("POST voiceofcustomer/marktransactionrated", RewardsApi::markRated);
    r.put("GET survey/form", RewardsApi::surveyForm);
    r.put("POST survey/submit", RewardsApi::surveySubmit);
    r.put("GET survey/submit", RewardsApi::surveySubmit);
    r.put("GET survey/done", c -> Call.html("Thank you", "<p>Your answers were recorded.</p>"));
  }

  // ---- coupons and counters ----

  static MockResponse coupons(Call c) {
    User u = c.user();
    JsonObject templates = c.map("coupons");
    JsonArray items = new JsonArray();
    for (JsonObject k : u.coupons) {
      if (num(k, "date") < Store.now()) continue;
      JsonObject t = templates.getAsJsonObject(str(k, "_tpl"));
      items.add(obj("date", k.get("date"), "title", c.loc(t.get("title")), "couponType", t.get("couponType"),
          "description", c.loc(t.get("description")), "couponCode", k.get("couponCode"), "couponTerms", c.loc(t.get("couponTerms")),
          "couponTermsUrl", Call.API + "coupons/CouponTerms?privilegeCode=" + str(t, "PrivilegeCode") + "&languageID=" + (c.lang.equals("el") ? 1 : 2),
          "PrivilegeCode", t.get("PrivilegeCode")));
    }
    return Call.ok(obj("items", items));
  }

  /** Read by the app as a raw body: {Success, Response: {content}, Error}. */
  static MockResponse couponTerms(Call c) {
    String lang = c.q("languageID").isEmpty() ? c.lang : c.q("languageID").equals("1") ? "el" : "en";
    for (Map.Entry<String, JsonElement> e : c.map("coupons").entrySet()) {
      JsonObject t = e.getValue().getAsJsonObject();
      if (str(t, "PrivilegeCode").equalsIgnoreCase(c.q("privilegeCode"))) {
        return Call.ok(obj("content", "<p>" + c.text(t.get("couponTerms"), lang) + "</p>" + c.text(t.get("description"), lang)));
      }
    }
    throw new ApiError("NotFound");
  }

  static MockResponse counters(Call c) {
    User u = c.user();
    JsonArray items = new JsonArray();
    for (JsonElement e : c.arr("counters")) {
      JsonObject o = c.locObj(e);
      int[] v = u.counters.getOrDefault(String.valueOf(num(o, "id")), new int[2]);
      o.addProperty("value", v[0]);
      o.addProperty("totalWon", v[1]);
      o.add("couponType", c.map("coupons").getAsJsonObject(str(e.getAsJsonObject(), "_coupon")).get("couponType"));
      items.add(o);
    }
    return Call.ok(obj("items", items, "terms", c.loc(c.store.seed.get("countersTerms"))));
  }

  // ---- wheel of fortune ----

  static User wheelUser(Call c) {
    User u = c.user();
    if (!u.cards.contains(c.q("cardNumber"))) throw new ApiError("InvalidCard");
    return u;
  }

  static JsonObject wheelItem(Call c, String code) {
    for (JsonElement e : c.arr("wheel")) if (str(e.getAsJsonObject(), "giftCode").equals(code)) return e.getAsJsonObject();
    throw new IllegalStateException("no wheel item " + code);
  }

  static JsonObject gift(Call c, JsonObject won) {
    JsonObject item = wheelItem(c, str(won, "giftCode"));
    String title = c.text(item.get("giftTitle"));
    JsonObject messages = c.map("wheelMessages");
    boolean empty = str(item, "itemType").equals("Empty");
    String message = empty ? c.text(messages.get("empty")) : String.format(c.text(messages.get("win")), title);
    return obj("title", title, "giftType", item.get("itemType"), "giftCode", item.get("giftCode"), "message", message,
        "giftdateTime", won.get("at"));
  }

  static MockResponse spinData(Call c) {
    User u = wheelUser(c);
    JsonArray items = new JsonArray();
    for (JsonElement e : c.arr("wheel")) items.add(c.loc(e));
    return Call.ok(obj("GiftsHistoryCount", u.gifts.size(), "AvailableSpins", u.spins, "WheelItems", items,
        "LatestSpin", u.gifts.isEmpty() ? null : gift(c, u.gifts.get(0))));
  }

  /** The server draws the result (weighted) and applies it: points, an extra spin or a coupon. */
  static MockResponse spin(Call c) {
    User u = wheelUser(c);
    if (u.spins <= 0) throw new ApiError("NoSpinsLeft");
    JsonArray wheel = c.arr("wheel");
    long total = 0;
    for (JsonElement e : wheel) total += num(e.getAsJsonObject(), "_weight");
    long pick = (long) (c.store.random.nextDouble() * total);
    JsonObject item = null;
    for (JsonElement e : wheel) {
      item = e.getAsJsonObject();
      pick -= num(item, "_weight");
      if (pick < 0) break;
    }
    u.spins--;
    switch (str(item, "itemType")) {
      case "Points":
        c.store.addPoints(u, num(item, "_points"), 9, 0, item.get("giftTitle"), 1);
        break;
      case "ExtraSpins":
        u.spins++;
        break;
      case "Empty":
        break;
      default:
        c.store.addCoupon(u, str(item, "_coupon"));
    }
    JsonObject won = obj("giftCode", item.get("giftCode"), "at", Store.now());
    u.gifts.add(0, won);
    return Call.ok(gift(c, won));
  }

  // ---- lotteries ----

  static long days(JsonObject l, String key) {
    return Store.now() + num(l, key) * Store.DAY;
  }

  static int year(long epochSeconds) {
    return Instant.ofEpochSecond(epochSeconds).atOffset(ZoneOffset.UTC).getYear();
  }

  static JsonObject lottery(Call c, JsonObject l, User u, boolean details) {
    long now = Store.now(), drawing = days(l, "_drawingInDays"), appsEnd = days(l, "_applicationsEndInDays");
    boolean inProgress = drawing > now - Store.DAY / 2;
    boolean accepts = inProgress && appsEnd > now;
    JsonObject p = u.lotteries.has(String.valueOf(num(l, "id"))) ? u.lotteries.getAsJsonObject(String.valueOf(num(l, "id"))) : new JsonObject();
    JsonArray tickets = p.has("tickets") ? p.getAsJsonArray("tickets") : new JsonArray();
    JsonArray drawn = l.has("winningTickets") ? l.getAsJsonArray("winningTickets") : new JsonArray();
    JsonArray winningTickets = new JsonArray(); // the user's own tickets among those drawn
    for (JsonElement t : tickets) if (drawn.contains(t)) winningTickets.add(t);
    boolean winner = p.has("winnerGifts") && p.getAsJsonArray("winnerGifts").size() > 0 || winningTickets.size() > 0;
    JsonObject dates = obj("acceptsApplications", accepts, "activeUntil", drawing, "applicationsEnd", appsEnd,
        "daysUntilDrawing", Math.max(0, (drawing - now + Store.DAY - 1) / Store.DAY), "drawing", drawing, "inProgress", inProgress,
        "start", now - num(l, "_startDaysAgo") * Store.DAY, "visibleUntil", drawing + 30 * Store.DAY,
        "year", year(drawing));
    JsonObject out = obj("applications", num(p, "applications"), "dates", dates, "flavor", l.get("flavor"), "galaxyCode", l.get("galaxyCode"),
        "gifts", c.loc(l.get("gifts")), "winnerGifts", p.has("winnerGifts") ? c.loc(p.get("winnerGifts")) : new JsonArray(),
        "id", l.get("id"), "image", c.loc(l.get("image")), "languageId", c.lang.equals("el") ? 1 : 2,
        "showDrawingTeaser", inProgress && !accepts, "showTickets", num(l, "flavor") == 2, "subtitle", c.loc(l.get("subtitle")),
        "summary", c.loc(l.get("summary")), "tickets", tickets, "title", c.loc(l.get("title")), "winner", !inProgress && winner);
    if (details) {
      out.add("Terms", c.loc(l.get("Terms")));
      out.add("cards", Call.el(u.cards));
      out.add("winners", inProgress || !l.has("winners") ? new JsonArray() : c.loc(l.get("winners")));
      out.add("winningTickets", inProgress ? new JsonArray() : winningTickets);
    }
    return out;
  }

  static MockResponse lotteries(Call c) {
    User u = c.user();
    String mode = c.param("mode");
    if (mode.isEmpty()) throw new ApiError("InvalidRequest");
    List<JsonObject> mine = c.inCountry(c.arr("lotteries"));
    TreeSet<Integer> years = new TreeSet<>();
    JsonArray items = new JsonArray();
    for (JsonObject l : mine) {
      JsonObject view = lottery(c, l, u, false);
      boolean inProgress = view.getAsJsonObject("dates").get("inProgress").getAsBoolean();
      int y = view.getAsJsonObject("dates").get("year").getAsInt();
      if (!inProgress) years.add(y);
      if (mode.equals("current") ? inProgress : !inProgress && mode.equals(String.valueOf(y))) items.add(view);
    }
    if (!mode.equals("current") && !mode.matches("\\d{4}")) throw new ApiError("InvalidRequest");
    return Call.ok(obj("items", items, "years", new ArrayList<>(years.descendingSet())));
  }

  static MockResponse lotteryDetail(Call c) {
    User u = c.user();
    long id = c.longParam("id");
    for (JsonObject l : c.inCountry(c.arr("lotteries"))) {
      if (num(l, "id") == id) return Call.ok(lottery(c, l, u, true));
    }
    throw new ApiError("NotFound");
  }

  // ---- feedback ----

  static JsonObject ratable(Call c, User u, String id) {
    for (JsonObject t : u.ratable) if (str(t, "transactionId").equals(id)) return t;
    throw new ApiError("NotFound");
  }

  static MockResponse surveyUrl(Call c) {
    User u = c.user();
    JsonObject t = ratable(c, u, c.param("transactionId"));
    String ticket = c.store.newToken();
    c.store.tickets.put(ticket, obj("kind", "survey", "user", u.id, "tx", t.get("transactionId"), "lang", c.lang));
    return Call.ok(c.withCommon(obj("smgUrl", Call.API + "Survey/Form?ticket=" + ticket,
        "successUrl", Call.API + "Survey/Done?transactionId=" + str(t, "transactionId")), true));
  }

  static MockResponse markRated(Call c) {
    User u = c.user();
    JsonObject t = ratable(c, u, c.param("transactionId"));
    u.ratable.remove(t);
    if (t.has("_rating")) c.store.addPoints(u, num(t, "points"), 9, 0, obj("el", "Ανταμοιβή αξιολόγησης", "en", "Feedback reward"), 1);
    return Call.ok(c.withCommon(new JsonObject(), true));
  }

  static JsonObject surveyTicket(Call c) {
    JsonObject t = c.store.tickets.get(c.param("ticket"));
    if (t == null || !str(t, "kind").equals("survey")) throw new ApiError("NotFound");
    return t;
  }

  static MockResponse surveyForm(Call c) {
    JsonObject t = surveyTicket(c);
    boolean el = str(t, "lang").equals("el");
    StringBuilder f = new StringBuilder("<form method=\"post\" action=\"" + Call.API + "Survey/Submit\">");
    f.append("<input type=\"hidden\" name=\"ticket\" value=\"").append(Call.esc(c.param("ticket"))).append("\">");
    f.append("<p>").append(el ? "Πόσο ικανοποιημένοι μείνατε;" : "How satisfied were you?").append("</p>");
    for (int i = 1; i <= 5; i++) {
      f.append("<label><input type=\"radio\" name=\"rating\" value=\"").append(i).append(i == 5 ? "\" checked>" : "\">").append(i).append("</label> ");
    }
    f.append("<p><input type=\"text\" name=\"comment\" placeholder=\"").append(el ? "Σχόλιο" : "Comment").append("\"></p>");
    f.append("<button type=\"submit\" id=\"submit\">").append(el ? "Αποστολή" : "Send").append("</button></form>");
    return Call.html(el ? "Αξιολόγηση επίσκεψης" : "Rate your visit", f.toString());
  }

  static MockResponse surveySubmit(Call c) {
    JsonObject t = surveyTicket(c);
    int rating = (int) c.longParam("rating");
    if (rating < 1 || rating > 5) throw new ApiError("InvalidRequest");
    User u = c.store.users.get(num(t, "user"));
    String tx = str(t, "tx");
    c.store.tickets.remove(c.param("ticket"));
    for (JsonObject r : u.ratable) {
      if (str(r, "transactionId").equals(tx)) {
        r.addProperty("_rating", rating);
        r.addProperty("_comment", c.param("comment"));
      }
    }
    System.out.println("[backend stand-in] survey for " + tx + ": " + rating + "/5");
    return Call.redirect(Call.API + "Survey/Done?transactionId=" + tx);
  }
}
