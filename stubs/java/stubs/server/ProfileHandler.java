/*
 * Part of the server replacement (a stand-in, not the real servers): the member profile server of
 * the profile module (com.jallenex.cxmobile.cxServiceProfile.apiService.ProfileApi). The system
 * property profile.api.url points the module at <base>/. Data: stubs/data/profile/member.json (the
 * member, the tokens it accepts, its co-brand cards, lounge passes, travel documents and
 * secure-flight data).
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

/**
 * Serves, each only with a bearer token listed in the data or an access token that the journey
 * service issued (JourneyHandler.ACCESS_TOKENS, the token registry the LRP services check too) or
 * the app's sign-in form got (AuthHandler.memberOf), for that token's member (else 401):
 * POST /profile/{version}/member/account-detail (the profile, with expiryTime = now + the data's
 * cache minutes; a body naming another member number gets 404), POST .../cobrand-card,
 * GET /profile/v1/member/lounge-passes (per programme: whether its passes may be shared, the
 * unused passes not yet expired grouped by cabin class, each group with its earliest expiry and
 * whether that falls within 30 days, and the shared and used passes), POST .../lounge-passes/qr-codes
 * (a QR text for each asked id that is the member's), GET /profile/v1/member/travel-documents (the
 * traveller information), POST (add) and PUT (edit) .../travel-documents and POST
 * .../travel-documents/remove (by the key type_nationality_number; a document needs a number and
 * an expiry date, ddMMyyyy, after today, else 400 with the field's error code; at most 3),
 * PUT /profile/v1/member/secure-flight/{emergency-contact|known-traveler-number|redress-number}
 * (required values), PUT /profile/v1/member/personal-info (a local-language name needs family
 * and given names; a region of residence, countryOfResidence, is a two-letter code and becomes the
 * account's countryCode) and GET/PUT /profile/v1/member/two-factor (whether two-factor
 * authentication is on; the PUT needs "enabled"). Changes live until the server stops. A refusal
 * answers {"details":[{"code","value"}]}, the value its text, as the app reads an error body. A
 * journey-signed-in member's account shows the contacts its step-ups made sign-in ids
 * (JourneyHandler.SIGN_IN_IDS) as login mobile or e-mail.
 */
final class ProfileHandler implements HttpHandler {

    private static final int EXPIRE_SOON_DAYS = 30;
    private static final int MAX_TRAVEL_DOCUMENTS = 3;
    private static final DateTimeFormatter EXPIRY_FORMAT = DateTimeFormatter.ofPattern("ddMMyyyy");

