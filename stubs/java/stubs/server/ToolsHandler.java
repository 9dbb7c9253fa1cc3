/*
 * Part of the server replacement: the member API's tools under /amskong/api/v2 (LoyaltyApi,
 * LoyaltyService): the accrual lists and calculator, the redemption lists, awards by miles and
 * flight awards. It answers from stubs/data/member/routes.json (airports, each airline's routes and
 * fare table, and an award chart) and hands every other /amskong path to the member handler.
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
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * What it computes:
 * <ul>
 * <li>accrual origins and destinations: the airports an airline flies from, and to from one
 * origin;</li>
 * <li>accrual cabin classes: the airline's cabins, each code with its fare classes;</li>
 * <li>accrual calculator: for each cabin and fare group, the miles earned are the route's
 * great-circle distance in miles times the group's rate, rounded;</li>
 * <li>redemption origins, destinations, airlines (by ICAO code, as the app's redemption screens name
 * them) and trip types: from every airline's routes;</li>
 * <li>awards by miles: every destination of the origin whose award (cabin E/R/B/F or Y/W/J/F, twice
 * for a round trip) costs no more than maxMilesSpent, with its miles;</li>
 * <li>flight awards: the award of each cabin on the route (the difference to the next cabin for an
 * upgrade, twice for a companion ticket or a round trip), whether the member's balance covers it,
 * and the miles and cash (at the chart's cents per mile) to top up.</li>
 * </ul>
 * The award miles of a cabin come from the chart's zone of the route's distance.
 */
final class ToolsHandler implements HttpHandler {

    private static final String V2 = "^/amskong/api/v2/";
    private static final Pattern ACCRUAL_ORIGINS = Pattern.compile(V2 + "accrual/\\w+/airline/(\\w+)/origins$");
    private static final Pattern ACCRUAL_DESTINATIONS = Pattern.compile(V2 + "accrual/\\w+/airline/(\\w+)/origins/(\\w+)/destinations$");
    private static final Pattern ACCRUAL_ROUTE = Pattern.compile(V2 + "accrual/airline/(\\w+)/origins/(\\w+)/destinations/(\\w+)/(cabinClasses|calculator)$");
    private static final Pattern REDEEM_ORIGINS = Pattern.compile(V2 + "redeem/\\w+/\\w+/origins$");
    private static final Pattern REDEEM_DESTINATIONS = Pattern.compile(V2 + "redeem/\\w+/\\w+/origins/(\\w+)/destinations$");
    private static final Pattern REDEEM_AIRLINES = Pattern.compile(V2 + "redeem/\\w+/\\w+/origins/(\\w+)/destinations/(\\w+)/airlines$");
    private static final Pattern TRIP_TYPES = Pattern.compile(V2 + "redeem/(\\w+)/airline/(\\w+)/tripTypes$");
    private static final Pattern AWARDS_BY_MILES = Pattern.compile(V2 + "\\w+/member/\\w+/flightAwards$");
    private static final Pattern FLIGHT_AWARDS = Pattern.compile(V2 + "member/(\\d+)/flightAwards/(\\w+)$");
    private static final String[] CABINS = {"Y", "W", "J", "F"};

    private final HttpHandler member;

