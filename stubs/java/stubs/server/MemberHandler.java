/*
 * Part of the server replacement: the member API under /amskong (LoyaltyApi, LoyaltyService). It
 * answers from the member records of stubs/data/member/accounts.json and from what the app sends
 * while the server runs (claims, social-account links). Every call needs the access token that the
 * token gateway stand-in (AuthHandler) issued to that member.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * What it computes:
 * <ul>
 * <li>profile: the member's record;</li>
 * <li>account balance overview: the balance is the sum of the member's transactions; miles earned
 * expire at the end of the month three years after they were earned, and redemptions use the oldest
 * miles first, so the buckets are what is left of each month's earnings;</li>
 * <li>transactions: those between startDate and endDate (yyyy-MM-dd, both inclusive), newest first,
 * at most numberOfRecords;</li>
 * <li>claims: a POSTed claim (another airline's comes encrypted, read as RecoveryHandler reads a form) is
 * stored as in progress (status "S", the code the app's claim status reads; others are rejected) with today's
 * date and shows in the claim status for the date range asked; a claim without its flight, ticket or cabin
 * (booking class for another airline) is refused (400);</li>
 * <li>claim status: besides those, the earlier claims of the member's record ("claims", dated in days before today,
 * with their outcome: "R" rejected with its rejectCode, "C" closed), those received in the date range asked, newest
 * first;</li>
 * <li>social accounts: the member's linkages; a POST links one channel, a DELETE unlinks it;</li>
 * <li>the wallet JWT: an unsigned JWT whose subject is the member id and that carries the balance.</li>
 * </ul>
 */
final class MemberHandler implements HttpHandler {

    private static final Pattern MEMBER = Pattern.compile("^/amskong/(?:api/v[12]/)?(?:member/)?(\\d+)/(.*)$");
    private static final int EXPIRY_YEARS = 3;