    private final Gson gson = new Gson();
    private JsonObject member;
    /** member id -> the record of each member that the journey service signed in */
    private final java.util.Map<String, JsonObject> journeyMembers = new java.util.HashMap<>();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        JsonObject data = member(exchange.getRequestHeaders().getFirst("Authorization"));
        if (data == null) {
            StubServer.sendJson(exchange, 401, error("UNAUTHORIZED", "A signed-in member's token is needed"));
            return;
        }
        synchronized (this) {
            if (path.matches("/profile/v\\d+/member/account-detail") && "POST".equals(method)) {
                accountDetail(exchange, data);
            } else if (path.matches("/profile/v\\d+/member/cobrand-card") && "POST".equals(method)) {
                JsonObject answer = new JsonObject();
                answer.add("cards", data.getAsJsonArray("cobrandCards"));
                StubServer.sendJson(exchange, 200, gson.toJson(answer));
            } else if (path.equals("/profile/v1/member/lounge-passes") && "GET".equals(method)) {
                StubServer.sendJson(exchange, 200, gson.toJson(loungePasses(data)));
            } else if (path.equals("/profile/v1/member/lounge-passes/qr-codes") && "POST".equals(method)) {
                StubServer.sendJson(exchange, 200, gson.toJson(qrCodes(data, parse(StubServer.body(exchange)))));
            } else if (path.equals("/profile/v1/member/travel-documents") && "GET".equals(method)) {
                JsonObject answer = new JsonObject();
                answer.add("customerTravelerInformation", data.getAsJsonObject("customerTravelerInformation"));
                StubServer.sendJson(exchange, 200, gson.toJson(answer));
            } else if (path.equals("/profile/v1/member/travel-documents") && ("POST".equals(method) || "PUT".equals(method))) {
                saveTravelDocument(exchange, data, parse(StubServer.body(exchange)), "POST".equals(method));
            } else if (path.equals("/profile/v1/member/travel-documents/remove") && "POST".equals(method)) {
                removeTravelDocument(exchange, data, parse(StubServer.body(exchange)));
            } else if (path.startsWith("/profile/v1/member/secure-flight/") && "PUT".equals(method)) {
                saveSecureFlight(exchange, data, path.substring(path.lastIndexOf('/') + 1), parse(StubServer.body(exchange)));
            } else if (path.equals("/profile/v1/member/two-factor") && "GET".equals(method)) {
                StubServer.sendJson(exchange, 200, "{\"enabled\":" + (data.has("twoFactorEnabled")
                        && data.get("twoFactorEnabled").getAsBoolean()) + "}");
            } else if (path.equals("/profile/v1/member/two-factor") && "PUT".equals(method)) {
                JsonObject body = parse(StubServer.body(exchange));
                if (!body.has("enabled")) {
                    StubServer.sendJson(exchange, 400, error("FIELD_REQUIRED", "enabled"));
                    return;
                }
                data.add("twoFactorEnabled", body.get("enabled"));
                StubServer.sendJson(exchange, 200, gson.toJson(body));
            } else if (path.equals("/profile/v1/member/personal-info") && "PUT".equals(method)) {
                savePersonalInfo(exchange, data, parse(StubServer.body(exchange)));
            } else {
                StubServer.sendJson(exchange, 404, error("NOT_FOUND", path));
            }
        }
    }

    private void accountDetail(HttpExchange exchange, JsonObject data) throws IOException {
        JsonObject body = parse(StubServer.body(exchange));
        String asked = string(body, "memberNumber");
        String memberNumber = data.getAsJsonObject("profile").getAsJsonObject("customerRecord")
                .get("memberNumber").getAsString();
        if (asked != null && !asked.isEmpty() && !asked.equals(memberNumber)) {
            StubServer.sendJson(exchange, 404, error("MEMBER_NOT_FOUND", "No member " + asked));
            return;
        }
        JsonObject answer = new JsonObject();
        answer.add("errors", new JsonArray());
        answer.add("profile", data.getAsJsonObject("profile"));
        answer.addProperty("statusCode", "OK");
        answer.addProperty("expiryTime", System.currentTimeMillis() + data.get("cacheMinutes").getAsLong() * 60_000L);
        StubServer.sendJson(exchange, 200, gson.toJson(answer));
    }

    private JsonObject loungePasses(JsonObject data) {
        JsonObject answer = new JsonObject();
        JsonObject programmes = data.getAsJsonObject("loungePasses");
        LocalDate today = LocalDate.now();
        for (String programme : programmes.keySet()) {
            JsonObject source = programmes.getAsJsonObject(programme);
            JsonObject out = new JsonObject();
            out.add("isShareable", source.get("isShareable"));
            // The unused passes not yet expired, one summary per cabin class in the order first met.
            java.util.Map<String, JsonArray> byClass = new java.util.LinkedHashMap<>();
            for (JsonElement element : source.getAsJsonArray("passes")) {
                JsonObject pass = element.getAsJsonObject();
                LocalDate expiry = LocalDate.parse(pass.get("expiryDate").getAsString());
                if ("UNUSED".equals(string(pass, "status")) && !expiry.isBefore(today)) {
                    byClass.computeIfAbsent(string(pass, "classType"), k -> new JsonArray()).add(timestamped(pass));
                }
            }
            JsonArray summaries = new JsonArray();
            for (java.util.Map.Entry<String, JsonArray> entry : byClass.entrySet()) {
                LocalDate earliest = null;
                for (JsonElement element : entry.getValue()) {
                    LocalDate expiry = LocalDate.parse(element.getAsJsonObject().get("expiryDate").getAsString().substring(0, 10));
                    earliest = earliest == null || expiry.isBefore(earliest) ? expiry : earliest;
                }
                JsonObject summary = new JsonObject();
                summary.addProperty("cabinType", entry.getKey());
                summary.addProperty("earliestUnusedPassExpiry", earliest + "T00:00:00.000Z");
                summary.addProperty("isUnusedPassExpireSoon", !earliest.isAfter(today.plusDays(EXPIRE_SOON_DAYS)));
                summary.add("unusedPasses", entry.getValue());
                summaries.add(summary);
            }
            out.add("loungePasses", summaries);
            out.add("usedPasses", filter(source.getAsJsonArray("passes"), "USED"));
            out.add("sharedPasses", filter(source.getAsJsonArray("passes"), "SHARED"));
            answer.add(programme, out);
        }
        return answer;
    }

    /** A copy of the pass with its expiry date as the time stamp the app reads (yyyy-MM-ddT00:00:00.000Z). */
    private static JsonObject timestamped(JsonObject pass) {
        JsonObject copy = pass.deepCopy();
        copy.addProperty("expiryDate", pass.get("expiryDate").getAsString() + "T00:00:00.000Z");
        return copy;
    }

    private JsonObject qrCodes(JsonObject data, JsonObject request) {
        String memberNumber = data.getAsJsonObject("profile").getAsJsonObject("customerRecord")
                .get("memberNumber").getAsString();
        JsonArray list = new JsonArray();
        JsonArray ids = request.has("loungePassIds") ? request.getAsJsonArray("loungePassIds") : new JsonArray();
        JsonObject programmes = data.getAsJsonObject("loungePasses");
        for (JsonElement id : ids) {
            for (String programme : programmes.keySet()) {
                for (JsonElement element : programmes.getAsJsonObject(programme).getAsJsonArray("passes")) {
                    JsonObject pass = element.getAsJsonObject();
                    if (pass.get("id").getAsString().equals(id.getAsString())) {
                        JsonObject qr = new JsonObject();
                        qr.addProperty("loungePassId", pass.get("id").getAsString());
                        qr.addProperty("qrText", "LP|" + memberNumber + "|" + pass.get("id").getAsString() + "|"
                                + pass.get("classType").getAsString() + "|" + pass.get("expiryDate").getAsString());
                        list.add(qr);
                    }
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("loungePassQRCodeList", list);
        return answer;
    }

    /**
     * Adds (add) or replaces (edit, by its key type_nationality_number) a travel document. The
     * number is required and the expiry date (ddMMyyyy) must lie after today.
     */
    private void saveTravelDocument(HttpExchange exchange, JsonObject data, JsonObject request, boolean add) throws IOException {
        String number = string(request, "travelDocumentNo");
        if (isBlank(number)) {
            StubServer.sendJson(exchange, 400, error("TRAVEL_DOC_NUMBER_REQUIRED", "Enter the document's number."));
            return;
        }
        LocalDate expiry;
        try {
            expiry = LocalDate.parse(String.valueOf(string(request, "expiryDate")), EXPIRY_FORMAT);
        } catch (DateTimeParseException e) {
            StubServer.sendJson(exchange, 400, error("TRAVEL_DOC_EXPIRY_INVALID", "Enter the document's expiry date."));
            return;
        }
        if (!expiry.isAfter(LocalDate.now())) {
            StubServer.sendJson(exchange, 400, error("TRAVEL_DOC_EXPIRED", "The document must be valid after today."));
            return;
        }
        JsonArray documents = travelDocuments(data);
        String key = add ? key(request) : string(request, "travelDocumentKey");
        int index = indexOf(documents, key);
        if (add && index >= 0) {
            StubServer.sendJson(exchange, 409, error("TRAVEL_DOC_EXISTS", "This document is saved already."));
            return;
        }
        if (!add && index < 0) {
            StubServer.sendJson(exchange, 404, error("TRAVEL_DOC_NOT_FOUND", String.valueOf(key)));
            return;
        }
        if (add && documents.size() >= MAX_TRAVEL_DOCUMENTS) {
            StubServer.sendJson(exchange, 400, error("TRAVEL_DOC_MAX_REACHED", "At most " + MAX_TRAVEL_DOCUMENTS + " travel documents can be saved."));
            return;
        }
        JsonObject document = new JsonObject();
        for (String field : new String[] {"travelDocumentType", "travelDocumentNo", "familyName", "givenName",
                "nationality", "countryOfIssue", "expiryDate", "preferredTravelDocumentIndicator"}) {
            document.add(field, request.get(field));
        }
        if ("Y".equals(string(request, "preferredTravelDocumentIndicator"))) {
            for (JsonElement other : documents) {
                other.getAsJsonObject().addProperty("preferredTravelDocumentIndicator", "");
            }
        }
        if (index >= 0) {
            documents.set(index, document);
        } else {
            documents.add(document);
        }
        StubServer.sendJson(exchange, 200, gson.toJson(document));
    }

    private void removeTravelDocument(HttpExchange exchange, JsonObject data, JsonObject request) throws IOException {
        JsonArray documents = travelDocuments(data);
        int index = indexOf(documents, string(request, "travelDocumentKey"));
        if (index < 0) {
            StubServer.sendJson(exchange, 404, error("TRAVEL_DOC_NOT_FOUND", String.valueOf(string(request, "travelDocumentKey"))));
            return;
        }
        documents.remove(index);
        StubServer.sendJson(exchange, 200, "{}");
    }

    /** emergency-contact needs a name and a phone number; the two numbers need a value. */
    private void saveSecureFlight(HttpExchange exchange, JsonObject data, String section, JsonObject body) throws IOException {
        JsonObject info = data.getAsJsonObject("customerTravelerInformation");
        switch (section) {
            case "emergency-contact": {
                JsonObject phone = body.has("phoneNumber") && body.get("phoneNumber").isJsonObject()
                        ? body.getAsJsonObject("phoneNumber") : new JsonObject();
                if (isBlank(string(body, "name")) || isBlank(string(phone, "number")) || isBlank(string(phone, "countryCode"))) {
                    StubServer.sendJson(exchange, 400, error("FIELD_REQUIRED", "emergencyContact"));
                    return;
                }
                info.add("emergencyContact", body);
                break;
            }
            case "known-traveler-number":
            case "redress-number": {
                String field = section.equals("redress-number") ? "redressNumber" : "knownTravelerNumber";
                if (isBlank(string(body, field))) {
                    StubServer.sendJson(exchange, 400, error("FIELD_REQUIRED", field));
                    return;
                }
                info.addProperty(field, string(body, field));
                break;
            }
            default:
                StubServer.sendJson(exchange, 404, error("NOT_FOUND", section));
                return;
        }
        StubServer.sendJson(exchange, 200, gson.toJson(body));
    }

    private static JsonArray travelDocuments(JsonObject data) {
        return data.getAsJsonObject("customerTravelerInformation").getAsJsonArray("customerTravelDocument");
    }

    private static String key(JsonObject document) {
        return string(document, "travelDocumentType") + "_" + string(document, "nationality") + "_" + string(document, "travelDocumentNo");
    }

    private static int indexOf(JsonArray documents, String key) {
        for (int i = 0; i < documents.size(); i++) {
            if (key(documents.get(i).getAsJsonObject()).equals(key)) {
                return i;
            }
        }
        return -1;
    }

    private void savePersonalInfo(HttpExchange exchange, JsonObject data, JsonObject body) throws IOException {
        JsonObject name = body.has("subProfileName") && body.get("subProfileName").isJsonObject()
                ? body.getAsJsonObject("subProfileName") : null;
        if (name != null && (isBlank(string(name, "familyName")) || isBlank(string(name, "givenName")))) {
            StubServer.sendJson(exchange, 400, error("NAME_REQUIRED", "subProfileName"));
            return;
        }
        if (name != null) {
            data.getAsJsonObject("profile").add("localLanguageName", name);
        }
        String region = string(body, "countryOfResidence");
        if (region != null) {
            if (!region.matches("[A-Z]{2}")) {
                StubServer.sendJson(exchange, 400, error("COUNTRY_INVALID", "countryOfResidence"));
                return;
            }
            data.getAsJsonObject("profile").getAsJsonObject("customerRecord").addProperty("countryCode", region);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("profileId", string(body, "profileId"));
        answer.addProperty("status", "UPDATED");
        StubServer.sendJson(exchange, 200, gson.toJson(answer));
    }

    /**
     * The record of the bearer token's member, or null for no or an unknown token. A token listed in
     * the data is the data's member's; one that the journey service or the app's token gateways
     * (AuthHandler, the sign-in SDK's SignInHandler) issued is its member's: the data's record read
     * afresh under that member's number, name, birth date, login e-mail and mobile (from the sign-in
     * members' data), kept for the member so its changes last like the data member's; a two-factor
     * step-up that succeeded (JourneyHandler.TWO_FACTOR_ON) turns its two-factor authentication on.
     */
    private synchronized JsonObject member(String header) throws IOException {
        if (member == null) {
            member = read();
        }
        String token = header == null || !header.startsWith("Bearer ") ? "" : header.substring("Bearer ".length()).trim();
        for (JsonElement accepted : member.getAsJsonArray("accessTokens")) {
            if (accepted.getAsString().equals(token)) {
                return member;
            }
        }
        String memberOfToken = JourneyHandler.ACCESS_TOKENS.get(token);
        JsonObject signedIn = JourneyHandler.member(memberOfToken != null ? memberOfToken : AuthHandler.memberOf(header));
        if (signedIn == null) {
            return null;
        }
        String memberId = signedIn.get("memberId").getAsString();
        JsonObject record = journeyMembers.get(memberId);
        if (record == null) {
            record = read();
            JsonObject customer = record.getAsJsonObject("profile").getAsJsonObject("customerRecord");
            customer.addProperty("memberNumber", memberId);
            JsonObject name = customer.getAsJsonObject("memberName");
            name.add("givenName", signedIn.get("givenName"));
            name.add("familyName", signedIn.get("familyName"));
            name.addProperty("embossedName", signedIn.get("givenName").getAsString() + " " + signedIn.get("familyName").getAsString());
            customer.add("birthDate", signedIn.get("birthDate"));
            record.getAsJsonObject("profile").getAsJsonObject("customerEmailAddressInfo").getAsJsonArray("customerEmailAddressRecord")
                    .get(0).getAsJsonObject().add("emailAddress", signedIn.get("email"));
            String mobile = signedIn.get("mobile").getAsString();
            int code = JourneyHandler.callingCodeLength(mobile);
            record.getAsJsonObject("profile").getAsJsonObject("customerMobilePhoneInfo").getAsJsonArray("customerMobilePhoneRecord")
                    .get(0).getAsJsonObject().addProperty("mobilePhoneNumber", mobile.substring(0, code) + "--" + mobile.substring(code));
            journeyMembers.put(memberId, record);
        }
        if (JourneyHandler.TWO_FACTOR_ON.remove(memberId)) {
            record.addProperty("twoFactorEnabled", true);
        }
        for (String contact : JourneyHandler.SIGN_IN_IDS.getOrDefault(memberId, java.util.Set.of())) {
            boolean mobile = contact.equals("mobile");
            JsonObject profile = record.getAsJsonObject("profile");
            profile.getAsJsonObject(mobile ? "customerMobilePhoneInfo" : "customerEmailAddressInfo")
                    .getAsJsonArray(mobile ? "customerMobilePhoneRecord" : "customerEmailAddressRecord").get(0).getAsJsonObject()
                    .addProperty(mobile ? "loginMobileIndicator" : "loginEmailIndicator", true);
            profile.getAsJsonObject("customerRecord").addProperty(mobile ? "missingLoginMobileIndicator" : "missingLoginEmailIndicator", false);
        }
        return record;
    }

    private static JsonObject read() throws IOException {
        return JsonParser.parseString(
                Files.readString(StubServer.data("profile/member.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static JsonArray filter(JsonArray passes, String status) {
        JsonArray out = new JsonArray();
        for (JsonElement element : passes) {
            if (status.equals(string(element.getAsJsonObject(), "status"))) {
                out.add(timestamped(element.getAsJsonObject()));
            }
        }
        return out;
    }

    private static JsonObject parse(String body) {
        if (body == null || body.isBlank()) {
            return new JsonObject();
        }
        JsonElement element = JsonParser.parseString(body);
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static boolean isBlank(String value) {
        return value == null || value.isBlank();
    }

    private static String error(String code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("value", message);
        JsonArray details = new JsonArray();
        details.add(error);
        JsonObject answer = new JsonObject();
        answer.add("details", details);
        return answer.toString();
    }
}