    ToolsHandler(HttpHandler member) {
        this.member = member;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> q = MemberHandler.query(exchange.getRequestURI().getRawQuery());
        JsonObject data = JsonParser.parseString(Files.readString(StubServer.data("member/routes.json"))).getAsJsonObject();
        Matcher m;
        if ((m = ACCRUAL_ORIGINS.matcher(path)).matches()) {
            JsonObject airline = airline(data, m.group(1));
            sendAirports(exchange, data, airline == null ? Set.of() : airline.getAsJsonObject("routes").keySet());
        } else if ((m = ACCRUAL_DESTINATIONS.matcher(path)).matches()) {
            sendAirports(exchange, data, destinations(airline(data, m.group(1)), m.group(2)));
        } else if ((m = ACCRUAL_ROUTE.matcher(path)).matches()) {
            JsonObject airline = airline(data, m.group(1));
            if (airline == null || !destinations(airline, m.group(2)).contains(m.group(3))) {
                StubServer.sendJson(exchange, 404, MemberHandler.errors("ROUTE_NOT_FOUND", "The airline does not fly this route"));
            } else if (m.group(4).equals("cabinClasses")) {
                StubServer.sendJson(exchange, 200, cabinClasses(airline).toString());
            } else {
                StubServer.sendJson(exchange, 200, calculator(airline, distance(data, m.group(2), m.group(3))).toString());
            }
        } else if (REDEEM_ORIGINS.matcher(path).matches()) {
            Set<String> origins = new LinkedHashSet<>();
            for (Map.Entry<String, JsonElement> a : data.getAsJsonObject("airlines").entrySet()) {
                origins.addAll(a.getValue().getAsJsonObject().getAsJsonObject("routes").keySet());
            }
            sendAirports(exchange, data, origins);
        } else if ((m = REDEEM_DESTINATIONS.matcher(path)).matches()) {
            sendAirports(exchange, data, allDestinations(data, m.group(1)));
        } else if ((m = REDEEM_AIRLINES.matcher(path)).matches()) {
            JsonArray airlines = new JsonArray();
            for (Map.Entry<String, JsonElement> a : data.getAsJsonObject("airlines").entrySet()) {
                if (destinations(a.getValue().getAsJsonObject(), m.group(1)).contains(m.group(2))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("airlineCode", a.getValue().getAsJsonObject().get("icao").getAsString());
                    item.addProperty("carrierName", a.getValue().getAsJsonObject().get("name").getAsString());
                    airlines.add(item);
                }
            }
            JsonObject out = new JsonObject();
            out.add("airlines", airlines);
            StubServer.sendJson(exchange, 200, out.toString());
        } else if ((m = TRIP_TYPES.matcher(path)).matches()) {
            JsonArray types = new JsonArray();
            if (airline(data, m.group(2)) != null) {
                types.add("one_way");
                types.add("round_trip");
            }
            JsonObject out = new JsonObject();
            out.add("tripType", types);
            StubServer.sendJson(exchange, 200, out.toString());
        } else if (AWARDS_BY_MILES.matcher(path).matches()) {
            if (AuthHandler.memberOf(exchange.getRequestHeaders().getFirst("Authorization")) == null) {
                StubServer.sendJson(exchange, 401, MemberHandler.errors("INVALID_TOKEN", "Access token is invalid or expired"));
                return;
            }
            StubServer.sendJson(exchange, 200, awardsByMiles(data, q).toString());
        } else if ((m = FLIGHT_AWARDS.matcher(path)).matches()) {
            String id = m.group(1);
            JsonObject account = MemberHandler.account(id);
            if (account == null || !id.equals(AuthHandler.memberOf(exchange.getRequestHeaders().getFirst("Authorization")))) {
                StubServer.sendJson(exchange, 401, MemberHandler.errors("INVALID_TOKEN", "Access token is invalid or expired"));
                return;
            }
            String origin = q.get("itenerorigins");
            String destination = q.get("destinations");
            if (origin == null || destination == null || !allDestinations(data, origin).contains(destination)) {
                StubServer.sendJson(exchange, 400, MemberHandler.errors("ERR_AMS_FAF_001", "No award on this route"));
                return;
            }
            StubServer.sendJson(exchange, 200, flightAwards(data, m.group(2), origin, destination, q.get("tripType"),
                    MemberHandler.balance(account)).toString());
        } else {
            member.handle(exchange);
        }
    }

    /** The airline by its IATA code (as the accrual services name it) or its ICAO code (the redemption services'). */
    private static JsonObject airline(JsonObject data, String code) {
        for (Map.Entry<String, JsonElement> a : data.getAsJsonObject("airlines").entrySet()) {
            if (a.getKey().equals(code) || a.getValue().getAsJsonObject().get("icao").getAsString().equals(code)) {
                return a.getValue().getAsJsonObject();
            }
        }
        return null;
    }

    private static Set<String> destinations(JsonObject airline, String origin) {
        Set<String> out = new LinkedHashSet<>();
        if (airline != null && airline.getAsJsonObject("routes").has(origin)) {
            airline.getAsJsonObject("routes").getAsJsonArray(origin).forEach(e -> out.add(e.getAsString()));
        }
        return out;
    }

    private static Set<String> allDestinations(JsonObject data, String origin) {
        Set<String> out = new LinkedHashSet<>();
        for (Map.Entry<String, JsonElement> a : data.getAsJsonObject("airlines").entrySet()) {
            out.addAll(destinations(a.getValue().getAsJsonObject(), origin));
        }
        return out;
    }

    private static JsonObject airport(JsonObject data, String code) {
        JsonObject a = data.getAsJsonObject("airports").getAsJsonObject(code).deepCopy();
        a.addProperty("airportCode", code);
        a.addProperty("latitude", a.get("latitude").getAsString());
        a.addProperty("longitude", a.get("longitude").getAsString());
        return a;
    }

    private static void sendAirports(HttpExchange exchange, JsonObject data, Set<String> codes) throws IOException {
        JsonArray airports = new JsonArray();
        for (String code : codes) {
            if (data.getAsJsonObject("airports").has(code)) {
                airports.add(airport(data, code));
            }
        }
        JsonObject out = new JsonObject();
        out.add("airports", airports);
        StubServer.sendJson(exchange, 200, out.toString());
    }

