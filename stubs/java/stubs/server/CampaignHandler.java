/*
 * Part of the server replacement: the campaign services (CampaignApi, CampaignService) under
 * /campaign-mgmt and /blc-services. The campaigns and their merchants come from
 * stubs/data/campaign/campaigns.json, the members' earn records from stubs/data/campaign/records.json;
 * check-ins and push tokens are what the app sends while the server runs.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What it computes:
 * <ul>
 * <li>campaign list (view-mother-contents?param={"id":[...],"language":...}): the campaigns with
 * those ids ("" for all), with title and description in the language asked (English otherwise);</li>
 * <li>merchants (view-child-contents): the merchants ("children") of the campaigns asked for;</li>
 * <li>check-in (POST check-in): accepted once a day per member and merchant, for a merchant of the
 * campaign; refused otherwise;</li>
 * <li>summary (view-campaign-summary?memberID&amp;motherID): the member's check-in progress, one record
 * a merchant of the campaign (checked in or not, with the day of its first check-in), under the
 * campaign's check-in id (its own id when it names none); the check-in bonus is accomplished, and its
 * miles approved, once the member has checked in at the campaign's required number of different
 * merchants;</li>
 * <li>transaction history (view-campaign-transaction-history?param={"memberID","motherID"}): the
 * member's earn records in that campaign, newest first: those of stubs/data/campaign/records.json
 * (purchases at its merchants, bonuses) and a "checkIn" record for each check-in;</li>
 * <li>push tokens: register stores the member's token with its settings, unregister removes it
 * (an unknown token is a 404).</li>
 * </ul>
 */
final class CampaignHandler implements HttpHandler {