    private final Map<String, List<JsonObject>> claims = new ConcurrentHashMap<>();
    private final Map<String, JsonArray> linkages = new ConcurrentHashMap<>();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Matcher m = MEMBER.matcher(path);
        if (!m.matches()) {
            StubServer.sendJson(exchange, 404, errors("NOT_FOUND", "No such member service"));
            return;
        }
        String id = m.group(1);
        String what = m.group(2);
        JsonObject account = account(id);
        if (account == null) {
            StubServer.sendJson(exchange, 404, errors("MEMBER_NOT_FOUND", "Member not found"));
            return;
        }
        if (!id.equals(AuthHandler.memberOf(exchange.getRequestHeaders().getFirst("Authorization")))) {
            StubServer.sendJson(exchange, 401, errors("INVALID_TOKEN", "Access token is invalid or expired"));
            return;
        }
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        String method = exchange.getRequestMethod();
        if (what.equals("profile")) {
            JsonObject out = new JsonObject();
            out.add("profile", appProfile(id, account));
            StubServer.sendJson(exchange, 200, out.toString());
        } else if (what.equals("account-balance-overview")) {
            StubServer.sendJson(exchange, 200, overview(account).toString());
        } else if (what.equals("transactions")) {
            StubServer.sendJson(exchange, 200, transactions(account, q).toString());
        } else if (what.equals("accrual/claim") && method.equals("POST")) {
            JsonObject claim = JsonParser.parseString(StubServer.body(exchange)).getAsJsonObject();
            // A claim needs its flight (airline, number, date, airports), ticket and cabin.
            for (String field : new String[]{"airlineDesignator", "flightNumber", "flightDate", "originAirportCode",
                    "destinationAirportCode", "ticketNumber", "cabin"}) {
                if (text(claim, field).isEmpty()) {
                    StubServer.sendJson(exchange, 400, errors("ERR_AMS_CMMA_400", field + " is required"));
                    return;
                }
            }
            String reference = store(id, claim.has("flightDate") ? claim.get("flightDate") : claim.get("activityDate"),
                    text(claim, "airlineDesignator") + text(claim, "flightNumber") + " "
                    + text(claim, "originAirportCode") + "-" + text(claim, "destinationAirportCode"));
            StubServer.sendJson(exchange, 200, "{\"success\":true,\"status\":\"SUCCESS\",\"referenceNumber\":\"" + reference + "\"}");
        } else if (what.equals("airClaim/otherAirlines") && method.equals("POST")) {
            // Another airline's claim comes encrypted (the claim summary): its query string in data, with the
            // ticket and boarding pass images beside it.
            JsonObject body = JsonParser.parseString(StubServer.body(exchange)).getAsJsonObject();
            Map<String, String> claim = RecoveryHandler.decrypt(exchange.getRequestHeaders().getFirst("AMS-EncryptedKey"), text(body, "data"));
            if (claim == null) {
                StubServer.sendJson(exchange, 400, errors("ERR_AMS_003", "The request could not be read"));
                return;
            }
            for (String field : new String[]{"carrierCode", "flightNumber", "departureDate", "origin", "destination",
                    "ticketNumber", "ticketSubclass"}) {
                if (claim.getOrDefault(field, "").isEmpty()) {
                    StubServer.sendJson(exchange, 400, errors("ERR_AMS_CMMA_400", field + " is required"));
                    return;
                }
            }
            String reference = store(id, new JsonPrimitive(claim.get("departureDate")), claim.get("carrierCode")
                    + claim.get("flightNumber") + " " + claim.get("origin") + "-" + claim.get("destination"));
            StubServer.sendJson(exchange, 200, "{\"success\":true,\"status\":\"SUCCESS\",\"referenceNumber\":\"" + reference + "\"}");
        } else if (what.equals("airClaim/status")) {
            List<JsonObject> all = new ArrayList<>(claims.getOrDefault(id, List.of()));
            if (account.has("claims")) {
                account.getAsJsonArray("claims").forEach(e -> all.add(dated(e.getAsJsonObject())));
            }
            all.sort((a, b) -> b.get("receivedDate").getAsString().compareTo(a.get("receivedDate").getAsString()));
            JsonArray list = new JsonArray();
            for (JsonObject c : all) {
                if (inRange(c.get("receivedDate").getAsString(), q)) {
                    list.add(c);
                }
            }
            JsonObject out = new JsonObject();
            out.add("missingMilesRequests", limit(list, q));
            out.addProperty("fromDate", q.get("startDate"));
            out.addProperty("toDate", q.get("endDate"));
            StubServer.sendJson(exchange, 200, out.toString());
        } else if (what.equals("socialAccount/linkage")) {
            StubServer.sendJson(exchange, 200, linkage(id, account, method, StubServer.body(exchange)));
        } else if (what.equals("membership-card/generate-android-jwt")) {
            Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
            String claimsJson = "{\"sub\":\"" + id + "\",\"tier\":\"" + account.get("tier").getAsString()
                    + "\",\"balance\":" + balance(account) + ",\"iat\":" + System.currentTimeMillis() / 1000 + "}";
            StubServer.send(exchange, 200, "text/plain; charset=utf-8",
                    b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                            + b64.encodeToString(claimsJson.getBytes(StandardCharsets.UTF_8)) + ".");
        } else {
            StubServer.sendJson(exchange, 404, errors("NOT_FOUND", "No such member service"));
        }
    }

    /**
     * A claim of the member's record, its dates given as days before today ("receivedDaysAgo", "activityDaysAgo") so
     * that it stays within the months that the app asks for, with the dates that the service gives.
     */
    private static JsonObject dated(JsonObject recorded) {
        JsonObject claim = recorded.deepCopy();
        for (String field : new String[]{"receivedDate", "activityDate"}) {
            String daysAgo = field.replace("Date", "DaysAgo");
            if (claim.has(daysAgo)) {
                claim.addProperty(field, LocalDate.now().minusDays(claim.remove(daysAgo).getAsLong()).toString());
            }
        }
        return claim;
    }

    /** Stores a claim as in progress, received today; gives its reference. */
    private String store(String id, JsonElement activityDate, String flight) {
        JsonObject stored = new JsonObject();
        String reference = "C" + id.substring(id.length() - 4) + (claims.getOrDefault(id, List.of()).size() + 1);
        stored.addProperty("referenceNumber", reference);
        stored.addProperty("receivedDate", LocalDate.now().toString());
        stored.add("activityDate", activityDate);
        // The claim status lists a claim's activity as text lines (MissingMilesRequest.activity).
        JsonArray activity = new JsonArray();
        activity.add(flight);
        stored.add("activity", activity);
        stored.addProperty("status", "S");
        claims.computeIfAbsent(id, k -> new ArrayList<>()).add(stored);
        return reference;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** The member's record in stubs/data/member/accounts.json, or null. */
    static JsonObject account(String id) throws IOException {
        JsonObject all = JsonParser.parseString(Files.readString(StubServer.data("member/accounts.json")))
                .getAsJsonObject().getAsJsonObject("accounts");
        return all.has(id) ? all.getAsJsonObject(id) : null;
    }

    /** The member's record, with the records the app's Profile reads (membership number, customer, name and award
     * bucket records): joined at the first transaction, the miles available being the balance. */
    private static JsonObject appProfile(String id, JsonObject account) {
        JsonObject p = account.getAsJsonObject("profile").deepCopy();
        JsonArray transactions = account.getAsJsonArray("transactions");
        JsonObject customer = new JsonObject();
        customer.addProperty("tierCode", account.get("tier").getAsString());
        customer.addProperty("totalMilesAvailable", balance(account));
        if (transactions.size() > 0) {
            customer.addProperty("joinDate", transactions.get(0).getAsJsonObject().get("date").getAsString() + "T00:00:00+0000");
        }
        JsonObject name = new JsonObject();
        for (String k : new String[] {"title", "givenName", "familyName"}) {
            if (p.has(k)) name.add(k, p.get(k));
        }
        JsonObject member = new JsonObject();
        member.add("name", name);
        member.addProperty("namingConvention", "GF");
        p.addProperty("membershipNumber", id);
        p.add("customerRecord", customer);
        p.add("memberProfile", member);
        // The miles by expiry date that the account page charts, as the balance overview counts them.
        JsonObject bucketRecord = new JsonObject();
        bucketRecord.add("expiryMiles", overview(account).get("awardMilesExpiryInfo"));
        p.add("awardBucketRecord", bucketRecord);
        return p;
    }

    static long balance(JsonObject account) {
        long sum = 0;
        for (JsonElement t : account.getAsJsonArray("transactions")) {
            sum += t.getAsJsonObject().get("miles").getAsLong();
        }
        return sum;
    }

    private static JsonObject overview(JsonObject account) {
        // Earnings by expiry month, oldest first; redemptions (in date order) use the oldest first.
        List<JsonObject> txs = new ArrayList<>();
        account.getAsJsonArray("transactions").forEach(e -> txs.add(e.getAsJsonObject()));
        txs.sort((a, b) -> a.get("date").getAsString().compareTo(b.get("date").getAsString()));
        TreeMap<YearMonth, Long> buckets = new TreeMap<>();
        for (JsonObject t : txs) {
            long miles = t.get("miles").getAsLong();
            LocalDate date = LocalDate.parse(t.get("date").getAsString());
            if (miles > 0) {
                buckets.merge(YearMonth.from(date.plusYears(EXPIRY_YEARS)), miles, Long::sum);
            } else {
                long left = -miles;
                for (Map.Entry<YearMonth, Long> b : buckets.entrySet()) {
                    long used = Math.min(left, b.getValue());
                    b.setValue(b.getValue() - used);
                    left -= used;
                    if (left == 0) {
                        break;
                    }
                }
            }
        }
        JsonArray expiry = new JsonArray();
        YearMonth now = YearMonth.now();
        for (Map.Entry<YearMonth, Long> b : buckets.entrySet()) {
            if (b.getValue() > 0 && !b.getKey().isBefore(now)) {
                JsonObject bucket = new JsonObject();
                bucket.addProperty("expiryDate", b.getKey().atEndOfMonth().toString());
                bucket.addProperty("miles", b.getValue());
                expiry.add(bucket);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("balance", balance(account));
        out.addProperty("expiryPolicyActive", true);
        out.add("awardMilesExpiryInfo", expiry);
        return out;
    }

    private static JsonObject transactions(JsonObject account, Map<String, String> q) {
        List<JsonObject> txs = new ArrayList<>();
        account.getAsJsonArray("transactions").forEach(e -> txs.add(e.getAsJsonObject()));
        txs.sort((a, b) -> b.get("date").getAsString().compareTo(a.get("date").getAsString()));
        JsonArray list = new JsonArray();
        for (JsonObject t : txs) {
            if (inRange(t.get("date").getAsString(), q)) {
                JsonObject item = new JsonObject();
                item.add("transactionSummary", t);
                list.add(item);
            }
        }
        JsonObject out = new JsonObject();
        out.add("transactionList", limit(list, q));
        out.addProperty("fromDate", q.get("startDate"));
        out.addProperty("toDate", q.get("endDate"));
        return out;
    }

    private String linkage(String id, JsonObject account, String method, String body) throws IOException {
        JsonArray links = linkages.computeIfAbsent(id, k -> account.has("socialLinkages")
                ? account.getAsJsonArray("socialLinkages").deepCopy() : new JsonArray());
        synchronized (links) {
            if (method.equals("POST") || method.equals("DELETE")) {
                JsonObject req = JsonParser.parseString(body).getAsJsonObject();
                // The app links with the social profile that the sign-in gateway issued: the account it names.
                JsonObject social = req.has("encryptedSocialProfile")
                        ? SignInHandler.socialAccount(req.get("encryptedSocialProfile").getAsString()) : null;
                if (social != null) {
                    req = social;
                }
                String channel = req.has("socialChannel") ? req.get("socialChannel").getAsString() : "";
                for (int i = links.size() - 1; i >= 0; i--) {
                    if (links.get(i).getAsJsonObject().get("socialChannel").getAsString().equalsIgnoreCase(channel)) {
                        links.remove(i);
                    }
                }
                if (method.equals("POST")) {
                    links.add(req);
                    return req.toString();
                }
                return "{\"status\":\"SUCCESS\"}";
            }
            JsonObject out = new JsonObject();
            out.add("socialLinkages", links.deepCopy());
            return out.toString();
        }
    }

    private static boolean inRange(String date, Map<String, String> q) {
        String from = q.get("startDate");
        String to = q.get("endDate");
        return (from == null || date.compareTo(from) >= 0) && (to == null || date.compareTo(to) <= 0);
    }

    private static JsonArray limit(JsonArray list, Map<String, String> q) {
        if (!q.containsKey("numberOfRecords")) {
            return list;
        }
        int n = Integer.parseInt(q.get("numberOfRecords"));
        JsonArray out = new JsonArray();
        for (int i = 0; i < list.size() && i < n; i++) {
            out.add(list.get(i));
        }
        return out;
    }

    static String errors(String code, String message) {
        return "{\"errors\":[{\"errorCode\":\"" + code + "\",\"errorMessage\":\"" + message + "\"}]}";
    }

    /** Parses a query string or a form body. */
    static Map<String, String> query(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            out.put(k, v);
        }
        return out;
    }
}