    /** Great-circle distance between two airports, in statute miles. */
    static double distance(JsonObject data, String from, String to) {
        JsonObject a = data.getAsJsonObject("airports").getAsJsonObject(from);
        JsonObject b = data.getAsJsonObject("airports").getAsJsonObject(to);
        double lat1 = Math.toRadians(a.get("latitude").getAsDouble());
        double lat2 = Math.toRadians(b.get("latitude").getAsDouble());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.get("longitude").getAsDouble() - a.get("longitude").getAsDouble());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 3958.8 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    /** The app's CabinClassListDeserializer reads one member a cabin: its code, then its fare classes. */
    private static JsonObject cabinClasses(JsonObject airline) {
        JsonObject out = new JsonObject();
        for (JsonElement e : airline.getAsJsonArray("cabins")) {
            JsonObject cabin = e.getAsJsonObject();
            JsonArray fares = new JsonArray();
            cabin.getAsJsonArray("fares").forEach(f -> f.getAsJsonObject().getAsJsonArray("fareClasses").forEach(fares::add));
            out.add(cabin.get("code").getAsString(), fares);
        }
        return out;
    }

    private static JsonObject calculator(JsonObject airline, double distance) {
        JsonArray results = new JsonArray();
        for (JsonElement e : airline.getAsJsonArray("cabins")) {
            JsonObject cabin = e.getAsJsonObject();
            JsonArray records = new JsonArray();
            for (JsonElement f : cabin.getAsJsonArray("fares")) {
                double rate = f.getAsJsonObject().get("rate").getAsDouble();
                JsonObject record = new JsonObject();
                record.add("fareClasses", f.getAsJsonObject().get("fareClasses"));
                record.addProperty("pointsRate", Math.round(rate * 100) + "%");
                record.addProperty("points", Math.round(distance * rate));
                records.add(record);
            }
            JsonObject result = new JsonObject();
            result.addProperty("cabinClassCode", cabin.get("code").getAsString());
            result.add("records", records);
            results.add(result);
        }
        JsonObject out = new JsonObject();
        out.add("results", results);
        return out;
    }

    /** One-way miles of a standard award in a cabin (Y/W/J/F, or E/R/B for the first three). */
    static int awardMiles(JsonObject data, double distance, String cabin) {
        String key = cabin.equals("E") ? "Y" : cabin.equals("R") ? "W" : cabin.equals("B") ? "J" : cabin;
        for (JsonElement z : data.getAsJsonObject("awardChart").getAsJsonArray("zones")) {
            JsonObject zone = z.getAsJsonObject();
            if (distance <= zone.get("maxDistance").getAsDouble() && zone.has(key)) {
                return zone.get(key).getAsInt();
            }
        }
        return -1;
    }

    private static JsonObject awardsByMiles(JsonObject data, Map<String, String> q) {
        String origin = q.get("origin");
        String cabin = q.get("cabinClass") == null ? "Y" : q.get("cabinClass");
        int factor = "RT".equalsIgnoreCase(q.get("rtowIndicator")) ? 2 : 1;
        int max = q.get("maxMilesSpent") == null ? Integer.MAX_VALUE : Integer.parseInt(q.get("maxMilesSpent"));
        JsonArray destinations = new JsonArray();
        if (origin != null && data.getAsJsonObject("airports").has(origin)) {
            for (String code : allDestinations(data, origin)) {
                int miles = awardMiles(data, distance(data, origin, code), cabin);
                if (miles > 0 && miles * factor <= max) {
                    JsonObject item = new JsonObject();
                    item.add("destination", airport(data, code));
                    item.addProperty("milesRequired", miles * factor);
                    item.addProperty("packageValue", miles * factor);
                    destinations.add(item);
                }
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("success", true);
        out.add("destinations", destinations);
        return out;
    }

    private static JsonObject flightAwards(JsonObject data, String ticketType, String origin, String destination,
                                           String tripType, long balance) {
        double distance = distance(data, origin, destination);
        int factor = (tripType != null && tripType.toLowerCase().startsWith("round") ? 2 : 1)
                * (ticketType.equalsIgnoreCase("companion") ? 2 : 1);
        int centsPerMile = data.getAsJsonObject("awardChart").get("topUpUsdCentsPerMile").getAsInt();
        boolean upgrade = ticketType.toLowerCase().startsWith("upgrade");
        JsonArray awards = new JsonArray();
        for (int i = 0; i < CABINS.length - (upgrade ? 1 : 0); i++) {
            int miles = awardMiles(data, distance, CABINS[i]);
            if (upgrade) {
                miles = awardMiles(data, distance, CABINS[i + 1]) - miles;
            }
            miles *= factor;
            JsonObject award = new JsonObject();
            award.addProperty("cabinClass", CABINS[i]);
            if (upgrade) {
                award.addProperty("upgradeToCabinClass", CABINS[i + 1]);
            }
            long short_ = Math.max(0, miles - balance);
            award.addProperty("asiaMilesRequired", miles);
            award.addProperty("isEnoughMiles", short_ == 0);
            award.addProperty("topUpMilesRequired", short_);
            award.addProperty("cashAmountRequiredToPurchaseTopUpMiles", (short_ * centsPerMile + 99) / 100);
            JsonArray sector = new JsonArray();
            JsonObject leg = new JsonObject();
            leg.addProperty("origin", origin);
            leg.addProperty("destination", destination);
            sector.add(leg);
            award.add("sector", sector);
            awards.add(award);
        }
        JsonObject out = new JsonObject();
        out.add("flightAwards", awards);
        return out;
    }
}