    /** member id + "/" + campaign id -> check-in records */
    private final Map<String, List<JsonObject>> checkIns = new ConcurrentHashMap<>();
    /** fcm token -> registration */
    final Map<String, JsonObject> pushTokens = new ConcurrentHashMap<>();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> q = MemberHandler.query(exchange.getRequestURI().getRawQuery());
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        switch (path) {
            case "/campaign-mgmt/api/v1/view-mother-contents":
                StubServer.sendJson(exchange, 200, campaigns(q.get("param"), false).toString());
                return;
            case "/campaign-mgmt/api/v1/view-child-contents":
                StubServer.sendJson(exchange, 200, campaigns(q.get("param"), true).toString());
                return;
            case "/blc-services/api/v1/check-in":
                if (auth == null || auth.isEmpty()) {
                    StubServer.sendJson(exchange, 401, MemberHandler.errors("UNAUTHORIZED", "Missing key"));
                } else {
                    checkIn(exchange, JsonParser.parseString(StubServer.body(exchange)).getAsJsonObject());
                }
                return;
            case "/blc-services/api/v1/view-campaign-summary":
                if (auth == null || auth.isEmpty()) {
                    StubServer.sendJson(exchange, 401, MemberHandler.errors("UNAUTHORIZED", "Missing key"));
                } else {
                    StubServer.sendJson(exchange, 200, summary(q.get("memberID"), q.get("motherID")).toString());
                }
                return;
            case "/blc-services/api/v1/view-campaign-transaction-history":
                if (auth == null || auth.isEmpty()) {
                    StubServer.sendJson(exchange, 401, MemberHandler.errors("UNAUTHORIZED", "Missing key"));
                } else {
                    StubServer.sendJson(exchange, 200, history(JsonParser.parseString(q.getOrDefault("param", "{}")).getAsJsonObject()).toString());
                }
                return;
            case "/blc-services/api/v1/register-push-token": {
                JsonObject body = JsonParser.parseString(StubServer.body(exchange)).getAsJsonObject();
                pushTokens.put(body.get("fcmToken").getAsString(), body);
                StubServer.sendJson(exchange, 200, "{\"status\":\"SUCCESS\"}");
                return;
            }
            case "/blc-services/api/v1/unregister-push-token": {
                JsonObject body = JsonParser.parseString(StubServer.body(exchange)).getAsJsonObject();
                boolean known = pushTokens.remove(body.get("fcmToken").getAsString()) != null;
                StubServer.sendJson(exchange, known ? 200 : 404,
                        known ? "{\"status\":\"SUCCESS\"}" : MemberHandler.errors("TOKEN_NOT_FOUND", "Token not registered"));
                return;
            }
            default:
                StubServer.sendJson(exchange, 404, MemberHandler.errors("NOT_FOUND", "No such campaign service"));
        }
    }

    private static JsonArray all() throws IOException {
        return JsonParser.parseString(Files.readString(StubServer.data("campaign/campaigns.json")))
                .getAsJsonObject().getAsJsonArray("campaigns");
    }

    private static JsonObject find(String id) throws IOException {
        for (JsonElement e : all()) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject campaigns(String param, boolean merchants) throws IOException {
        JsonObject req = param == null || param.isEmpty() ? new JsonObject() : JsonParser.parseString(param).getAsJsonObject();
        Set<String> ids = new HashSet<>();
        if (req.has("id")) {
            req.getAsJsonArray("id").forEach(e -> {
                if (!e.getAsString().isEmpty()) {
                    ids.add(e.getAsString());
                }
            });
        }
        String language = req.has("language") ? req.get("language").getAsString() : "en";
        JsonArray out = new JsonArray();
        for (JsonElement e : all()) {
            JsonObject c = e.getAsJsonObject();
            if (!ids.isEmpty() && !ids.contains(c.get("id").getAsString())) {
                continue;
            }
            if (merchants) {
                c.getAsJsonArray("merchants").forEach(out::add);
                continue;
            }
            JsonObject texts = c.getAsJsonObject("texts");
            JsonObject text = texts.has(language) ? texts.getAsJsonObject(language) : texts.getAsJsonObject("en");
            JsonObject item = new JsonObject();
            for (Map.Entry<String, JsonElement> f : c.entrySet()) {
                if (!f.getKey().equals("texts") && !f.getKey().equals("merchants")) {
                    item.add(f.getKey(), f.getValue());
                }
            }
            text.entrySet().forEach(f -> item.add(f.getKey(), f.getValue()));
            out.add(item);
        }
        JsonObject result = new JsonObject();
        result.add(merchants ? "children" : "campaigns", out);
        return result;
    }

    private void checkIn(HttpExchange exchange, JsonObject body) throws IOException {
        String member = body.get("memberID").getAsString();
        String motherId = body.get("motherID").getAsString();
        String childId = body.get("childID").getAsString();
        JsonObject campaign = find(motherId);
        boolean merchantOfCampaign = false;
        if (campaign != null) {
            for (JsonElement m : campaign.getAsJsonArray("merchants")) {
                merchantOfCampaign |= m.getAsJsonObject().get("id").getAsString().equals(childId);
            }
        }
        if (!merchantOfCampaign) {
            StubServer.sendJson(exchange, 400, MemberHandler.errors("INVALID_MERCHANT", "Merchant is not in this campaign"));
            return;
        }
        String today = LocalDate.now().toString();
        List<JsonObject> list = checkIns.computeIfAbsent(member + "/" + motherId, k -> new ArrayList<>());
        synchronized (list) {
            for (JsonObject r : list) {
                if (r.get("childID").getAsString().equals(childId) && r.get("creationDate").getAsString().equals(today)) {
                    StubServer.sendJson(exchange, 409, MemberHandler.errors("ALREADY_CHECKED_IN", "Already checked in today"));
                    return;
                }
            }
            JsonObject record = new JsonObject();
            record.addProperty("childID", childId);
            record.addProperty("creationDate", today);
            record.addProperty("isAccomplished", true);
            record.add("geo", body.get("geo"));
            list.add(record);
        }
        StubServer.sendJson(exchange, 200, "{\"status\":\"SUCCESS\"}");
    }

    /** The member's earn records in the campaign, in the app's shape ({"transactions": [...]}), newest first. */
    private JsonObject history(JsonObject filter) throws IOException {
        String member = filter.has("memberID") ? filter.get("memberID").getAsString() : "";
        String motherId = filter.has("motherID") ? filter.get("motherID").getAsString() : "";
        List<JsonObject> found = new ArrayList<>();
        JsonObject stored = JsonParser.parseString(Files.readString(StubServer.data("campaign/records.json")))
                .getAsJsonObject().getAsJsonObject("records");
        if (stored.has(member)) {
            for (JsonElement e : stored.getAsJsonArray(member)) {
                if (e.getAsJsonObject().get("motherID").getAsString().equals(motherId)) {
                    found.add(e.getAsJsonObject().deepCopy());
                }
            }
        }
        JsonObject campaign = find(motherId);
        for (JsonObject c : checkIns.getOrDefault(member + "/" + motherId, List.of())) {
            JsonObject record = new JsonObject();
            record.addProperty("type", "checkIn");
            record.add("childID", c.get("childID"));
            record.addProperty("childName", merchantName(campaign, c.get("childID").getAsString()));
            record.add("creationDate", c.get("creationDate"));
            record.add("transactionDate", c.get("creationDate"));
            record.addProperty("status", "approved");
            record.addProperty("baseMiles", 0);
            found.add(record);
        }
        found.sort((a, b) -> b.get("transactionDate").getAsString().compareTo(a.get("transactionDate").getAsString()));
        JsonArray transactions = new JsonArray();
        for (JsonObject r : found) {
            r.addProperty("memberID", member);
            r.addProperty("motherID", motherId);
            transactions.add(r);
        }
        JsonObject out = new JsonObject();
        out.add("transactions", transactions);
        return out;
    }

    private static String merchantName(JsonObject campaign, String childId) {
        if (campaign != null) {
            for (JsonElement m : campaign.getAsJsonArray("merchants")) {
                if (m.getAsJsonObject().get("id").getAsString().equals(childId)) {
                    return m.getAsJsonObject().get("name").getAsString();
                }
            }
        }
        return childId;
    }

    private JsonObject summary(String member, String motherId) throws IOException {
        JsonObject campaign = find(motherId);
        List<JsonObject> records = checkIns.getOrDefault(member + "/" + motherId, List.of());
        Map<String, String> firstCheckIn = new HashMap<>();
        String last = null;
        for (JsonObject r : records) {
            firstCheckIn.putIfAbsent(r.get("childID").getAsString(), r.get("creationDate").getAsString());
            last = r.get("creationDate").getAsString();
        }
        // A campaign without check-ins (a lucky draw) names no number of them.
        boolean checkInCampaign = campaign != null && campaign.has("checkInsRequired");
        int required = checkInCampaign ? campaign.get("checkInsRequired").getAsInt() : Integer.MAX_VALUE;
        int bonus = checkInCampaign ? campaign.get("checkInBonusMiles").getAsInt() : 0;
        boolean done = firstCheckIn.size() >= required;
        JsonObject checkInSummary = new JsonObject();
        checkInSummary.addProperty("bonusEarnID", campaign != null && campaign.has("checkInId") ? campaign.get("checkInId").getAsString() : motherId);
        // The app counts the records checked in among them: one a merchant of the campaign.
        JsonArray progress = new JsonArray();
        if (campaign != null) {
            for (JsonElement m : campaign.getAsJsonArray("merchants")) {
                String childId = m.getAsJsonObject().get("id").getAsString();
                JsonObject record = new JsonObject();
                record.addProperty("childID", childId);
                record.addProperty("isAccomplished", firstCheckIn.containsKey(childId));
                record.addProperty("creationDate", firstCheckIn.get(childId));
                progress.add(record);
            }
        }
        checkInSummary.add("childIDList", progress);
        checkInSummary.addProperty("childIDCriteria", required);
        checkInSummary.addProperty("isAccomplished", done);
        checkInSummary.addProperty("eligibleBonusMiles", bonus);
        checkInSummary.addProperty("eligibleBonusMultiplier", 1);
        checkInSummary.addProperty("approvedBonusMiles", done ? bonus : 0);
        checkInSummary.addProperty("lastUpdateDate", last);
        // Bonus miles by type (the app adds up the approved ones); the check-in bonus's own progress goes under
        // multiEarnByChildIDSummaryV2, where the app reads it.
        JsonObject checkInMiles = miles("checkIn", done ? bonus : 0);
        JsonArray bonusSummary = new JsonArray();
        bonusSummary.add(checkInMiles);
        bonusSummary.add(miles("total", done ? bonus : 0));
        // Base miles and spending: the member's approved purchases among the campaign's earn records.
        long invoice = 0;
        double spending = 0;
        JsonObject filter = new JsonObject();
        filter.addProperty("memberID", member);
        filter.addProperty("motherID", motherId);
        for (JsonElement e : history(filter).getAsJsonArray("transactions")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("type").getAsString().equals("member") && r.get("status").getAsString().equals("approved")) {
                invoice += r.get("baseMiles").getAsLong();
                spending += r.get("txnAmount").getAsDouble();
            }
        }
        JsonArray baseSummary = new JsonArray();
        baseSummary.add(miles("invoice", invoice));
        baseSummary.add(miles("total", invoice));
        JsonArray checkInSummaries = new JsonArray();
        checkInSummaries.add(checkInSummary);
        JsonArray recordList = new JsonArray();
        records.forEach(recordList::add);
        JsonObject out = new JsonObject();
        out.addProperty("memberID", member);
        out.addProperty("motherID", motherId);
        out.addProperty("totalSpending", spending);
        out.add("baseMilesSummary", baseSummary);
        out.add("bonusMilesSummary", bonusSummary);
        out.add("checkInRecords", recordList);
        out.add("tierEarnBonusSummaryV2", new JsonArray());
        out.add("multiEarnByChildIDSummaryV2", checkInSummaries);
        return out;
    }

    /** A miles summary of one type, all of them approved. */
    private static JsonObject miles(String type, long approved) {
        JsonObject m = new JsonObject();
        m.addProperty("type", type);
        m.addProperty("pending", 0);
        m.addProperty("approved", approved);
        m.addProperty("rejected", 0);
        return m;
    }
}
